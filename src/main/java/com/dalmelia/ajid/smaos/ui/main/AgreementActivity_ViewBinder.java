package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds an AgreementActivity by casting the source. Passing any other type throws
 * ClassCastException.
 */
public final class AgreementActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object source, Object unbinder) {
    return bindActivity(finder, (AgreementActivity) source, unbinder);
  }

  public Unbinder bindActivity(Finder finder, AgreementActivity target, Object unbinder) {
    // The actual view binding is done by AgreementActivityBinder.
    return new AgreementActivityBinder<>(target, finder, unbinder);
  }
}
