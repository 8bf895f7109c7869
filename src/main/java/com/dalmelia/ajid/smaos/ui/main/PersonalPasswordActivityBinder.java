/*
 * Binds the password-setting screen: the toolbar and two CheckEditText inputs, et_new_pwd as etPwd
 * and et_reset_new_pwd as etResetPwd, become activity fields, and btn_next triggers nextClick
 * through a debounced listener. unbind nulls the three fields, removes the listener and clears
 * target.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.widget.CheckEditText;

public class PersonalPasswordActivityBinder<T extends PersonalPasswordActivity> implements Unbinder {
  protected T target;

  private View nextView;

  public PersonalPasswordActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etPwd'", CheckEditText.class);
    target.etResetPwd = finder.findRequiredViewAsType(source, R.id.et_reset_new_pwd, "field 'etResetPwd'", CheckEditText.class);
    View view;
    // Unlike the reset screen in the recovery flow, btn_next here is not stored on the activity;
    // only nextView keeps it for unbind.
    view = finder.findRequiredView(source, R.id.btn_next, "method 'nextClick'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.etPwd = null;
    target.etResetPwd = null;

    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
