/*
 * Provides ShopApi by taking a ShopApiImpl from sourceProvider and passing it through
 * AppModule.provideBinding, rejecting a null result.
 */
package com.dalmelia.ajid.smaos.di.module;

import com.dalmelia.ajid.smaos.b.remote.ShopApi;
import com.dalmelia.ajid.smaos.b.remote.ShopApiImpl;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModuleBindingFactory implements Factory<ShopApi> {
  private final AppModule appModule;

  private final Provider<ShopApiImpl> sourceProvider;

  public AppModuleBindingFactory(
      AppModule appModule,
      Provider<ShopApiImpl> sourceProvider) {
    this.appModule = appModule;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public ShopApi get() {
    return provideBinding();
  }

  public ShopApi provideBinding() {
      // Each get pulls again from sourceProvider, so whether callers share one ShopApiImpl depends
      // on that provider alone.
      ShopApi shopApi = appModule.provideBinding(sourceProvider.get());
      // Because provideBinding returns its argument unchanged, a null here means sourceProvider
      // itself returned null.
      if (shopApi == null) {
          throw new NullPointerException(
                  "Cannot return null from a non-@Nullable @Provides method");
      }
      return shopApi;
  }

  public static Factory<ShopApi> create(AppModule appModule, Provider<ShopApiImpl> sourceProvider) {
    return new AppModuleBindingFactory(appModule, sourceProvider);
  }
}
