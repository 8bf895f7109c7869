package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link SearchPresenter}.
 */
public final class SearchPresenterFactory implements Factory<SearchPresenter> {
    private final MembersInjector<SearchPresenter> membersInjector;

    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public SearchPresenter get() {
        return createPresenter();
    }

    public SearchPresenterFactory(
            MembersInjector<SearchPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public SearchPresenter createPresenter() {
        SearchPresenter presenter = new SearchPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<SearchPresenter> create(
            MembersInjector<SearchPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new SearchPresenterFactory(membersInjector, provider);
    }
}
