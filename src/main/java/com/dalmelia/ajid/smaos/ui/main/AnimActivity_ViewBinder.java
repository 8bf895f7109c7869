package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds an AnimActivity by casting the target. Any other type throws ClassCastException.
 */
public final class AnimActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (AnimActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, AnimActivity target, Object source) {
    return new AnimActivityBinder<>(target, finder, source);
  }
}
