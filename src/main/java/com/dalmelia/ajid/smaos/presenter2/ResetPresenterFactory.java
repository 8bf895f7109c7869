/*
 * Dagger factory for ResetPresenter. create keeps a members injector and a ForwardingShopApi
 * provider, and get forwards to createInstance. createInstance constructs the presenter with a
 * provided repository and then injects its members.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ResetPresenter on every get(). Nothing here caches the instance.
 */
public final class ResetPresenterFactory implements Factory<ResetPresenter> {
    private final MembersInjector<ResetPresenter> membersInjector;
    /**
     * Consulted on every build, so whether presenters share a repository follows from this
     * provider's scoping.
     */
    private final Provider<ForwardingShopApi> repositoryProvider;

    /**
     * Arguments are kept without null checks, so a null fails only at the first get().
     */
    public ResetPresenterFactory(MembersInjector<ResetPresenter> membersInjector,
                                   Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ResetPresenter get() {
        return createInstance();
    }

    /**
     * The repository comes from the provider each time. Member injection follows construction, so
     * injected fields are unset in the constructor.
     */
    public ResetPresenter createInstance(){
        ResetPresenter presenter  =   new ResetPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        // Returned after injection, never before.
        return presenter;

    }

    public static Factory<ResetPresenter> create(
            MembersInjector<ResetPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new ResetPresenterFactory(membersInjector, repositoryProvider);
    }
}
