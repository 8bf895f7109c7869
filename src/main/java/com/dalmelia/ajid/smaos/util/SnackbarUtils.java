/*
 * Shows a short Snackbar with the message, attached from the given view.
 */
package com.dalmelia.ajid.smaos.util;

import android.support.design.widget.Snackbar;
import android.view.View;

public class SnackbarUtils {

    public static void show(View view, String msg) {
        Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show();
    }
}
