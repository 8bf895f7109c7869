/*
 * Produces MainPresenter objects for Dagger. get calls createPresenter, which takes one
 * ForwardingShopApi from the provider, constructs the presenter with it and then lets the members
 * injector fill the remaining injectable members. Nothing is stored between calls.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link MainPresenter}.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
    /**
     * Applied to each presenter only after its constructor has returned.
     */
    private final MembersInjector<MainPresenter> membersInjector;

    /**
     * Queried once per presenter; whether the same repository comes back each time is decided by
     * the binding behind it.
     */
    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public MainPresenter get() {
        return createPresenter();
    }

    public MainPresenterFactory(
            MembersInjector<MainPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public MainPresenter createPresenter() {
        MainPresenter presenter = new MainPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static shortcut for the constructor that exposes only the Factory interface.
     */
    public static Factory<MainPresenter> create(
            MembersInjector<MainPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new MainPresenterFactory(membersInjector, provider);
    }
}
