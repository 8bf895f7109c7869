/*
 * Butter Knife binding for PersonalRevisePhoneActivity. The constructor fills its toolbar,
 * checkEditText and btnNext fields from the Finder. It also sends clicks on the next button to
 * nextClick. unbind clears those fields, the listener and the target, and it may be called only
 * once.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.widget.CheckEditText;

public class PersonalRevisePhoneBinding<T extends PersonalRevisePhoneActivity> implements Unbinder {
    protected T target;

    /**
     * The view that holds the click listener, kept so that unbind can clear it.
     */
    private View clickView;

    public PersonalRevisePhoneBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.checkEditText = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'checkEditText'", CheckEditText.class);
        // btn_next is looked up once. It serves both as the btnNext field and as the view whose
        // clicks reach nextClick.
        View view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextClick'");
        target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        clickView = view;
        // The debouncing listener turns a burst of rapid taps on the next button into one
        // nextClick call.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws if the binding was already cleared, so unbind must run exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.checkEditText = null;
        target.btnNext = null;

        // Clearing the listener releases the reference it holds on target.
        clickView.setOnClickListener(null);
        clickView = null;
        this.target = null;
    }
}
