package com.dalmelia.ajid.smaos.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModuleRetrofitFactory implements Factory<c.n> {
  private final NetModule netModule;

  private final Provider<c.n.a_2> retrofitBuilderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModuleRetrofitFactory(
      NetModule netModule,
      Provider<c.n.a_2> retrofitBuilderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.netModule = netModule;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public c.n get() {
    return provideRetrofit();
  }

  /**
   * Pulls a builder and a client on every call. Unless clientProvider is scoped, each get() also
   * builds a new OkHttpClient and Cache.
   */
  public c.n provideRetrofit() {
      c.n retrofit =
              netModule.provideRetrofit(retrofitBuilderProvider.get(), clientProvider.get());
        if (retrofit == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
      return retrofit;
  }

  public static Factory<c.n> create(
      NetModule netModule,
      Provider<c.n.a_2> retrofitBuilderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetModuleRetrofitFactory(netModule, retrofitBuilderProvider, clientProvider);
  }
}
