/*
 * Provides ForwardingShopApi by pulling a ShopApi and a Store from their providers and handing
 * both to AppModule.provideService. The null check turns a null result into a
 * NullPointerException. Nothing is cached, so every get builds a new instance unless the caller
 * wraps this factory in a scoping provider.
 */
package com.dalmelia.ajid.smaos.di.module;

import com.dalmelia.ajid.smaos.cache.Store;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.b.remote.ShopApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModuleServiceFactory implements Factory<ForwardingShopApi> {
  private final AppModule appModule;

  private final Provider<ShopApi> bindingProvider;

  private final Provider<Store> repositoryProvider;

  public AppModuleServiceFactory(
      AppModule appModule,
      Provider<ShopApi> bindingProvider,
      Provider<Store> repositoryProvider) {
    this.appModule = appModule;
    this.bindingProvider = bindingProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ForwardingShopApi get() {
    return provideService();
  }

  public ForwardingShopApi provideService() {
      // Java evaluates the arguments left to right, so the ShopApi is obtained before the Store;
      // if either provider throws, the module is never called.
      ForwardingShopApi forwardingShopApi =
              appModule.provideService(bindingProvider.get(), repositoryProvider.get());
        // provideService builds its result with new, so this check fails only if that method
        // changes to return null.
        if (forwardingShopApi == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
      return forwardingShopApi;
  }

  public static Factory<ForwardingShopApi> create(
      AppModule appModule,
      Provider<ShopApi> bindingProvider,
      Provider<Store> repositoryProvider) {
    return new AppModuleServiceFactory(appModule, bindingProvider, repositoryProvider);
  }
}
