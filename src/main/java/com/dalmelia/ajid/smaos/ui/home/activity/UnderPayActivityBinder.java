/*
 * Binds the under-pay screen. The toolbar and amount text go into the activity's fields, and the
 * back and transaction views get debounced click handlers that call backClick and
 * transactionClick. unbind clears the fields, removes both listeners and nulls the activity, so a
 * repeat call throws.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class UnderPayActivityBinder<T extends UnderPayActivity> implements Unbinder {
  protected T activity;

  /**
   * Kept only so unbind can remove their listeners.
   */
  private View backView;
  private View transactionView;

  public UnderPayActivityBinder(final T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    backView = finder.findRequiredView(source, R.id.btn_back, "method 'backClick'");
    backView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.backClick();
      }
    });
    transactionView = finder.findRequiredView(source, R.id.btn_transaction, "method 'transactionClick'");
    transactionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.transactionClick();
      }
    });
  }

  @Override
  public void unbind() {
    T activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    activity.toolbar = null;
    activity.tvMoney = null;

    // Removing each listener before dropping the view reference releases the activity held by the
    // anonymous handler.
    backView.setOnClickListener(null);
    backView = null;
    transactionView.setOnClickListener(null);
    transactionView = null;

    this.activity = null;
  }
}
