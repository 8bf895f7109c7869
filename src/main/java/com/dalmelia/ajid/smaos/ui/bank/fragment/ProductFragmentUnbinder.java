/*
 * Wires ProductFragment's bound views: the constructor looks up the list, the refresh layout and
 * the frame layout in source through the Finder and assigns them to the target. unbind nulls the
 * same three fields and drops the target, so it may run only once.
 */
package com.dalmelia.ajid.smaos.ui.bank.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ProductFragmentUnbinder<T extends ProductFragment> implements Unbinder {
  protected T target;

  public ProductFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The layout id is recycleView, spelled unlike the field; the lookup throws if that id or the
    // expected view type is missing.
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recycleView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.frameLayout = finder.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind clears target on its way out, so a second unbind is caught here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.refreshLayout = null;
    target.frameLayout = null;

    this.target = null;
  }
}
