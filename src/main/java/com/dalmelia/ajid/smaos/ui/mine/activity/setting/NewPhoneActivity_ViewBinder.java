/*
 * Butter Knife entry point for NewPhoneActivity: bind delegates to createUnbinder, which returns a
 * new NewPhoneUnbinder for the target to later release its bindings.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewPhoneActivity_ViewBinder implements ViewBinder<NewPhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, NewPhoneActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, NewPhoneActivity target, Object source) {
    return new NewPhoneUnbinder<>(target, finder, source);
  }
}
