package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ArticlePresenter}.
 */
public final class ArticlePresenterFactory implements Factory<ArticlePresenter> {
    private final MembersInjector<ArticlePresenter> membersInjector;

    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public ArticlePresenter get() {
        return createPresenter();
    }

    public ArticlePresenterFactory(
            MembersInjector<ArticlePresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public ArticlePresenter createPresenter() {
        ArticlePresenter presenter = new ArticlePresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<ArticlePresenter> create(
            MembersInjector<ArticlePresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new ArticlePresenterFactory(membersInjector, provider);
    }
}
