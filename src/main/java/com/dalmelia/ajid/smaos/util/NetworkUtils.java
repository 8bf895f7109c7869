/*
 * Reports whether the active network is connected, using the App instance's connectivity service,
 * so App must exist before the call. With no active network the info is null and the answer is
 * false.
 */
package com.dalmelia.ajid.smaos.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.dalmelia.ajid.smaos.app.App;

public class NetworkUtils {

    public static boolean isNetworkConnected() {
        ConnectivityManager manager = (ConnectivityManager) App.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
