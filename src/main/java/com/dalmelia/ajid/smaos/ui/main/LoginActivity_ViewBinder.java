/*
 * Binds LoginActivity for ButterKnife by giving target, finder and source to a new
 * LoginActivityBinder, which is returned as the Unbinder.
 */
package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LoginActivity_ViewBinder implements ViewBinder<LoginActivity> {
  @Override
  public Unbinder bind(Finder finder, LoginActivity target, Object source) {
    return new LoginActivityBinder<>(target, finder, source);
  }
}
