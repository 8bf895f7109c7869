/*
 * Butter Knife entry point for ChangePhonePasswordActivity: bind delegates to createUnbinder,
 * which returns a new ChangePhonePasswordUnbinder for the target, the handle later used to release
 * its bindings.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhonePasswordActivity_ViewBinder implements ViewBinder<ChangePhonePasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePhonePasswordActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ChangePhonePasswordActivity target, Object source) {
    return new ChangePhonePasswordUnbinder<>(target, finder, source);
  }
}
