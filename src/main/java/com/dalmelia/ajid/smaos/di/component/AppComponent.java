/*
 * Exposes the app-wide singleton ForwardingShopApi that child components such as ActivityComponent
 * depend on.
 */
package com.dalmelia.ajid.smaos.di.component;

import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.di.module.AppModule;
import com.dalmelia.ajid.smaos.di.module.NetModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, NetModule.class})
public interface AppComponent {
    ForwardingShopApi getService();
}
