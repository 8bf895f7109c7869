/*
 * Binds the new-password step of password recovery: the toolbar, et_new_pwd into etPwd,
 * et_reset_new_pwd into etResetPwd, and btn_next, whose debounced taps call nextClick. unbind
 * nulls those four fields, removes the click listener and clears target; a second call fails with
 * IllegalStateException.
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

public class ForgetResetPasswordActivityBinder<T extends ForgetResetPasswordActivity> implements Unbinder {
  protected T target;

  private View nextView;

  public ForgetResetPasswordActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etPwd'", CheckEditText.class);
    target.etResetPwd = finder.findRequiredViewAsType(source, R.id.et_reset_new_pwd, "field 'etResetPwd'", CheckEditText.class);
    View view;
    // btn_next is fetched once and reused: castView types it for btnNext and the same view gets
    // the listener, so both refer to one button.
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextClick'");
    target.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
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
    target.btnNext = null;

    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
