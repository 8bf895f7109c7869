/*
 * Builds the network stack as a chain. provideOkHttpBuilder feeds provideOkHttpClient, which adds
 * a disk cache, a cache-control interceptor, cookies and timeouts. The client and a
 * Retrofit.Builder feed provideRetrofit, which adds Gson and RxJava 2 support. provideApiService
 * then turns that Retrofit into a ShopService. The client's cookie jar is kept in a public field.
 */
package com.dalmelia.ajid.smaos.di.module;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.dalmelia.ajid.smaos.app.App;
import com.dalmelia.ajid.smaos.app.AppConfig;
import com.dalmelia.ajid.smaos.b.remote.service.ShopService;
import com.dalmelia.ajid.smaos.util.NetworkUtils;
import com.dalmelia.ajid.smaos.util.PersistentCookieJar;

import dagger.Module;
import dagger.Provides;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@Module
public class NetModule {

    private final App app;

    /**
     * Stays null until provideOkHttpClient runs, and each call to that method replaces it with a
     * new jar.
     */
    public PersistentCookieJar cookieJar;

    public NetModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    App provideApp() {
        return app;
    }

    @Provides
    @Singleton
    retrofit2.Retrofit.Builder provideRetrofitBuilder() {
        // Returns a new builder on every call; only scoping in the component can make it shared.
        return new retrofit2.Retrofit.Builder();
    }

    @Provides
    @Singleton
    OkHttpClient.Builder provideOkHttpBuilder() {
        return new OkHttpClient.Builder();
    }

    @Provides
    @Singleton
    retrofit2.Retrofit provideRetrofit(retrofit2.Retrofit.Builder builder, OkHttpClient client) {
        return createRetrofit(builder, client, AppConfig.baseUrl);
    }

    @Provides
    @Singleton
    OkHttpClient provideOkHttpClient(OkHttpClient.Builder builder) {
        // The cache directory path is read from AppConfig each time the client is built.
        File httpCacheDirectory = new File(AppConfig.cacheDir);
        // 50*1024*1024 = 52,428,800 bytes of disk cache under AppConfig.cacheDir.
        Cache cache = new Cache(httpCacheDirectory, 50*1024*1024);
        // Offline requests are served from the cache; online ones carry the client headers
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request request = chain.request();
                // When offline, FORCE_CACHE makes OkHttp answer only from the cache; a cache miss
                // yields OkHttp's 504 response instead of a network call.
                if(!NetworkUtils.isNetworkConnected()) {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                } else {
                    request = request.newBuilder()
                            .addHeader("agent", "Android")
                            .header("user-agent", "platform")
                            .build();
                }
                // With max-age set to 0, a response written to the cache is stale at once, so an
                // online request revalidates instead of reusing it silently.
                int maxAge = 0;
                Response response = chain.proceed(request);
                // The connection is checked again after the call, so a drop during the request
                // switches the response to the offline headers.
                if(NetworkUtils.isNetworkConnected()) {
                    response = response.newBuilder()
                            .header("Cache-Control", "public, max-age=" + maxAge)
                            .removeHeader("Pragma")
                            .build();
                } else {
                    response = response.newBuilder()
                            .header("Cache-Control", "public, only-if-cached, max-stale=" + (60 * 60 * 24 * 28))
                            .removeHeader("Pragma")
                            .build();
                }
                return response;
            }
        };

        cookieJar = new PersistentCookieJar(app.getApplicationContext());

        // Registered at both levels: the application-level pass changes the request before the
        // cache is consulted, and the network-level pass rewrites response headers before they are
        // stored.
        builder.addNetworkInterceptor(interceptor);
        builder.addInterceptor(interceptor);
        builder.cache(cache);
        builder.cookieJar(cookieJar);
        // Connecting gets 10 seconds and reading or writing 20 seconds each;
        // retryOnConnectionFailure lets OkHttp retry silently after some connection failures.
        builder.connectTimeout(10, TimeUnit.SECONDS);
        builder.readTimeout(20, TimeUnit.SECONDS);
        builder.writeTimeout(20, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);

        return builder.build();
    }

    @Provides
    @Singleton
    ShopService provideApiService(retrofit2.Retrofit retrofit) {
        // Retrofit creates a dynamic proxy, so each ShopService method becomes an HTTP call on the
        // client and base URL configured above.
        return retrofit.create(ShopService.class);
    }

    private retrofit2.Retrofit createRetrofit(retrofit2.Retrofit.Builder builder, OkHttpClient okHttpClient, String baseUrl) {

        // Dates are read from a JSON number of milliseconds; for example 1500 becomes a Date 1500
        // ms after the Unix epoch.
        Gson gson = new GsonBuilder().registerTypeAdapter(Date.class, new JsonDeserializer<Date>() {
            @Override
            public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                // A JSON object or array here throws from getAsJsonPrimitive, and a non-numeric
                // string throws from getAsLong.
                return new Date(json.getAsJsonPrimitive().getAsLong());
            }
        }).setDateFormat("yyyy-MM-dd").create();

        // Every service built from this uses AppConfig.baseUrl as it is when the Retrofit is built.
        return builder
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson))
                .build();
    }

}
