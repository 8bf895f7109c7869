/*
 * Binds NewPhoneNextActivity's toolbar, code field, phone-number and seconds texts, and the
 * get-time view, whose click calls getTimeClick. Lookups go through the Finder against the given
 * source and write directly into the activity's fields, and a missing required id makes the Finder
 * fail during construction. unbind reverses this in order: it nulls the fields, detaches the
 * listener and drops target. Calling unbind twice throws.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.dalmelia.ajid.smaos.R;

public class NewPhoneNextUnbinder<T extends NewPhoneNextActivity> implements Unbinder {
  protected T target;

  private View getTimeView;

  public NewPhoneNextUnbinder(final T activity, Finder finder, Object source) {
    this.target = activity;

    activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.editText = finder.findRequiredViewAsType(source, R.id.code_text, "field 'editText'", VerificationCodeEditText.class);
    activity.phoneNumber = finder.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'phoneNumber'", TextView.class);
    activity.second = finder.findRequiredViewAsType(source, R.id.tv_second, "field 'second'", TextView.class);
    View view;
    // The same view is used for the getTime field and for the click listener, so one lookup covers
    // both.
    view = finder.findRequiredView(source, R.id.tv_get_time, "field 'getTime' and method 'getTimeClick'");
    activity.getTime = finder.castView(view, R.id.tv_get_time, "field 'getTime'", TextView.class);
    getTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.getTimeClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.editText = null;
    target.phoneNumber = null;
    target.second = null;
    target.getTime = null;

    getTimeView.setOnClickListener(null);
    // Nulling the kept view releases this binder's last reference into the layout.
    getTimeView = null;

    this.target = null;
  }
}
