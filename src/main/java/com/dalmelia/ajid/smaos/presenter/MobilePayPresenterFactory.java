/*
 * Produces MobilePayPresenter objects for Dagger. get calls createPresenter, which takes one
 * ForwardingShopApi from the provider, constructs the presenter with it and then runs the members
 * injector on it. No instance is cached, and create is a static wrapper around the constructor.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link MobilePayPresenter}.
 */
public final class MobilePayPresenterFactory implements Factory<MobilePayPresenter> {
    /**
     * Fills injectable members after construction; it never creates the presenter itself.
     */
    private final MembersInjector<MobilePayPresenter> membersInjector;

    /**
     * Asked once per presenter, never stored beyond the provider reference.
     */
    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public MobilePayPresenter get() {
        return createPresenter();
    }

    public MobilePayPresenterFactory(
            MembersInjector<MobilePayPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public MobilePayPresenter createPresenter() {
        MobilePayPresenter presenter = new MobilePayPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Returns the factory under the Factory interface only.
     */
    public static Factory<MobilePayPresenter> create(
            MembersInjector<MobilePayPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new MobilePayPresenterFactory(membersInjector, provider);
    }
}
