/*
 * Butter Knife view binder for PayFinishActivity: bind casts the untyped target, so any other
 * object throws ClassCastException, then bindActivity returns a PayFinishActivityBinder built from
 * target, finder and source.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayFinishActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (PayFinishActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, PayFinishActivity target, Object source) {
    return new PayFinishActivityBinder<>(target, finder, source);
  }
}
