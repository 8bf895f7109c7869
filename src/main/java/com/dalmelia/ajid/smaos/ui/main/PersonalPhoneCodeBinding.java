/*
 * Binds the views of a PersonalPhoneCodeActivity for Butter Knife. The constructor finds the
 * toolbar, the code entry field, the phone-number text, the second text and the get-time text
 * through the Finder, and stores each one in a field of the activity. It also sends clicks on the
 * get-time view to getTimeClick. unbind undoes all of this, and it may run only once for each
 * binding.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.dalmelia.ajid.smaos.R;

public class PersonalPhoneCodeBinding<T extends PersonalPhoneCodeActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so that unbind can take the click listener off the same view it was set on.
     */
    private View clickView;

    public PersonalPhoneCodeBinding(final T target, Finder finder, Object source) {
        this.target = target;

        target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.editText = finder.findRequiredViewAsType(source, R.id.code_text, "field 'editText'", VerificationCodeEditText.class);
        target.phoneNumber = finder.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'phoneNumber'", TextView.class);
        target.second = finder.findRequiredViewAsType(source, R.id.tv_second, "field 'second'", TextView.class);
        // One lookup fills the field and also carries the click handler. The description names
        // both, so a missing view shows which binding needed it.
        View view = finder.findRequiredView(source, R.id.tv_get_time, "field 'getTime' and method 'getTimeClick'");
        target.getTime = finder.castView(view, R.id.tv_get_time, "field 'getTime'", TextView.class);
        clickView = view;
        // Butter Knife's debouncing listener turns a burst of rapid taps into one getTimeClick
        // call.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getTimeClick();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.toolbar = null;
        target.editText = null;
        target.phoneNumber = null;
        target.second = null;
        target.getTime = null;

        // Taking the listener off drops the reference to target that the anonymous listener holds,
        // so the view no longer keeps the activity alive.
        clickView.setOnClickListener(null);
        clickView = null;
        this.target = null;
    }
}
