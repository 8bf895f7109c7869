package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link CategoryPresenter}.
 */
public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
    private final MembersInjector<CategoryPresenter> membersInjector;

    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public CategoryPresenter get() {
        return createPresenter();
    }

    public CategoryPresenterFactory(
            MembersInjector<CategoryPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public CategoryPresenter createPresenter() {
        CategoryPresenter presenter = new CategoryPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<CategoryPresenter> create(
            MembersInjector<CategoryPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new CategoryPresenterFactory(membersInjector, provider);
    }
}
