/*
 * Binds ChangePhoneActivity's toolbar, phone field and next button, and wires two click handlers:
 * next goes to nextClick and the not-find text goes to findClick. Views that carry listeners are
 * kept in this binder's own fields so unbind can detach each listener. unbind nulls the activity's
 * fields first, then removes the listeners, then clears target. A second unbind throws because
 * target is already null.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class ChangePhoneUnbinder<T extends ChangePhoneActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  private View notFindView;

  public ChangePhoneUnbinder(final T activity, Finder finder, Object source) {
    this.target = activity;

    activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // checkEditText is typed here only as TextView, so the activity's field must be declared as a
    // type that a TextView can be assigned to.
    activity.checkEditText = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'checkEditText'", TextView.class);
    View view;
    view = finder.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'nextClick'");
    activity.btnNext = finder.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
    btnNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.nextClick();
      }
    });
    // The not-find view has no activity field; only this binder keeps it, so that its listener can
    // be removed.
    view = finder.findRequiredView(source, R.id.tv_not_find, "method 'findClick'");
    notFindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.findClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.checkEditText = null;
    target.btnNext = null;

    btnNextView.setOnClickListener(null);
    btnNextView = null;
    notFindView.setOnClickListener(null);
    notFindView = null;

    this.target = null;
  }
}
