/*
 * Butter Knife view binder for MobilePayActivity: bind casts the untyped target, so any other
 * object throws ClassCastException, then bindActivity returns a MobilePayActivityUnbinder built
 * from target, finder and source.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MobilePayActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (MobilePayActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, MobilePayActivity target, Object source) {
    return new MobilePayActivityUnbinder<>(target, finder, source);
  }
}
