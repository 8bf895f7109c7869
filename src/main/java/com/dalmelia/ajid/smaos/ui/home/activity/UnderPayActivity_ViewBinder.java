/*
 * Entry point through which ButterKnife binds an UnderPayActivity. bind passes the finder, target
 * and source to createUnbinder, which returns a new UnderPayActivityBinder that the caller keeps
 * as the Unbinder.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UnderPayActivity_ViewBinder implements ViewBinder<UnderPayActivity> {
  @Override
  public Unbinder bind(Finder finder, UnderPayActivity target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, UnderPayActivity target, Object source) {
    return new UnderPayActivityBinder<>(target, finder, source);
  }
}
