/*
 * Binds the Activity given at construction and returns that same reference, null included.
 */
package com.dalmelia.ajid.smaos.di.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }

}
