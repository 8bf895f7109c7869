/*
 * A plain EditText subclass that has only the two-argument constructor, so it is built from layout
 * XML.
 */
package com.dalmelia.ajid.smaos.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class CheckEditText extends EditText {

    public CheckEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
