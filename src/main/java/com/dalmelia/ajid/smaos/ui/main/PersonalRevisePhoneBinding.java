package com.dalmelia.ajid.smaos.ui.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.widget.CheckEditText;

/**
 * Binds the toolbar, phone input and next button of PersonalRevisePhoneActivity. A second unbind
 * throws.
 */
public class PersonalRevisePhoneBinding<T extends PersonalRevisePhoneActivity> implements Unbinder {
    protected T target2;

    private View clickView2;

    public PersonalRevisePhoneBinding(final T target2, Finder finder, Object source) {
        this.target2 = target2;

        target2.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target2.checkEditText = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'checkEditText'", CheckEditText.class);
        // The button is looked up once and used for both the btnNext field and the nextClick
        // listener.
        View view2 = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextClick'");
        target2.btnNext = finder.castView(view2, R.id.btn_next, "field 'btnNext'", TextView.class);
        clickView2 = view2;
        clickView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target2.nextClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target2 = this.target2;
        if (target2 == null) throw new IllegalStateException("Bindings already cleared.");
        target2.toolbar = null;
        target2.checkEditText = null;
        target2.btnNext = null;

        // Clearing the listener releases the reference it holds on target2.
        clickView2.setOnClickListener(null);
        clickView2 = null;
        this.target2 = null;
    }
}
