/*
 * Dagger factory for TransactionDetailPresenter. create records a members injector and a
 * ForwardingShopApi provider, and get calls createInstance. createInstance builds the presenter
 * around a provided repository and then injects its members.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new TransactionDetailPresenter on every get(). Nothing here caches the instance.
 */
public final class TransactionDetailPresenterFactory implements Factory<TransactionDetailPresenter> {
    private final MembersInjector<TransactionDetailPresenter> membersInjector;
    /**
     * Read on each build, so presenters share a repository only if this provider's scope makes
     * them.
     */
    private final Provider<ForwardingShopApi> repositoryProvider;

    /**
     * Nothing is null-checked, so a null argument fails only when the first presenter is
     * requested, not here.
     */
    public TransactionDetailPresenterFactory(MembersInjector<TransactionDetailPresenter> membersInjector,
                                  Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TransactionDetailPresenter get() {
        return createInstance();
    }

    /**
     * The repository comes from the provider each time. Members are injected after construction,
     * so injected fields are unset inside the constructor.
     */
    public TransactionDetailPresenter createInstance(){
        TransactionDetailPresenter presenter =  new TransactionDetailPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        // Only an injected presenter is returned.
        return presenter ;
    }

    public static Factory<TransactionDetailPresenter> create(
            MembersInjector<TransactionDetailPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new TransactionDetailPresenterFactory(membersInjector, repositoryProvider);
    }
}
