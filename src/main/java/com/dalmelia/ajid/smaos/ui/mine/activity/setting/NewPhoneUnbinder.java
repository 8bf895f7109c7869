/*
 * Binds NewPhoneActivity's toolbar, CheckEditText phone field and next button, and sends
 * next-button taps to nextClick through a debouncing listener. The button view is stored here as
 * well as in the activity's btnNext field, because unbind nulls the activity field before it
 * detaches the listener. unbind may be called once; a second call throws IllegalStateException.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.widget.CheckEditText;

public class NewPhoneUnbinder<T extends NewPhoneActivity> implements Unbinder {
  protected T target;

  private View btnNextView;

  public NewPhoneUnbinder(final T activity, Finder finder, Object source) {
    this.target = activity;

    activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.checkEditText = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'checkEditText'", CheckEditText.class);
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
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.checkEditText = null;
    target.btnNext = null;

    // Removing the listener drops the anonymous listener's captured reference to the activity.
    btnNextView.setOnClickListener(null);
    btnNextView = null;

    this.target = null;
  }
}
