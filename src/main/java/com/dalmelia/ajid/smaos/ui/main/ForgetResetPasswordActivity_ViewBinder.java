/*
 * Binds ForgetResetPasswordActivity for ButterKnife by passing target, finder and source to a new
 * ForgetResetPasswordActivityBinder, which is returned as the Unbinder.
 */
package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetResetPasswordActivity_ViewBinder implements ViewBinder<ForgetResetPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetResetPasswordActivity target, Object source) {
    return new ForgetResetPasswordActivityBinder<>(target, finder, source);
  }
}
