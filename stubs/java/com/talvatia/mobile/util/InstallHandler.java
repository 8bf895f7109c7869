// Stand-in for the payment SDK's InstallHandler: it has no page bundle to unpack or update, so the
// first init only makes the pages' folder and no update is ever due.
package com.talvatia.mobile.util;

import android.content.Context;

import java.io.File;

public class InstallHandler {
    public static void firstInit(Context context) {
        new File(ZipUtil.getRootPath(context)).mkdirs();
    }

    public static void unfirstInit(Context context) {
    }

    public static String getUPDATE_FLAG() {
        return "0";
    }
}
