/*
 * Binds HomeMainFragment's view fields to views found by id in a source, wires the tab icon's
 * click to tabIconClick, and clears all of it in unbind. HomeMainFragment_ViewBinder creates it,
 * and the binding happens in the constructor. unbind may run only once.
 */
package com.dalmelia.ajid.smaos.ui.home.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeMainFragmentUnbinder<T extends HomeMainFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can detach the click listener after target.tabIcon has been set to null.
   */
  private View tabIconView;

  public HomeMainFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    target.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = finder.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.frameLayout = finder.findRequiredViewAsType(source, R.id.framelayout, "field 'frameLayout'", FrameLayout.class);
    // The icon is looked up once and used for both the tabIcon field and the click binding, so the
    // description string names both.
    View view = finder.findRequiredView(source, R.id.iv_tab_icon, "field 'tabIcon' and method 'tabIconClick'");
    target.tabIcon = finder.castView(view, R.id.iv_tab_icon, "field 'tabIcon'", ImageView.class);
    tabIconView = view;
    // DebouncingOnClickListener guards against rapid repeated clicks reaching tabIconClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.tabIconClick();
      }
    });
    target.refreshLayout = finder.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.banner = finder.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is cleared at the end of the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.toolbar = null;
    target.recyclerView = null;
    target.frameLayout = null;
    target.tabIcon = null;
    target.refreshLayout = null;
    target.banner = null;

    tabIconView.setOnClickListener(null);
    tabIconView = null;

    this.target = null;
  }
}
