/*
 * Binds the verification-code step of password recovery. The toolbar, a VerificationCodeEditText,
 * the phone-number and seconds labels, and the tv_get_time label go into activity fields, and
 * tv_get_time is also wired so taps call getTimeClick. A missing or mistyped view makes the Finder
 * throw during construction. unbind clears the five fields, detaches the listener and drops the
 * target, and throws if called again.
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

public class ForgetPhoneCodeActivityBinder<T extends ForgetPhoneCodeActivity> implements Unbinder {
  protected T target;

  /**
   * Holds the tv_get_time view for listener removal, since target.getTime is already null by then.
   */
  private View getTimeView;

  public ForgetPhoneCodeActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.editText = finder.findRequiredViewAsType(source, R.id.code_text, "field 'editText'", VerificationCodeEditText.class);
    target.phoneNumber = finder.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'phoneNumber'", TextView.class);
    target.second = finder.findRequiredViewAsType(source, R.id.tv_second, "field 'second'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_get_time, "field 'getTime' and method 'getTimeClick'");
    target.getTime = finder.castView(view, R.id.tv_get_time, "field 'getTime'", TextView.class);
    getTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getTimeClick();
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
    getTimeView = null;

    this.target = null;
  }
}
