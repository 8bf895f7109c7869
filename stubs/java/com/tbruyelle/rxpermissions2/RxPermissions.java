// Stand-in for com.github.tbruyelle:rxpermissions (not served here): answers from the granted state.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;

import io.reactivex.Observable;

public class RxPermissions {

    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    /** Emits once: true when every permission is granted to the app. */
    public Observable<Boolean> request(final String... permissions) {
        // Only checks the current grants, while the real RxPermissions also shows the system
        // request dialog.
        return Observable.fromCallable(() -> {
            for (String permission : permissions) {
                if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        });
    }
}
