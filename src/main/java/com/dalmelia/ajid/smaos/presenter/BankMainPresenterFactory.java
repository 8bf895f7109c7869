/*
 * Dagger factory that creates BankMainPresenter on demand. get delegates to createPresenter, which
 * asks the provider for a ForwardingShopApi, builds the presenter through its package-private
 * constructor, then runs member injection. The static create method builds the factory from a
 * members injector and a provider.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link BankMainPresenter}.
 */
public final class BankMainPresenterFactory implements Factory<BankMainPresenter> {
    /**
     * Fills the injected fields of each presenter after construction.
     */
    private final MembersInjector<BankMainPresenter> membersInjector;

    /**
     * Source of the repository, consulted anew for each presenter.
     */
    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public BankMainPresenter get() {
        return createPresenter();
    }

    public BankMainPresenterFactory(
            MembersInjector<BankMainPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public BankMainPresenter createPresenter() {
        BankMainPresenter presenter = new BankMainPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<BankMainPresenter> create(
            MembersInjector<BankMainPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new BankMainPresenterFactory(membersInjector, provider);
    }
}
