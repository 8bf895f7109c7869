package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SearchPresenter2 each time get() is called. No instance is shared between calls.
 */
public final class SearchPresenterFactory2 implements Factory<SearchPresenter2> {
  private final MembersInjector<SearchPresenter2> membersInjector;

  private final Provider<ForwardingShopApi> $repoProvider;

  public SearchPresenterFactory2(
      MembersInjector<SearchPresenter2> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    this.membersInjector = membersInjector;
    this.$repoProvider = $repoProvider;
  }

  @Override
  public SearchPresenter2 get() {
    SearchPresenter2 instance = new SearchPresenter2($repoProvider.get());
    // Member injection comes after construction, so injected fields are unavailable inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<SearchPresenter2> create(
      MembersInjector<SearchPresenter2> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    return new SearchPresenterFactory2(membersInjector, $repoProvider);
  }
}
