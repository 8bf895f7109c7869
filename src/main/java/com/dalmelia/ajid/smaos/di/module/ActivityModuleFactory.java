/*
 * Adapts ActivityModule.provideActivity to Dagger's Factory interface and turns a null Activity
 * into a NullPointerException.
 */
package com.dalmelia.ajid.smaos.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityModuleFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModuleFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  /**
   * Calls the module on every get and keeps nothing, so any reuse of the Activity depends on how
   * the caller wraps this factory.
   */
  public Activity provideActivity() {
      Activity activity = module.provideActivity();
      if (activity == null) {
          throw new NullPointerException(
                  "Cannot return null from a non-@Nullable @Provides method");
      }
      return activity;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModuleFactory(module);
  }
}
