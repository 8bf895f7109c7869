// Stand-in for me.jessyan:autosize's LogUtils (not served here): writes to logcat.
package me.jessyan.autosize.utils;

import android.util.Log;

public class LogUtils {

    public static void d(String message) {
        // Always logs; AndroidAutoSize logs only when isLog is on.
        Log.d("AndroidAutoSize", message);
    }
}
