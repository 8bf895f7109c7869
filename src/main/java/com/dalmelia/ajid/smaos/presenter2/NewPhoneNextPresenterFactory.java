/*
 * Dagger factory that builds NewPhoneNextPresenter. create captures a members injector and a
 * ForwardingShopApi provider, and get defers to createInstance. createInstance constructs the
 * presenter with a provided repository before injecting members.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new NewPhoneNextPresenter on every get(). Nothing here caches the instance.
 */
public final class NewPhoneNextPresenterFactory implements Factory<NewPhoneNextPresenter> {
    private final MembersInjector<NewPhoneNextPresenter> membersInjector;
    /**
     * Asked for a repository on each build, so its scoping decides whether presenters share one
     * instance.
     */
    private final Provider<ForwardingShopApi> repositoryProvider;

    /**
     * Stores both arguments without checks, so a null only shows up at the first get().
     */
    public NewPhoneNextPresenterFactory(MembersInjector<NewPhoneNextPresenter> membersInjector,
                                  Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public NewPhoneNextPresenter get() {
        return createInstance();
    }

    /**
     * The repository comes from the provider each time. Members are injected after construction,
     * so injected fields are unset inside the constructor.
     */
    public NewPhoneNextPresenter createInstance(){
        NewPhoneNextPresenter presenter = new NewPhoneNextPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        // Handed out only once injection is complete.
        return presenter;
    }

    public static Factory<NewPhoneNextPresenter> create(
            MembersInjector<NewPhoneNextPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new NewPhoneNextPresenterFactory(membersInjector, repositoryProvider);
    }
}
