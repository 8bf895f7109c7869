package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new AppInfoPresenter on every get(). Nothing here caches the instance.
 */
public final class AppInfoPresenterFactory implements Factory<AppInfoPresenter> {
    private final MembersInjector<AppInfoPresenter> membersInjector;
    private final Provider<ForwardingShopApi> repositoryProvider;

    public AppInfoPresenterFactory(MembersInjector<AppInfoPresenter> membersInjector,
                                   Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public AppInfoPresenter get() {
        return createInstance();
    }

    /**
     * The constructor gets the repository from the provider. Member injection follows, so injected
     * fields are unset during construction.
     */
    public AppInfoPresenter createInstance(){
        AppInfoPresenter presenter =    new AppInfoPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<AppInfoPresenter> create(
            MembersInjector<AppInfoPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new AppInfoPresenterFactory(membersInjector, repositoryProvider);
    }
}
