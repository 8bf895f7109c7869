/*
 * Butter Knife view binder for PayActivity: bind casts the untyped target, so any other object
 * throws ClassCastException, then bindActivity returns a PayActivityUnbinder built from target,
 * finder and source.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PayActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (PayActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, PayActivity target, Object source) {
    return new PayActivityUnbinder<>(target, finder, source);
  }
}
