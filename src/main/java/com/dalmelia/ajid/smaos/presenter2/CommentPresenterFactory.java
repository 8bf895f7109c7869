package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new CommentPresenter on every get(). Nothing here caches the instance.
 */
public final class CommentPresenterFactory implements Factory<CommentPresenter> {
    private final MembersInjector<CommentPresenter> membersInjector;
    private final Provider<ForwardingShopApi> repositoryProvider;

    public CommentPresenterFactory(MembersInjector<CommentPresenter> membersInjector,
                                   Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CommentPresenter get() {
        return createInstance();
    }

    /**
     * The repository comes from the provider each time. Member injection follows construction, so
     * injected fields are unset in the constructor.
     */
    public CommentPresenter createInstance(){
        CommentPresenter presenter  =   new CommentPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;

    }

    public static Factory<CommentPresenter> create(
            MembersInjector<CommentPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new CommentPresenterFactory(membersInjector, repositoryProvider);
    }
}
