/*
 * Binds only the toolbar of the product contract screen into its activity. unbind clears that
 * field and the binder's activity reference, and a second unbind throws IllegalStateException.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.support.v7.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class ProductContractActivityBinder<T extends ProductContractActivity> implements Unbinder {
  protected T activity;


  public ProductContractActivityBinder(final T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    T activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    activity.toolbar = null;


    this.activity = null;
  }
}
