/*
 * Provides OkHttpClient.Builder from NetModule.provideOkHttpBuilder and rejects a null result.
 */
package com.dalmelia.ajid.smaos.di.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class NetModuleOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetModule netModule;

  public NetModuleOkHttpBuilderFactory(NetModule netModule) {
    this.netModule = netModule;
  }

  @Override
  public OkHttpClient.Builder get() {
    return provideOkHttpBuilder();
  }

  public OkHttpClient.Builder provideOkHttpBuilder() {
      // The module builds a new builder each time, so without outside scoping every get hands out
      // an unconfigured builder.
      OkHttpClient.Builder builder = netModule.provideOkHttpBuilder();
        if (builder == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
      return builder;
  }

  public static Factory<OkHttpClient.Builder> create(NetModule netModule) {
    return new NetModuleOkHttpBuilderFactory(netModule);
  }
}
