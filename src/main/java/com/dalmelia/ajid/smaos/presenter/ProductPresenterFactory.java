/*
 * Dagger factory for ProductPresenter: get constructs a presenter from the repository obtained
 * from $repoProvider, runs the members injector on it and returns it. The static create method
 * wraps the constructor and exposes only the Factory type.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Returns a new ProductPresenter for every get(). The repository is fetched from the provider each
 * time, never held here.
 */
public final class ProductPresenterFactory implements Factory<ProductPresenter> {
  /**
   * Applied to each new presenter once its constructor has returned.
   */
  private final MembersInjector<ProductPresenter> membersInjector;

  private final Provider<ForwardingShopApi> $repoProvider;

  public ProductPresenterFactory(
      MembersInjector<ProductPresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    this.membersInjector = membersInjector;
    this.$repoProvider = $repoProvider;
  }

  @Override
  public ProductPresenter get() {
    ProductPresenter instance = new ProductPresenter($repoProvider.get());
    // Member injection comes after construction, so fields it sets are absent while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static Factory<ProductPresenter> create(
      MembersInjector<ProductPresenter> membersInjector,
      Provider<ForwardingShopApi> $repoProvider) {
    return new ProductPresenterFactory(membersInjector, $repoProvider);
  }
}
