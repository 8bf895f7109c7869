package com.dalmelia.ajid.smaos.di.module;

import dagger.internal.Factory;

public final class NetModuleRetrofitBuilderFactory implements Factory<c.n.a_2> {
  private final NetModule netModule;

  public NetModuleRetrofitBuilderFactory(NetModule netModule) {
    this.netModule = netModule;
  }

  @Override
  public c.n.a_2 get() {
    return provideRetrofitBuilder();
  }

  /**
   * Each get() returns a new builder from the module; nothing is cached here. A null builder
   * throws NullPointerException.
   */
  public c.n.a_2 provideRetrofitBuilder() {
      c.n.a_2 builder = netModule.provideRetrofitBuilder();
        if (builder == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
      return builder;
  }

  public static Factory<c.n.a_2> create(NetModule netModule) {
    return new NetModuleRetrofitBuilderFactory(netModule);
  }
}
