// Stand-in for the payment SDK's AppConfig: the WeChat app id and the saved request-URL choice.
package com.talvatia.mobile.util;

import android.content.Context;

public class AppConfig {
    public static String appid;

    public static String getReqUrlType(Context context, String key) {
        return context.getSharedPreferences("fypay", Context.MODE_PRIVATE).getString(key, "0");
    }

    public static void setReqUrlType(Context context, String key, String value) {
        context.getSharedPreferences("fypay", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
