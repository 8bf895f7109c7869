/*
 * Dagger factory for AboutPresenter: get delegates to createInstance, which takes a repository
 * from repositoryProvider, passes it to the constructor and then runs the members injector on the
 * new object. The static create method wraps the constructor and returns it under the Factory
 * interface.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new AboutPresenter on every get(). Nothing here caches or scopes the instance.
 */
public final class AboutPresenterFactory implements Factory<AboutPresenter> {
    /**
     * Fills injectable members after construction; it never builds the presenter.
     */
    private final MembersInjector<AboutPresenter> membersInjector;
    /**
     * Queried once per createInstance call.
     */
    private final Provider<ForwardingShopApi> repositoryProvider;

    public AboutPresenterFactory(MembersInjector<AboutPresenter> membersInjector,
                                    Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AboutPresenter get() {
        return createInstance();
    }

    /**
     * The repository comes from the provider on each call. Members are injected only after the
     * constructor returns, so injected fields are still unset inside the constructor.
     */
    public AboutPresenter createInstance(){
        AboutPresenter presenter =   new AboutPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Callers receive only the Factory interface, not the concrete class.
     */
    public static Factory<AboutPresenter> create(
            MembersInjector<AboutPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new AboutPresenterFactory(membersInjector, repositoryProvider);
    }
}
