/*
 * Adapts FragmentModule.provideActivity to Dagger's Factory interface and turns a null Activity
 * into a NullPointerException.
 */
package com.dalmelia.ajid.smaos.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class FragmentModuleFactory implements Factory<Activity> {
  private final FragmentModule module;

  public FragmentModuleFactory(FragmentModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public Activity provideActivity() {
      // Calls the module on every get; DaggerFragmentComponent wraps this factory in a
      // ScopedProvider, so there the Activity is taken only once.
      Activity activity = module.provideActivity();
      if (activity == null) {
          throw new NullPointerException(
                  "Cannot return null from a non-@Nullable @Provides method");
      }
      return activity;
  }

  public static Factory<Activity> create(FragmentModule module) {
    return new FragmentModuleFactory(module);
  }
}
