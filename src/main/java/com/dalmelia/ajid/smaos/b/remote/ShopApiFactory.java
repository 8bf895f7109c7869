/*
 * Dagger-style factory that builds a new ShopApiImpl on every request, taking a fresh ShopService
 * from the given Provider each time.
 */
package com.dalmelia.ajid.smaos.b.remote;

import com.dalmelia.ajid.smaos.b.remote.service.ShopService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Raw Factory type, so get() returns Object and callers must cast it.
 */
public final class ShopApiFactory implements Factory {
  private final Provider<ShopService> serviceProvider;

  public ShopApiFactory(Provider<ShopService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public Object get() {
    return newShopApi();
  }

  public ShopApiImpl newShopApi() {
    return new ShopApiImpl(serviceProvider.get());
  }

  public static Factory<ShopApiImpl> create(Provider<ShopService> serviceProvider) {
    return new ShopApiFactory(serviceProvider);
  }
}
