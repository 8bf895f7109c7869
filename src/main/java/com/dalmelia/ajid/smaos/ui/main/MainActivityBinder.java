/*
 * Binds the main screen's NoScrollViewPager, DrawerLayout and NavigationView into activity fields
 * and sets no click listeners. unbind therefore only nulls those three fields and the target.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ui.mine.util.NoScrollViewPager;

public class MainActivityBinder<T extends MainActivity> implements Unbinder {
  protected T target;

  public MainActivityBinder(T target, Finder finder, Object source) {
    this.target = target;

    target.mViewPager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", NoScrollViewPager.class);
    target.mDrawerLayout = finder.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.navigationView = finder.findRequiredViewAsType(source, R.id.navigation, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind is single-use: after the first call target is null, and any later call throws
    // IllegalStateException instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mViewPager = null;
    target.mDrawerLayout = null;
    target.navigationView = null;

    this.target = null;
  }
}
