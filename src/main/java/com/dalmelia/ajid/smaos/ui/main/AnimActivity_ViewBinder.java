package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds an AnimActivity by casting the source. Any other type throws ClassCastException.
 */
public final class AnimActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return bindActivity(finder, (AnimActivity) source, unbinder);
  }

  public Unbinder bindActivity(Finder finder, AnimActivity target, Object unbinder) {
    return new AnimActivityBinder<>(target, finder, unbinder);
  }
}
