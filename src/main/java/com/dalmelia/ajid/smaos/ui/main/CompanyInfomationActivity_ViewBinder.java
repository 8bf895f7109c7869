/*
 * Adapts ButterKnife's untyped ViewBinder entry point to CompanyInfomationActivity. bind casts and
 * delegates to bindActivity, which returns a new CompanyInfomationActivityBinder built from the
 * target, finder and source as the Unbinder.
 */
package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a CompanyInfomationActivity by casting the target. Any other type throws
 * ClassCastException.
 */
public final class CompanyInfomationActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (CompanyInfomationActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, CompanyInfomationActivity target,
      Object source) {
    return new CompanyInfomationActivityBinder<>(target, finder, source);
  }
}
