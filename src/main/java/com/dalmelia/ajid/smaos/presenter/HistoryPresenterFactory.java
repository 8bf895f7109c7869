package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link HistoryPresenter}.
 */
public final class HistoryPresenterFactory implements Factory<HistoryPresenter> {
    private final MembersInjector<HistoryPresenter> membersInjector;

    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public HistoryPresenter get() {
        return createPresenter();
    }

    public HistoryPresenterFactory(
            MembersInjector<HistoryPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public HistoryPresenter createPresenter() {
        HistoryPresenter presenter = new HistoryPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<HistoryPresenter> create(
            MembersInjector<HistoryPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new HistoryPresenterFactory(membersInjector, provider);
    }
}
