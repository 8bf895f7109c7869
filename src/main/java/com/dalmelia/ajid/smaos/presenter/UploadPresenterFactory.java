package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a new UploadPresenter on each get(). The repository comes from $repoProvider at that
 * moment, so calls share no instance.
 */
public final class UploadPresenterFactory implements Factory<UploadPresenter> {
  private final MembersInjector<UploadPresenter> membersInjector;

  private final Provider<ForwardingShopApi> $repoProvider;

  public UploadPresenterFactory(
      MembersInjector<UploadPresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    this.membersInjector = membersInjector;
    this.$repoProvider = $repoProvider;
  }

  @Override
  public UploadPresenter get() {
    UploadPresenter instance = new UploadPresenter($repoProvider.get());
    // Injection runs only once the constructor is done, so the constructor sees just the
    // repository.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<UploadPresenter> create(
      MembersInjector<UploadPresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    return new UploadPresenterFactory(membersInjector, $repoProvider);
  }
}
