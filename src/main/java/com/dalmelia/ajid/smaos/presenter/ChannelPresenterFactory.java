package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ChannelPresenter}.
 */
public final class ChannelPresenterFactory implements Factory<ChannelPresenter> {
    private final MembersInjector<ChannelPresenter> membersInjector;

    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public ChannelPresenter get() {
        return createPresenter();
    }

    public ChannelPresenterFactory(
            MembersInjector<ChannelPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public ChannelPresenter createPresenter() {
        ChannelPresenter presenter = new ChannelPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<ChannelPresenter> create(
            MembersInjector<ChannelPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new ChannelPresenterFactory(membersInjector, provider);
    }
}
