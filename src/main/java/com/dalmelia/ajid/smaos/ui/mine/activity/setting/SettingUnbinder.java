/*
 * Binds SettingActivity's toolbar and connects three views to its click methods: change phone,
 * reset and logout. None of the three clickable views is stored on the activity, so this binder
 * keeps each one to remove its listener in unbind. The local view variable is reused for each
 * lookup, and each listener is attached right after its own lookup. unbind runs once; after that
 * target is null and a repeat call throws.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.dalmelia.ajid.smaos.R;

public class SettingUnbinder<T extends SettingActivity> implements Unbinder {
  protected T target;

  private View changePhoneView;

  private View resetView;

  private View logoutView;

  public SettingUnbinder(final T activity, Finder finder, Object source) {
    this.target = activity;

    activity.toolbar = finder.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    View view;
    view = finder.findRequiredView(source, R.id.tv_changephone, "method 'changePhoneClick'");
    changePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.changePhoneClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_reset, "method 'resetClick'");
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.resetClick();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_logout, "method 'logoutClick'");
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.logoutClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Only the toolbar is an activity field here; the three clickable views are cleared below from
    // this binder's own fields.
    target.toolbar = null;

    changePhoneView.setOnClickListener(null);
    changePhoneView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;

    this.target = null;
  }
}
