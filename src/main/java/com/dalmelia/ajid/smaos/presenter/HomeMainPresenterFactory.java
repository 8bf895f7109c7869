/*
 * Builds HomeMainPresenter objects for Dagger. get delegates to createPresenter, which takes one
 * ForwardingShopApi from the provider, passes it to the constructor and then lets the members
 * injector fill any remaining injectable members of the new object. No instance is kept between
 * calls. The static create method only wraps the constructor and returns the result under the
 * Factory interface.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link HomeMainPresenter}.
 */
public final class HomeMainPresenterFactory implements Factory<HomeMainPresenter> {
    /**
     * Only fills members of a presenter after it is built; the presenter itself is always
     * constructed with new in createPresenter.
     */
    private final MembersInjector<HomeMainPresenter> membersInjector;

    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public HomeMainPresenter get() {
        return createPresenter();
    }

    public HomeMainPresenterFactory(
            MembersInjector<HomeMainPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public HomeMainPresenter createPresenter() {
        HomeMainPresenter presenter = new HomeMainPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Equivalent to calling the constructor; the Factory return type keeps callers off the
     * concrete class.
     */
    public static Factory<HomeMainPresenter> create(
            MembersInjector<HomeMainPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new HomeMainPresenterFactory(membersInjector, provider);
    }
}
