/*
 * Builds CameraPresenter instances for dependency injection. get pulls a ForwardingShopApi from
 * $repoProvider, passes it to the package-private constructor, then runs the members injector on
 * the new object. Each call to get returns a fresh presenter, since nothing is cached here.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraPresenterFactory implements Factory<CameraPresenter> {
  private final MembersInjector<CameraPresenter> membersInjector;

  private final Provider<ForwardingShopApi> $repoProvider;

  public CameraPresenterFactory(
      MembersInjector<CameraPresenter> membersInjector, Provider<ForwardingShopApi> $repoProvider) {
    this.membersInjector = membersInjector;
    this.$repoProvider = $repoProvider;
  }

  @Override
  public CameraPresenter get() {
    CameraPresenter instance = new CameraPresenter($repoProvider.get());
    // Members injection runs only after the constructor has finished, and before the instance is
    // returned to the caller.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CameraPresenter> create(
      MembersInjector<CameraPresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    // This only wraps the two arguments. Neither provider is used until get is called.
    return new CameraPresenterFactory(membersInjector, $repoProvider);
  }
}
