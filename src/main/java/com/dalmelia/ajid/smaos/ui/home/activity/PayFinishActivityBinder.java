/*
 * Connects the pay-finish screen's layout to its activity. The constructor looks up the toolbar,
 * image and amount views and stores them in the activity's fields. It then attaches click handlers
 * to three more views that forward to finishClick, TransactionClick and ProductClick. unbind
 * reverses all of it and may run only once per binder, because it clears the activity reference it
 * checks.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class PayFinishActivityBinder<T extends PayFinishActivity> implements Unbinder {
  protected T activity;

  /**
   * Only these three views are kept here, because unbind must detach their listeners; the other
   * views live only in the activity's fields.
   */
  private View finishView;
  private View transactionView;
  private View productView;

  public PayFinishActivityBinder(final T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.imageView = finder.findRequiredViewAsType(source, R.id.iv_pay, "field 'imageView'", ImageView.class);
    activity.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    finishView = finder.findRequiredView(source, R.id.tv_finish, "method 'finishClick'");
    // ButterKnife's DebouncingOnClickListener ignores repeat clicks that arrive before the main
    // loop has handled the first one, so a quick double tap calls the handler once.
    finishView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.finishClick();
      }
    });
    transactionView = finder.findRequiredView(source, R.id.tv_transaction, "method 'TransactionClick'");
    transactionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.TransactionClick();
      }
    });
    productView = finder.findRequiredView(source, R.id.tv_product, "method 'ProductClick'");
    productView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.ProductClick();
      }
    });
  }

  @Override
  public void unbind() {
    T activity = this.activity;
    // A second call fails here because the first call nulls this.activity at its end.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    activity.toolbar = null;
    activity.imageView = null;
    activity.tvMoney = null;

    finishView.setOnClickListener(null);
    finishView = null;
    transactionView.setOnClickListener(null);
    transactionView = null;
    productView.setOnClickListener(null);
    productView = null;

    this.activity = null;
  }
}
