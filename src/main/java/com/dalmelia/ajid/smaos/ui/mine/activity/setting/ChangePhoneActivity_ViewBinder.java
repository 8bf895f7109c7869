/*
 * Butter Knife entry point for ChangePhoneActivity: bind delegates to createUnbinder, which
 * returns a new ChangePhoneUnbinder for the target; unbind on that result releases the bindings.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneActivity_ViewBinder implements ViewBinder<ChangePhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePhoneActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ChangePhoneActivity target, Object source) {
    return new ChangePhoneUnbinder<>(target, finder, source);
  }
}
