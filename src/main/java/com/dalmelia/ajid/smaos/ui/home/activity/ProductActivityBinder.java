/*
 * Wires the product detail screen. The constructor resolves each required view by id and assigns
 * it to the matching activity field, including the tab layout, view pager and CirclePercentBar. It
 * registers a single click handler on the confirm button that calls confirmClick. The Finder
 * throws during construction if any listed id is missing, so the layout must contain all of them.
 * unbind nulls every field it set and detaches the listener, and the binder cannot be used after
 * that.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.flyco.tablayout.CommonTabLayout;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.widget.CirclePercentBar;

public class ProductActivityBinder<T extends ProductActivity> implements Unbinder {
  protected T activity;

  /**
   * The confirm button is the only view with a listener, so it is the only view this binder keeps
   * for unbind.
   */
  private View confirmView;

  public ProductActivityBinder(final T activity, Finder finder, Object source) {
    this.activity = activity;

    activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    activity.tv_start_money = finder.findRequiredViewAsType(source, R.id.tv_start_money, "field 'tv_start_money'", TextView.class);
    activity.tv_limitTime = finder.findRequiredViewAsType(source, R.id.tv_limitTime, "field 'tv_limitTime'", TextView.class);
    activity.tv_level = finder.findRequiredViewAsType(source, R.id.tv_level, "field 'tv_level'", TextView.class);
    activity.tv_start_stop = finder.findRequiredViewAsType(source, R.id.tv_start_stop, "field 'tv_start_stop'", TextView.class);
    activity.tv_repaymentMode = finder.findRequiredViewAsType(source, R.id.tv_repaymentMode, "field 'tv_repaymentMode'", TextView.class);
    activity.tv_productType = finder.findRequiredViewAsType(source, R.id.tv_productType, "field 'tv_productType'", TextView.class);
    activity.tv_earningsRule = finder.findRequiredViewAsType(source, R.id.tv_earningsRule, "field 'tv_earningsRule'", TextView.class);
    activity.tvPortion = finder.findRequiredViewAsType(source, R.id.tv_portion, "field 'tvPortion'", TextView.class);
    activity.tvLimitMoney = finder.findRequiredViewAsType(source, R.id.tv_limitMoney, "field 'tvLimitMoney'", TextView.class);
    activity.circlePercentBar = finder.findRequiredViewAsType(source, R.id.circle_bar, "field 'circlePercentBar'", CirclePercentBar.class);
    // This view fills two roles, so it is found once and reused. The description string names both
    // the field and the method, and it appears in the error if the id is absent.
    confirmView = finder.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'confirmClick'");
    // castView checks that the found view is a Button before storing it. The button receives the
    // listener below, so the field and the click target are always the same view.
    activity.btnConfirm = finder.castView(confirmView, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    // DebouncingOnClickListener drops repeat clicks that arrive before the main loop has handled
    // the first, so a double tap calls confirmClick once.
    confirmView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        activity.confirmClick();
      }
    });
    activity.tabLayout = finder.findRequiredViewAsType(source, R.id.tab, "field 'tabLayout'", CommonTabLayout.class);
    activity.mViewPager = finder.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    activity.tv_description = finder.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    activity.textProduct = finder.findRequiredViewAsType(source, R.id.ll_text_product, "field 'textProduct'", LinearLayout.class);
    activity.imageProduct = finder.findRequiredViewAsType(source, R.id.ll_image_product, "field 'imageProduct'", LinearLayout.class);
    activity.llImage = finder.findRequiredViewAsType(source, R.id.ll_image, "field 'llImage'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T activity = this.activity;
    // Guards against a second unbind: the first call sets this.activity to null at its end.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");

    activity.toolbar = null;
    activity.tv_title = null;
    activity.tv_start_money = null;
    activity.tv_limitTime = null;
    activity.tv_level = null;
    activity.tv_start_stop = null;
    activity.tv_repaymentMode = null;
    activity.tv_productType = null;
    activity.tv_earningsRule = null;
    activity.tvPortion = null;
    activity.tvLimitMoney = null;
    activity.circlePercentBar = null;
    activity.btnConfirm = null;
    activity.tabLayout = null;
    activity.mViewPager = null;
    activity.tv_description = null;
    activity.textProduct = null;
    activity.imageProduct = null;
    activity.llImage = null;

    // Removing the listener drops the anonymous handler, which holds the activity through the
    // final constructor parameter, so the view no longer references the activity.
    confirmView.setOnClickListener(null);
    confirmView = null;

    this.activity = null;
  }
}
