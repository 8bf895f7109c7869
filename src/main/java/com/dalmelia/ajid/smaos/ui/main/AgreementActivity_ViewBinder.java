package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds an AgreementActivity by casting the target. Passing any other type throws
 * ClassCastException.
 */
public final class AgreementActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (AgreementActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, AgreementActivity target, Object source) {
    // The actual view binding is done by AgreementActivityBinder.
    return new AgreementActivityBinder<>(target, finder, source);
  }
}
