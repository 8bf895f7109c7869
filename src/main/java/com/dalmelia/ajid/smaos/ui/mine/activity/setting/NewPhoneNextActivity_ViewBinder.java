/*
 * Creates a NewPhoneNextUnbinder for the target; that constructor performs all view lookups and
 * click wiring.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewPhoneNextActivity_ViewBinder implements ViewBinder<NewPhoneNextActivity> {
  @Override
  public Unbinder bind(Finder finder, NewPhoneNextActivity target, Object source) {
    return new NewPhoneNextUnbinder<>(target, finder, source);
  }
}
