/*
 * Produces BankPresenter instances for Dagger. get calls createPresenter, which fetches a
 * repository from the provider, passes it to the constructor and only then injects members. create
 * wraps the two dependencies in a new factory.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link BankPresenter}.
 */
public final class BankPresenterFactory implements Factory<BankPresenter> {
    /**
     * Applied to each new presenter after its constructor returns.
     */
    private final MembersInjector<BankPresenter> membersInjector;

    /**
     * Asked once per createPresenter call; whether it returns a shared repository depends on its
     * binding.
     */
    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public BankPresenter get() {
        return createPresenter();
    }

    public BankPresenterFactory(
            MembersInjector<BankPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public BankPresenter createPresenter() {
        BankPresenter presenter = new BankPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<BankPresenter> create(
            MembersInjector<BankPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new BankPresenterFactory(membersInjector, provider);
    }
}
