package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new RankPresenter on every get(). Nothing here caches the instance.
 */
public final class RankPresenterFactory implements Factory<RankPresenter> {
    private final MembersInjector<RankPresenter> membersInjector;
    private final Provider<ForwardingShopApi> repositoryProvider;

    public RankPresenterFactory(MembersInjector<RankPresenter> membersInjector,
                                Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public RankPresenter get() {
        return createInstance();
    }

    /**
     * The repository comes from the provider each time. Member injection follows construction, so
     * injected fields are unset in the constructor.
     */
    public RankPresenter createInstance(){
        RankPresenter presenter =  new RankPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter ;
    }

    public static Factory<RankPresenter> create(
            MembersInjector<RankPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new RankPresenterFactory(membersInjector, repositoryProvider);
    }
}
