/*
 * Builds fixed paths in the app's private files directory. A File here is only a path: nothing is
 * created or checked, and every call for one picture returns the same path.
 */
package com.dalmelia.ajid.smaos.util;

import android.content.Context;

import java.io.File;

/**
 * The three pictures of a registration: ID card front, ID card back and business licence.
 */
public class FileUtil {

    public static File getIdCardFrontFile(Context context) {
        return new File(context.getFilesDir(), "id_card_front.jpg");
    }

    public static File getIdCardBackFile(Context context) {
        return new File(context.getFilesDir(), "id_card_back.jpg");
    }

    public static File getBusinessLicenseFile(Context context) {
        return new File(context.getFilesDir(), "business_license.jpg");
    }
}
