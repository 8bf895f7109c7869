package com.dalmelia.ajid.smaos.di.component;

import c.n;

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
import com.dalmelia.ajid.smaos.di.module.HttpModule;
import com.dalmelia.ajid.smaos.di.module.NetModuleApiServiceFactory;
import com.dalmelia.ajid.smaos.di.module.NetModuleOkHttpClientFactory;
import com.dalmelia.ajid.smaos.di.module.NetModuleOkHttpBuilderFactory;
import com.dalmelia.ajid.smaos.di.module.NetModuleRetrofitBuilderFactory;
import com.dalmelia.ajid.smaos.di.module.NetModuleRetrofitFactory;

import dagger.internal.ScopedProvider;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

/**
 * Holds one network stack and one ForwardingShopApi per instance. Every ScopedProvider here caches
 * its first result for the lifetime of this component.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<n.a_2> retrofitBuilderProvider;

  private Provider<OkHttpClient.Builder> okHttpClientBuilderProvider;

  private Provider<OkHttpClient> okHttpClientProvider;

  private Provider<n> retrofitProvider;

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
    this.retrofitBuilderProvider =
        ScopedProvider.create(NetModuleRetrofitBuilderFactory.create(builder.httpModule));
    this.okHttpClientBuilderProvider =
        ScopedProvider.create(NetModuleOkHttpBuilderFactory.create(builder.httpModule));
    // The client and Retrofit are both scoped, so every service shares one OkHttpClient built from
    // the one scoped builder.
    this.okHttpClientProvider =
        ScopedProvider.create(
            NetModuleOkHttpClientFactory.create(builder.httpModule, okHttpClientBuilderProvider));
    this.retrofitProvider =
        ScopedProvider.create(
            NetModuleRetrofitFactory.create(
                builder.httpModule, retrofitBuilderProvider, okHttpClientProvider));
    this.apiServiceProvider =
        ScopedProvider.create(
            NetModuleApiServiceFactory.create(builder.httpModule, retrofitProvider));
    // Unscoped, but read only through the scoped dataSourceProvider, so that path creates a single
    // ShopApiImpl.
    this.remoteDataSourceProvider = ShopApiFactory.create(apiServiceProvider);
    this.dataSourceProvider =
        ScopedProvider.create(
            AppModuleBindingFactory.create(builder.appModule, remoteDataSourceProvider));
    // The Store from PrefsStoreFactory reaches the repository only through this scoped provider,
    // so one Store backs it.
    this.cacheProvider =
        ScopedProvider.create(
            AppModuleRepositoryFactory.create(builder.appModule, PrefsStoreFactory.create()));
    this.repositoryServiceProvider =
        ScopedProvider.create(
            AppModuleServiceFactory.create(
                builder.appModule, dataSourceProvider, cacheProvider));
  }

  /**
   * Returns the same ForwardingShopApi on every call for this instance.
   */
  @Override
  public ForwardingShopApi getService() {
    return repositoryServiceProvider.get();
  }

  public static final class AppComponentBuilder {
    private AppModule appModule;

    private HttpModule httpModule;

    private AppComponentBuilder() {}

    /**
     * Both modules are mandatory, and a missing one fails here rather than on the first get.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException("appModule must be set");
      }
      if (httpModule == null) {
        throw new IllegalStateException("httpModule must be set");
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

    public AppComponentBuilder httpModule(HttpModule httpModule) {
      if (httpModule == null) {
        throw new NullPointerException("httpModule");
      }
      this.httpModule = httpModule;
      return this;
    }
  }
}
