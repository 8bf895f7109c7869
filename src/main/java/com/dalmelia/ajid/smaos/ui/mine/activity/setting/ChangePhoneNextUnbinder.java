/*
 * Binds a ChangePhoneNextActivity's views to its fields and wires the get-time view's click to
 * getTimeClick, then undoes both on unbind. The constructor looks up each required view from the
 * source through the Finder and writes it straight into the activity's package-visible fields.
 * unbind nulls those fields, detaches the listener and clears target. It can run once: a second
 * call finds target null and throws.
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

public class ChangePhoneNextUnbinder<T extends ChangePhoneNextActivity> implements Unbinder {
  protected T target;

  /**
   * The listener is set on this view, so the view is kept here to remove that listener in unbind,
   * even after the activity's field is cleared.
   */
  private View getTimeView;

  public ChangePhoneNextUnbinder(final T activity, Finder finder, Object source) {
    this.target = activity;

    activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.editText = finder.findRequiredViewAsType(source, R.id.code_text, "field 'editText'", VerificationCodeEditText.class);
    activity.phoneNumber = finder.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'phoneNumber'", TextView.class);
    activity.second = finder.findRequiredViewAsType(source, R.id.tv_second, "field 'second'", TextView.class);
    View view;
    // One lookup serves both the getTime field and the click handler; castView then checks that
    // the view is a TextView.
    view = finder.findRequiredView(source, R.id.tv_get_time, "field 'getTime' and method 'getTimeClick'");
    activity.getTime = finder.castView(view, R.id.tv_get_time, "field 'getTime'", TextView.class);
    getTimeView = view;
    // DebouncingOnClickListener suppresses rapid repeated taps, so a quick burst of clicks reaches
    // getTimeClick once.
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
    getTimeView = null;

    this.target = null;
  }
}
