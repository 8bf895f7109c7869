/*
 * Reads the "login" flag through PreferenceHelper; the tests' login helper waits for this same
 * flag to reach 1.
 */
package com.dalmelia.ajid.smaos.util;

import android.content.Context;

public class ScreenUtils {

    /**
     * The "susu" login flag: 1 logged in, 0 logged out, -1 never set.
     */
    public static int getLoginState(Context context) {
        return new PreferenceHelper(context, "susu").get("login", -1);
    }
}
