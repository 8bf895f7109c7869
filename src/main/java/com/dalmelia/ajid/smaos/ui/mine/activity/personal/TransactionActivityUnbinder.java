/*
 * Fills the view fields of a TransactionActivity from its layout, and later clears them. The
 * constructor looks up five ids through the Finder, which fails if a view is missing or has the
 * wrong type. unbind nulls the same five fields and drops the target, so each should run once,
 * construction first.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class TransactionActivityUnbinder<T extends TransactionActivity> implements Unbinder {
  protected T target;

  public TransactionActivityUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBarLayout = finder.findRequiredViewAsType(source, R.id.appbar, "field 'appBarLayout'", AppBarLayout.class);
    target.layout = finder.findRequiredViewAsType(source, R.id.framelayout, "field 'layout'", FrameLayout.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.appBarLayout = null;
    target.layout = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    this.target = null;
  }
}
