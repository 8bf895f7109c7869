/*
 * Fills nine view fields of a TransactionDetailActivity, a toolbar and eight text views, from its
 * layout, and clears them again on unbind. Each lookup goes through the Finder by id with the
 * field name as its error label, so a missing or wrongly typed view stops construction. unbind
 * must follow construction once; it nulls every bound field and then the target reference.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class TransactionDetailActivityUnbinder<T extends TransactionDetailActivity> implements Unbinder {
  protected T target;

  public TransactionDetailActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The quoted name labels this field in the Finder's error message, so keep it in step with the
    // field name when renaming.
    target.tvProduct = finder.findRequiredViewAsType(source, R.id.tv_product, "field 'tvProduct'", TextView.class);
    target.tvMoney = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tv_pay_real = finder.findRequiredViewAsType(source, R.id.tv_pay_real, "field 'tv_pay_real'", TextView.class);
    target.tv_description_real = finder.findRequiredViewAsType(source, R.id.tv_description_real, "field 'tv_description_real'", TextView.class);
    target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_creatTime_real = finder.findRequiredViewAsType(source, R.id.tv_creatTime_real, "field 'tv_creatTime_real'", TextView.class);
    target.tv_order_real = finder.findRequiredViewAsType(source, R.id.tv_order_real, "field 'tv_order_real'", TextView.class);
    target.tv_status = finder.findRequiredViewAsType(source, R.id.tv_status, "field 'tv_status'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind, because the target is cleared at the end of this method.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.tvProduct = null;
    target.tvMoney = null;
    target.tv_pay_real = null;
    target.tv_description_real = null;
    target.tv_time = null;
    target.tv_creatTime_real = null;
    target.tv_order_real = null;
    target.tv_status = null;

    this.target = null;
  }
}
