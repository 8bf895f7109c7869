/*
 * Connects a MobilePayActivity to its views. The constructor looks up the toolbar, the amount text
 * and the identity, bank-card and name inputs, and stores them in the activity's fields. It also
 * routes taps on the pay button to PayClick. unbind reverses all of this, and only one call to it
 * is allowed.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class MobilePayActivityUnbinder<T extends MobilePayActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the click listener, because that listener holds a reference to the
   * target.
   */
  private View payButton;

  public MobilePayActivityUnbinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", TextView.class);
    target.identify = finder.findRequiredViewAsType(source, R.id.et_identify, "field 'identify'", EditText.class);
    target.bankcard = finder.findRequiredViewAsType(source, R.id.et_bankcard, "field 'bankcard'", EditText.class);
    target.name = finder.findRequiredViewAsType(source, R.id.et_name, "field 'name'", EditText.class);
    payButton = finder.findRequiredView(source, R.id.btn_pay, "method 'PayClick'");
    // ButterKnife's debouncing listener ignores taps that come right after one it has just
    // handled, so a quick double tap calls PayClick once.
    payButton.setOnClickListener(new DebouncingOnClickListener(){
      @Override
      public void doClick(View view ){
        target.PayClick();
      }
    });

  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.money = null;
    target.identify = null;
    target.bankcard = null;
    target.name = null;

    payButton.setOnClickListener(null);
    payButton = null;
    this.target = null;
  }
}
