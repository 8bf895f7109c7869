/*
 * Fills the password-recovery activity's toolbar, phone CheckEditText and next-button fields from
 * the source, and routes taps on the button to nextClick through a debouncing listener. unbind
 * must follow construction exactly once: it nulls the three fields, removes the listener through
 * the saved nextView and clears target.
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

/**
 * Binds the phone entry for password recovery. btn_next is both a field and the nextClick
 * trigger.
 */
public class ForgetPasswordActivityBinder<T extends ForgetPasswordActivity> implements Unbinder {
  protected T target;

  /**
   * This is the same view as target.btnNext, kept separately because unbind nulls btnNext before
   * detaching the listener.
   */
  private View nextView;

  public ForgetPasswordActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.checkEditText = finder.findRequiredViewAsType(source, R.id.et_phone, "field 'checkEditText'", CheckEditText.class);
    View view;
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
    target.checkEditText = null;
    target.btnNext = null;

    nextView.setOnClickListener(null);
    nextView = null;

    this.target = null;
  }
}
