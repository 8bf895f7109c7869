package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new CategoryPresenter on every get(). Nothing here caches or scopes the instance.
 */
public final class CategoryPresenterFactory implements Factory<CategoryPresenter> {
    private final MembersInjector<CategoryPresenter> membersInjector;
    private final Provider<ForwardingShopApi> repositoryProvider;

    public CategoryPresenterFactory(MembersInjector<CategoryPresenter> membersInjector,
                                    Provider<ForwardingShopApi> repositoryProvider){
        this.membersInjector = membersInjector;
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public CategoryPresenter get() {
        return createInstance();
    }

    /**
     * The repository comes from the provider on each call. Member injection runs after the
     * constructor, so injected fields are not yet set inside it.
     */
    public CategoryPresenter createInstance(){
        CategoryPresenter presenter =   new CategoryPresenter(repositoryProvider.get());
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<CategoryPresenter> create(
            MembersInjector<CategoryPresenter> membersInjector,
            Provider<ForwardingShopApi> repositoryProvider){
        return new CategoryPresenterFactory(membersInjector, repositoryProvider);
    }
}
