/*
 * Sets each of BankActivity's eight bound view fields when it is constructed, looking up each
 * view's id in source through the Finder. unbind nulls all eight fields again.
 */
package com.dalmelia.ajid.smaos.ui.bank.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.flyco.tablayout.CommonTabLayout;
import com.dalmelia.ajid.smaos.R;

public class BankActivityUnbinder<T extends BankActivity> implements Unbinder {
  protected T target;

  public BankActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type fails the binding, and the
    // quoted text names the field in that error.
    target.tabLayout = finder.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", CommonTabLayout.class);
    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_rate = finder.findRequiredViewAsType(source, R.id.tv_rate, "field 'tv_rate'", TextView.class);
    target.tv_belong = finder.findRequiredViewAsType(source, R.id.tv_belong, "field 'tv_belong'", TextView.class);
    target.tv_type = finder.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since the first one nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabLayout = null;
    target.mViewPager = null;
    target.toolbar = null;
    target.tv_title = null;
    target.tv_name = null;
    target.tv_rate = null;
    target.tv_belong = null;
    target.tv_type = null;

    // Dropping the reference frees the activity from this object and marks the bindings as
    // cleared.
    this.target = null;
  }
}
