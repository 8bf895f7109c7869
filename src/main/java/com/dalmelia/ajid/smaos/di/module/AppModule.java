/*
 * Declares the app-wide bindings: the App itself, ShopApiImpl exposed as ShopApi, PrefsStore
 * exposed as Store, and a ForwardingShopApi built from those two.
 */
package com.dalmelia.ajid.smaos.di.module;

import com.dalmelia.ajid.smaos.app.App;
import com.dalmelia.ajid.smaos.cache.PrefsStore;
import com.dalmelia.ajid.smaos.cache.Store;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.b.remote.ShopApi;
import com.dalmelia.ajid.smaos.b.remote.ShopApiImpl;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {
	private final App app;

	public AppModule(App app) {
		this.app = app;
	}

    @Provides
    @Singleton
	App provideApp() {
		return app;
	}

    @Provides
    @Singleton
    ForwardingShopApi provideService(ShopApi binding, Store repository) {
        return new ForwardingShopApi(binding, repository);
    }

    @Provides
    @Singleton
    ShopApi provideBinding(final ShopApiImpl source) {
        return source;
    }

    @Provides
    @Singleton
    Store provideRepository(final PrefsStore source) {
        return source;
    }
}
