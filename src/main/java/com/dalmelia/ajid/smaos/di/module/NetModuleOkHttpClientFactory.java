/*
 * Provides the configured OkHttpClient by passing a builder from builderProvider into
 * NetModule.provideOkHttpClient, rejecting a null result.
 */
package com.dalmelia.ajid.smaos.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModuleOkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetModule netModule;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public NetModuleOkHttpClientFactory(
      NetModule netModule,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.netModule = netModule;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public OkHttpClient provideOkHttpClient() {
      // Each get configures and builds a new client and also replaces NetModule.cookieJar; sharing
      // one client depends on scoping around this factory.
      OkHttpClient client = netModule.provideOkHttpClient(builderProvider.get());
        if (client == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
      return client;
  }

  public static Factory<OkHttpClient> create(
      NetModule netModule,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new NetModuleOkHttpClientFactory(netModule, builderProvider);
  }
}
