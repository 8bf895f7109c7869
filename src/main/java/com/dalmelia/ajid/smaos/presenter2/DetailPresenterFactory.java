package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new DetailPresenter on every get(). Nothing here caches the instance.
 */
public final class DetailPresenterFactory implements Factory<DetailPresenter> {
    private final MembersInjector<DetailPresenter> membersInjector;
    private final Provider<ForwardingShopApi> repositoryProvider;

    public DetailPresenterFactory(MembersInjector<DetailPresenter> membersInjector,
                                  Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DetailPresenter get() {
        return createInstance();
    }

    /**
     * The repository comes from the provider each time. Members are injected after construction,
     * so injected fields are unset inside the constructor.
     */
    public DetailPresenter createInstance(){
        DetailPresenter presenter = new DetailPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<DetailPresenter> create(
            MembersInjector<DetailPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new DetailPresenterFactory(membersInjector, repositoryProvider);
    }
}
