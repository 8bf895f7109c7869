/*
 * Binds ChangePhonePasswordActivity's toolbar and password field, and routes taps on the next
 * button to nextClick; unbind clears them again. The next button has no field on the activity, so
 * this binder alone holds its view in order to detach the listener later. After the first unbind,
 * target is null and a second unbind throws IllegalStateException.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.widget.CheckEditText;

public class ChangePhonePasswordUnbinder<T extends ChangePhonePasswordActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  public ChangePhonePasswordUnbinder(final T activity, Finder finder, Object source) {
    this.target = activity;

    activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The password field is looked up under the et_phone id and typed as CheckEditText.
    activity.etPassword = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'etPassword'", CheckEditText.class);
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
    target.etPassword = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
