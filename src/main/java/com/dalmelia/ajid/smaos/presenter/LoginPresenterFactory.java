/*
 * Creates LoginPresenter objects for Dagger. Each get() call fetches a ForwardingShopApi from the
 * provider, passes it to the package-private constructor and then applies the members injector
 * before returning. Nothing is cached, so each call yields a new presenter.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link LoginPresenter}.
 */
public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;

    private final Provider<ForwardingShopApi> provider;

    @Override
    public LoginPresenter get() {
        return createPresenter();
    }

    public LoginPresenterFactory(
            MembersInjector<LoginPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public LoginPresenter createPresenter() {
        LoginPresenter presenter = new LoginPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    /**
     * Static entry point typed as the Factory interface; it only wraps the two arguments in a new
     * factory.
     */
    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new LoginPresenterFactory(membersInjector, provider);
    }
}
