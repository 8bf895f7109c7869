/*
 * Binds ResetActivity's toolbar and three CheckEditText password fields, and routes next-button
 * taps to nextClick, which reads those fields. The fields must be bound before any tap, and the
 * constructor ensures this by assigning them before it sets the listener. unbind nulls the fields,
 * detaches the listener and clears target; a second call throws.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.widget.CheckEditText;

public class ResetUnbinder<T extends ResetActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  public ResetUnbinder(final T activity, Finder finder, Object source) {
    this.target = activity;

    activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The et_reset_new_pwd view becomes newPwd and et_new_pwd becomes etPwd; nextClick requires
    // these two to hold the same text.
    activity.newPwd = finder.findRequiredViewAsType(source, R.id.et_reset_new_pwd, "field 'newPwd'", CheckEditText.class);
    activity.etPwd = finder.findRequiredViewAsType(source, R.id.et_new_pwd, "field 'etPwd'", CheckEditText.class);
    activity.oldPwd = finder.findRequiredViewAsType(source, R.id.et_old_pwd, "field 'oldPwd'", CheckEditText.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_next, "method 'nextClick'");
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.nextClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.newPwd = null;
    target.etPwd = null;
    target.oldPwd = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
