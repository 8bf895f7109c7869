/*
 * Sends debug messages to Logcat, all under one shared tag.
 */
package com.dalmelia.ajid.smaos.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "smaos";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }
}
