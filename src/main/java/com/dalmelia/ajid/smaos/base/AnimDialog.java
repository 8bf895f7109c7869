/*
 * AlertDialog that shows a caller-supplied view as its content and, once created, centres its
 * window with horizontal and vertical weights of 1. The constructor only stores the view, and
 * onCreate installs it, so the view must be ready before the dialog is first shown.
 */
package com.dalmelia.ajid.smaos.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class AnimDialog extends AlertDialog {
    private View view;
    private boolean cancelOnTouchOutside;

    /**
     * The view given at construction and the outside-touch flag are only applied here, when the
     * dialog is first shown.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(view);
        // 点击其他地方是否隐藏弹框
        setCanceledOnTouchOutside(cancelOnTouchOutside);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        attributes.horizontalWeight = 1.0f;
        attributes.verticalWeight = 1.0f;
        window.setAttributes(attributes);
    }

    /**
     * Protected, so only subclasses or classes in this package can build the dialog.
     */
    protected AnimDialog(Context context, View view) {
        super(context);
        this.view = view;
    }
}
