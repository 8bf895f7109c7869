package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link DownloadPresenter}.
 */
public final class DownloadPresenterFactory implements Factory<DownloadPresenter> {
    private final MembersInjector<DownloadPresenter> membersInjector;

    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public DownloadPresenter get() {
        return createPresenter();
    }

    public DownloadPresenterFactory(
            MembersInjector<DownloadPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public DownloadPresenter createPresenter() {
        DownloadPresenter presenter = new DownloadPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<DownloadPresenter> create(
            MembersInjector<DownloadPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new DownloadPresenterFactory(membersInjector, provider);
    }
}
