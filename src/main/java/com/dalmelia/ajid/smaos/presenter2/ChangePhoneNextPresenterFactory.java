/*
 * Builds ChangePhoneNextPresenter instances for Dagger. create wraps a members injector and a
 * ForwardingShopApi provider, and get simply hands off to createInstance. createInstance
 * constructs the presenter with the provided repository and then injects its members.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ChangePhoneNextPresenter on every get(). Nothing here caches the instance.
 */
public final class ChangePhoneNextPresenterFactory implements Factory<ChangePhoneNextPresenter> {
    private final MembersInjector<ChangePhoneNextPresenter> membersInjector;
    /**
     * Queried once per presenter built, so whether presenters share one ForwardingShopApi depends
     * on this provider's own scoping.
     */
    private final Provider<ForwardingShopApi> repositoryProvider;

    /**
     * Arguments are stored unchecked, so a null injector or provider only fails on the first
     * get().
     */
    public ChangePhoneNextPresenterFactory(MembersInjector<ChangePhoneNextPresenter> membersInjector,
                                   Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChangePhoneNextPresenter get() {
        return createInstance();
    }

    /**
     * The constructor gets the repository from the provider. Member injection follows, so injected
     * fields are unset during construction.
     */
    public ChangePhoneNextPresenter createInstance(){
        ChangePhoneNextPresenter presenter =    new ChangePhoneNextPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        // Returned only after injectMembers, so callers never see a partly injected presenter.
        return presenter;
    }

    public static Factory<ChangePhoneNextPresenter> create(
            MembersInjector<ChangePhoneNextPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new ChangePhoneNextPresenterFactory(membersInjector, repositoryProvider);
    }
}
