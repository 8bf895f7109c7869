/*
 * Dagger factory for ChangePhonePasswordPresenter. The static create stores a members injector and
 * a ForwardingShopApi provider. Every get runs createInstance, which passes a freshly provided
 * repository to the constructor and then fills injected members.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new ChangePhonePasswordPresenter on every get(). Nothing here caches or scopes the instance.
 */
public final class ChangePhonePasswordPresenterFactory implements Factory<ChangePhonePasswordPresenter> {
    private final MembersInjector<ChangePhonePasswordPresenter> membersInjector;
    /**
     * Its get() runs once per presenter, so any sharing of the repository comes from how this
     * provider is scoped.
     */
    private final Provider<ForwardingShopApi> repositoryProvider;

    /**
     * No null checks here, so a missing injector or provider surfaces only when the first
     * presenter is built.
     */
    public ChangePhonePasswordPresenterFactory(MembersInjector<ChangePhonePasswordPresenter> membersInjector,
                                    Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public ChangePhonePasswordPresenter get() {
        return createInstance();
    }

    /**
     * The repository comes from the provider on each call. Member injection runs after the
     * constructor, so injected fields are not yet set inside it.
     */
    public ChangePhonePasswordPresenter createInstance(){
        ChangePhonePasswordPresenter presenter =   new ChangePhonePasswordPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        // The presenter leaves only after member injection has finished.
        return presenter;
    }

    public static Factory<ChangePhonePasswordPresenter> create(
            MembersInjector<ChangePhonePasswordPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new ChangePhonePasswordPresenterFactory(membersInjector, repositoryProvider);
    }
}
