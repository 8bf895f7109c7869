package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link RankPresenter}.
 */
public final class RankPresenterFactory implements Factory<RankPresenter> {
    private final MembersInjector<RankPresenter> membersInjector;

    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public RankPresenter get() {
        return createPresenter();
    }

    public RankPresenterFactory(
            MembersInjector<RankPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public RankPresenter createPresenter() {
        RankPresenter presenter = new RankPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<RankPresenter> create(
            MembersInjector<RankPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new RankPresenterFactory(membersInjector, provider);
    }
}
