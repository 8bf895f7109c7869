/*
 * Produces PayPresenter objects for Dagger. get calls createPresenter, which takes one
 * ForwardingShopApi from the provider, constructs the presenter with it and then runs the members
 * injector on the new object. No instance is kept, and create is a static wrapper around the
 * constructor.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link PayPresenter}.
 */
public final class PayPresenterFactory implements Factory<PayPresenter> {
    /**
     * Used only after construction to fill the presenter's injectable members.
     */
    private final MembersInjector<PayPresenter> membersInjector;

    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public PayPresenter get() {
        return createPresenter();
    }

    public PayPresenterFactory(
            MembersInjector<PayPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public PayPresenter createPresenter() {
        PayPresenter presenter = new PayPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Exposes the new factory only through the Factory interface.
     */
    public static Factory<PayPresenter> create(
            MembersInjector<PayPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new PayPresenterFactory(membersInjector, provider);
    }
}
