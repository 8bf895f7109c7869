/*
 * Hands the target to a new ResetUnbinder, whose constructor binds the views and the next-button
 * click.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ResetActivity_ViewBinder implements ViewBinder<ResetActivity> {
  @Override
  public Unbinder bind(Finder finder, ResetActivity target, Object source) {
    return new ResetUnbinder<>(target, finder, source);
  }
}
