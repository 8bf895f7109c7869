/*
 * Static paths shared across the app: the server base URL, plus local folders under the cache
 * directory and under external storage.
 */
package com.dalmelia.ajid.smaos.app;

import android.os.Environment;

import java.io.File;

/**
 * 配置相关类
 */
public class AppConfig {
    public static String host = "www.finance-portal.example/app";
    /**
     * Concatenated once at class load from host, so later writes to host leave baseUrl unchanged.
     */
    public static String baseUrl = "https://" + host + "/";
    /**
     * Evaluated once when the class first loads, so App.getInstance() must already be set by then.
     */
    public static final String dataDir = App.getInstance().getCacheDir().getAbsolutePath() + File.separator + "data";
    public static final String cacheDir = dataDir + "/Cache";
    public static final String dcimDir = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "sampleapp" + File.separator + "DCIM";

}
