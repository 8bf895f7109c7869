package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds a CompanyInfomationActivity by casting the source. Any other type throws
 * ClassCastException.
 */
public final class CompanyInfomationActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return bindActivity(finder, (CompanyInfomationActivity) source, unbinder);
  }

  public Unbinder bindActivity(Finder finder, CompanyInfomationActivity target,
      Object unbinder) {
    return new CompanyInfomationActivityBinder<>(target, finder, unbinder);
  }
}
