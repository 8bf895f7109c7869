/*
 * Butter Knife entry point for ChangePhoneNextActivity: bind hands off to createUnbinder, which
 * returns a new ChangePhoneNextUnbinder for the target; unbind on the result releases the
 * bindings.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ChangePhoneNextActivity_ViewBinder implements ViewBinder<ChangePhoneNextActivity> {
  @Override
  public Unbinder bind(Finder finder, ChangePhoneNextActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, ChangePhoneNextActivity target, Object source) {
    return new ChangePhoneNextUnbinder<>(target, finder, source);
  }
}
