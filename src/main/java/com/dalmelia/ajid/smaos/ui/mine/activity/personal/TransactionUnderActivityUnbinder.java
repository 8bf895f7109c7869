/*
 * Binds the toolbar and two text views of a TransactionUnderActivity; the fields product and money
 * take the tv_product and tv_money ids. unbind nulls those three fields and the target, and throws
 * if it is called twice.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class TransactionUnderActivityUnbinder<T extends TransactionUnderActivity> implements Unbinder {
  protected T target;

  public TransactionUnderActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.product = finder.findRequiredViewAsType(source, R.id.tv_product, "field 'product'", TextView.class);
    target.money = finder.findRequiredViewAsType(source, R.id.tv_money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when unbind runs after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.product = null;
    target.money = null;

    this.target = null;
  }
}
