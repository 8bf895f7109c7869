/*
 * Provides ShopService by taking a Retrofit from retrofitProvider and passing it to
 * NetModule.provideApiService, rejecting a null result.
 */
package com.dalmelia.ajid.smaos.di.module;

import com.dalmelia.ajid.smaos.b.remote.service.ShopService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetModuleApiServiceFactory implements Factory<ShopService> {
  private final NetModule netModule;

  private final Provider<retrofit2.Retrofit> retrofitProvider;

  public NetModuleApiServiceFactory(
      NetModule netModule,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    this.netModule = netModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ShopService get() {
    return provideApiService();
  }

  public ShopService provideApiService() {
      // Each get pulls a Retrofit and has it create another proxy; sharing one ShopService depends
      // on scoping around this factory.
      ShopService shopService = netModule.provideApiService(retrofitProvider.get());
        // retrofit.create never returns null, so this check fails only if provideApiService
        // changes to return null.
        if (shopService == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
      return shopService;
  }

  public static Factory<ShopService> create(
      NetModule netModule,
      Provider<retrofit2.Retrofit> retrofitProvider) {
    return new NetModuleApiServiceFactory(netModule, retrofitProvider);
  }
}
