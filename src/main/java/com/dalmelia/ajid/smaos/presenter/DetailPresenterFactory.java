package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new DetailPresenter for every get(). The repository is fetched from the provider each
 * time, never held here.
 */
public final class DetailPresenterFactory implements Factory<DetailPresenter> {
  private final MembersInjector<DetailPresenter> membersInjector;

  private final Provider<ForwardingShopApi> $repoProvider;

  public DetailPresenterFactory(
      MembersInjector<DetailPresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    this.membersInjector = membersInjector;
    this.$repoProvider = $repoProvider;
  }

  @Override
  public DetailPresenter get() {
    DetailPresenter instance = new DetailPresenter($repoProvider.get());
    // Member injection comes after construction, so fields it sets are absent while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<DetailPresenter> create(
      MembersInjector<DetailPresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    return new DetailPresenterFactory(membersInjector, $repoProvider);
  }
}
