package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new DownloadPresenter on every get(). Nothing here caches or scopes the instance.
 */
public final class DownloadPresenterFactory implements Factory<DownloadPresenter> {
    private final MembersInjector<DownloadPresenter> membersInjector;
    private final Provider<ForwardingShopApi> repositoryProvider;

    public DownloadPresenterFactory(MembersInjector<DownloadPresenter> membersInjector,
                                    Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public DownloadPresenter get() {
        return createInstance();
    }

    /**
     * The repository comes from the provider on each call. Members are injected only after the
     * constructor returns, so injected fields are still unset inside the constructor.
     */
    public DownloadPresenter createInstance(){
        DownloadPresenter presenter =   new DownloadPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<DownloadPresenter> create(
            MembersInjector<DownloadPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new DownloadPresenterFactory(membersInjector, repositoryProvider);
    }
}
