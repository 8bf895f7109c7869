// Stand-in for the payment SDK's ZipUtil: where the SDK's pages are kept.
package com.talvatia.mobile.util;

import android.content.Context;

import java.io.File;

public class ZipUtil {
    public static String getRootPath(Context context) {
        return new File(context.getApplicationInfo().dataDir, "mobilepaysdk").getPath() + "/";
    }

    public static boolean isExists(String path) {
        return new File(path).exists();
    }
}
