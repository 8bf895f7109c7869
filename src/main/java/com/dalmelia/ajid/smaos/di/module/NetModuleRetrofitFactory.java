/*
 * Provides the Retrofit instance by pulling a Retrofit.Builder and an OkHttpClient from their
 * providers and handing both to NetModule.provideRetrofit. That method adds the base URL, Gson and
 * RxJava 2 support. The null check turns a null result into a NullPointerException. Nothing is
 * kept here, so each get builds another Retrofit unless the caller scopes this factory.
 */
package com.dalmelia.ajid.smaos.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetModuleRetrofitFactory implements Factory<retrofit2.Retrofit> {
  private final NetModule netModule;

  private final Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public NetModuleRetrofitFactory(
      NetModule netModule,
      Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> clientProvider) {
    this.netModule = netModule;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public retrofit2.Retrofit get() {
    return provideRetrofit();
  }

  public retrofit2.Retrofit provideRetrofit() {
      // The builder is obtained before the client, and pulling the client can run
      // provideOkHttpClient, which replaces NetModule.cookieJar.
      retrofit2.Retrofit retrofit =
              netModule.provideRetrofit(retrofitBuilderProvider.get(), clientProvider.get());
        // Retrofit.Builder.build never returns null, so this check fails only if provideRetrofit
        // changes to return null.
        if (retrofit == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
      return retrofit;
  }

  public static Factory<retrofit2.Retrofit> create(
      NetModule netModule,
      Provider<retrofit2.Retrofit.Builder> retrofitBuilderProvider,
      Provider<OkHttpClient> clientProvider) {
    return new NetModuleRetrofitFactory(netModule, retrofitBuilderProvider, clientProvider);
  }
}
