/*
 * Provides retrofit2.Retrofit.Builder from NetModule.provideRetrofitBuilder and rejects a null
 * result.
 */
package com.dalmelia.ajid.smaos.di.module;

import dagger.internal.Factory;

public final class NetModuleRetrofitBuilderFactory implements Factory<retrofit2.Retrofit.Builder> {
  private final NetModule netModule;

  public NetModuleRetrofitBuilderFactory(NetModule netModule) {
    this.netModule = netModule;
  }

  @Override
  public retrofit2.Retrofit.Builder get() {
    return provideRetrofitBuilder();
  }

  public retrofit2.Retrofit.Builder provideRetrofitBuilder() {
      // The module builds a new Retrofit.Builder each time, so without outside scoping every get
      // returns a blank builder.
      retrofit2.Retrofit.Builder builder = netModule.provideRetrofitBuilder();
        if (builder == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
      return builder;
  }

  public static Factory<retrofit2.Retrofit.Builder> create(NetModule netModule) {
    return new NetModuleRetrofitBuilderFactory(netModule);
  }
}
