package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a fresh ListPresenter per get() call and takes a repository from the provider each time.
 */
public final class ListPresenterFactory implements Factory<ListPresenter> {
  private final MembersInjector<ListPresenter> membersInjector;

  private final Provider<ForwardingShopApi> $repoProvider;

  public ListPresenterFactory(
      MembersInjector<ListPresenter> membersInjector, Provider<ForwardingShopApi> $repoProvider) {
    this.membersInjector = membersInjector;
    this.$repoProvider = $repoProvider;
  }

  @Override
  public ListPresenter get() {
    ListPresenter instance = new ListPresenter($repoProvider.get());
    // Field injection must follow construction. Moving it earlier would leave no instance to
    // inject into.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ListPresenter> create(
      MembersInjector<ListPresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    return new ListPresenterFactory(membersInjector, $repoProvider);
  }
}
