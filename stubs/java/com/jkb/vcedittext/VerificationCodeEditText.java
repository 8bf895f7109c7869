// Stand-in for com.jkb.vcedittext.VerificationCodeEditText: an EditText for a six-figure code.
package com.jkb.vcedittext;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

public class VerificationCodeEditText extends AppCompatEditText {

    /**
     * Fixed here; the library takes the count from an XML attribute.
     */
    private static final int FIGURES = 6;

    public VerificationCodeEditText(Context context) {
        this(context, null);
    }

    public VerificationCodeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(FIGURES)});
    }
}
