/*
 * Dagger factory for TransactionPresenter. create stores a members injector and a
 * ForwardingShopApi provider, and get delegates to createInstance. createInstance builds the
 * presenter with a provided repository and then injects it.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new TransactionPresenter on every get(). Nothing here caches the instance.
 */
public final class TransactionPresenterFactory implements Factory<TransactionPresenter> {
    private final MembersInjector<TransactionPresenter> membersInjector;
    /**
     * One repository is requested per presenter built, so sharing depends on this provider's
     * scoping.
     */
    private final Provider<ForwardingShopApi> repositoryProvider;

    /**
     * No argument is checked, so a null provider or injector only fails at the first get().
     */
    public TransactionPresenterFactory(MembersInjector<TransactionPresenter> membersInjector,
                                Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public TransactionPresenter get() {
        return createInstance();
    }

    /**
     * The repository comes from the provider each time. Member injection follows construction, so
     * injected fields are unset in the constructor.
     */
    public TransactionPresenter createInstance(){
        TransactionPresenter presenter =  new TransactionPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        // Returned only once member injection is done.
        return presenter ;
    }

    public static Factory<TransactionPresenter> create(
            MembersInjector<TransactionPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new TransactionPresenterFactory(membersInjector, repositoryProvider);
    }
}
