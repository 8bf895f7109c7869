package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new BannerPresenter on every get(). Nothing here caches the instance.
 */
public final class BannerPresenterFactory implements Factory<BannerPresenter> {
    private final MembersInjector<BannerPresenter> membersInjector;
    private final Provider<ForwardingShopApi> repositoryProvider;

    public BannerPresenterFactory(MembersInjector<BannerPresenter> membersInjector,
                                  Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public BannerPresenter get() {
        return createInstance();
    }

    /**
     * The repository comes from the provider each time. Members are injected after construction,
     * so injected fields are unset inside the constructor.
     */
    public BannerPresenter createInstance(){
        BannerPresenter presenter =  new BannerPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter ;
    }

    public static Factory<BannerPresenter> create(
            MembersInjector<BannerPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new BannerPresenterFactory(membersInjector, repositoryProvider);
    }
}
