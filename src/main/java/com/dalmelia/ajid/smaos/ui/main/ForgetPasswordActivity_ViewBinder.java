package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a ForgetPasswordActivity by casting the target. Any other type throws ClassCastException.
 */
public final class ForgetPasswordActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (ForgetPasswordActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, ForgetPasswordActivity target, Object source) {
    return new ForgetPasswordActivityBinder<>(target, finder, source);
  }
}
