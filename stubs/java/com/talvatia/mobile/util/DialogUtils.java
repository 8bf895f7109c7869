// Stand-in for the payment SDK's DialogUtils: a message dialog.
package com.talvatia.mobile.util;

import android.app.AlertDialog;
import android.content.Context;

public class DialogUtils {
    public static void showDialog(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton("确定", null).show();
    }
}
