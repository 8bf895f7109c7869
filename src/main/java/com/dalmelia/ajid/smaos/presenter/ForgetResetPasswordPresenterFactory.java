/*
 * Dagger factory that makes a fresh ForgetResetPasswordPresenter on each get. createPresenter
 * pulls the repository from the provider, calls the constructor with it, then runs the members
 * injector on the result, so injected fields are set only after the constructor has finished.
 * create is a static way to build the factory from the same two dependencies.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for {@link ForgetResetPasswordPresenter}.
 */
public final class ForgetResetPasswordPresenterFactory implements Factory<ForgetResetPasswordPresenter> {
    /**
     * Applied to each presenter once it is constructed.
     */
    private final MembersInjector<ForgetResetPasswordPresenter> membersInjector;

    /**
     * Supplies the ForwardingShopApi handed to each new presenter.
     */
    private final Provider<ForwardingShopApi> provider;

    /**
     * Builds a new presenter on every call. Nothing is cached, so each caller gets its own
     * instance.
     */
    @Override
    public ForgetResetPasswordPresenter get() {
        return createPresenter();
    }

    public ForgetResetPasswordPresenterFactory(
            MembersInjector<ForgetResetPasswordPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    /**
     * The constructor runs first, then members are injected into the finished object.
     * provider.get() is called once per presenter.
     */
    public ForgetResetPasswordPresenter createPresenter() {
        ForgetResetPasswordPresenter presenter = new ForgetResetPasswordPresenter(provider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<ForgetResetPasswordPresenter> create(
            MembersInjector<ForgetResetPasswordPresenter> membersInjector, Provider<ForwardingShopApi> provider) {
        return new ForgetResetPasswordPresenterFactory(membersInjector, provider);
    }
}
