/*
 * Builds the app-wide object graph that ends in the ForwardingShopApi returned by getService.
 * NetModule's pieces form one line: the OkHttpClient builder gives the client, which joins the
 * Retrofit builder to give Retrofit, then ShopService, ShopApiImpl and the bound ShopApi.
 * AppModule then combines that ShopApi with a Store into the ForwardingShopApi. Every provider
 * except remoteDataSourceProvider is a ScopedProvider, so each of those values is made on its
 * first get and reused for the life of this component.
 */
package com.dalmelia.ajid.smaos.di.component;

import retrofit2.Retrofit;

import com.dalmelia.ajid.smaos.cache.Store;
import com.dalmelia.ajid.smaos.cache.PrefsStoreFactory;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.b.remote.ShopApi;
import com.dalmelia.ajid.smaos.b.remote.ShopApiFactory;
import com.dalmelia.ajid.smaos.b.remote.ShopApiImpl;
import com.dalmelia.ajid.smaos.b.remote.service.ShopService;
import com.dalmelia.ajid.smaos.di.module.AppModule;
import com.dalmelia.ajid.smaos.di.module.AppModuleBindingFactory;
import com.dalmelia.ajid.smaos.di.module.AppModuleRepositoryFactory;
import com.dalmelia.ajid.smaos.di.module.AppModuleServiceFactory;
import com.dalmelia.ajid.smaos.di.module.NetModule;
import com.dalmelia.ajid.smaos.di.module.NetModuleApiServiceFactory;
import com.dalmelia.ajid.smaos.di.module.NetModuleOkHttpClientFactory;
import com.dalmelia.ajid.smaos.di.module.NetModuleOkHttpBuilderFactory;
import com.dalmelia.ajid.smaos.di.module.NetModuleRetrofitBuilderFactory;
import com.dalmelia.ajid.smaos.di.module.NetModuleRetrofitFactory;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class DaggerAppComponent implements AppComponent {
  private Provider<Retrofit.Builder> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<Retrofit> retrofitProvider;

  private Provider<ShopService> apiServiceProvider;

  private Provider<ShopApiImpl> remoteDataSourceProvider;

  private Provider<ShopApi> dataSourceProvider;

  private Provider<Store> cacheProvider;

  private Provider<ForwardingShopApi> repositoryServiceProvider;

  private DaggerAppComponent(AppComponentBuilder builder) {
    initialize(builder);
  }

  public static AppComponentBuilder builder() {
    return new AppComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponentBuilder builder) {
    // Assignment order follows dependencies: each provider is passed to a factory further down.
    // Moving a line above the provider it uses would pass null.
    this.retrofitBuilderProvider =
        ScopedProvider.create(NetModuleRetrofitBuilderFactory.create(builder.netModule));
    this.okHttpClientBuilderProvider =
        ScopedProvider.create(NetModuleOkHttpBuilderFactory.create(builder.netModule));
    this.okHttpClientProvider =
        ScopedProvider.create(
            NetModuleOkHttpClientFactory.create(builder.netModule, okHttpClientBuilderProvider));
    this.retrofitProvider =
        ScopedProvider.create(
            NetModuleRetrofitFactory.create(
                builder.netModule, retrofitBuilderProvider, okHttpClientProvider));
    this.apiServiceProvider =
        ScopedProvider.create(
            NetModuleApiServiceFactory.create(builder.netModule, retrofitProvider));
    // Not scoped; here only dataSourceProvider receives it, and that provider is scoped.
    this.remoteDataSourceProvider = ShopApiFactory.create(apiServiceProvider);
    this.dataSourceProvider =
        ScopedProvider.create(
            AppModuleBindingFactory.create(builder.appModule, remoteDataSourceProvider));
    // The Store comes from PrefsStoreFactory, and the ScopedProvider keeps one Store per
    // component.
    this.cacheProvider =
        ScopedProvider.create(
            AppModuleRepositoryFactory.create(builder.appModule, PrefsStoreFactory.create()));
    // Scoped, so every getService caller gets the same ForwardingShopApi, including each
    // ActivityComponent built on this component.
    this.repositoryServiceProvider =
        ScopedProvider.create(
            AppModuleServiceFactory.create(
                builder.appModule, dataSourceProvider, cacheProvider));
  }

  /**
   * The first call pulls the scoped chain above into existence; later calls return the cached
   * instance.
   */
  @Override
  public ForwardingShopApi getService() {
    return repositoryServiceProvider.get();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private NetModule netModule;

    private AppComponentBuilder() {}

    /**
     * appModule is checked first; both must be set or build throws IllegalStateException.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (netModule == null) {
        throw new IllegalStateException("netModule must be set");
      }
      return new DaggerAppComponent(this);
    }

    public AppComponentBuilder appModule(AppModule appModule) {
      if (appModule == null) {
        throw new NullPointerException("appModule");
      }
      this.appModule = appModule;
      return this;
    }

    public AppComponentBuilder netModule(NetModule netModule) {
      if (netModule == null) {
        throw new NullPointerException("netModule");
      }
      this.netModule = netModule;
      return this;
    }
  }
}
