package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a ForgetPasswordActivity by casting the source. Any other type throws ClassCastException.
 */
public final class ForgetPasswordActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return bindActivity(finder, (ForgetPasswordActivity) source, unbinder);
  }

  public Unbinder bindActivity(Finder finder, ForgetPasswordActivity target, Object unbinder) {
    return new ForgetPasswordActivityBinder<>(target, finder, unbinder);
  }
}
