/*
 * Provides Store by taking a PrefsStore from sourceProvider and passing it through
 * AppModule.provideRepository, rejecting a null result.
 */
package com.dalmelia.ajid.smaos.di.module;

import com.dalmelia.ajid.smaos.cache.PrefsStore;
import com.dalmelia.ajid.smaos.cache.Store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppModuleRepositoryFactory implements Factory<Store> {
  private final AppModule appModule;

  private final Provider<PrefsStore> sourceProvider;

  public AppModuleRepositoryFactory(
      AppModule appModule,
      Provider<PrefsStore> sourceProvider) {
    this.appModule = appModule;
    this.sourceProvider = sourceProvider;
  }

  @Override
  public Store get() {
    return provideRepository();
  }

  public Store provideRepository() {
      // Each get pulls again from sourceProvider, so whether callers share one PrefsStore depends
      // on that provider alone.
      Store store = appModule.provideRepository(sourceProvider.get());
        // Because provideRepository returns its argument unchanged, a null here means
        // sourceProvider itself returned null.
        if (store == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
      return store;
  }

  public static Factory<Store> create(
      AppModule appModule,
      Provider<PrefsStore> sourceProvider) {
    return new AppModuleRepositoryFactory(appModule, sourceProvider);
  }
}
