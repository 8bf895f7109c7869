/*
 * Builds AccountPresenter instances for Dagger in two steps: construct one with a
 * ForwardingShopApi taken from the provider, then run the members injector on the new object. Each
 * get() call creates a fresh presenter and asks the provider again, so nothing is cached here.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link AccountPresenter}.
 */
public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    private final MembersInjector<AccountPresenter> membersInjector;

    private final Provider<ForwardingShopApi> provider;

    @Override
    public AccountPresenter get() {
        return createPresenter();
    }

    public AccountPresenterFactory(
            MembersInjector<AccountPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public AccountPresenter createPresenter() {
        AccountPresenter presenter = new AccountPresenter(provider.get());
        // Field and method injection needs an existing instance, so it has to follow the
        // constructor call.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<AccountPresenter> create(
            MembersInjector<AccountPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new AccountPresenterFactory(membersInjector, provider);
    }
}
