/*
 * Derives the Activity binding from the Fragment passed in, asking the fragment at the moment the
 * binding is requested.
 */
package com.dalmelia.ajid.smaos.di.module;

import android.app.Activity;
import android.support.v4.app.Fragment;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public Activity provideActivity() {
        // getActivity returns null while the fragment is not attached, so this must be requested
        // between attach and detach.
        return fragment.getActivity();
    }
}
