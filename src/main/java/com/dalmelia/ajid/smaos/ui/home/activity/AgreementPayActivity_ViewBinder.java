/*
 * Butter Knife view binder for AgreementPayActivity: bind casts the untyped target, so any other
 * object throws ClassCastException, then bindActivity returns an AgreementPayActivityUnbinder
 * built from target, finder and source.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AgreementPayActivity_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(Finder finder, Object target, Object source) {
    return bindActivity(finder, (AgreementPayActivity) target, source);
  }

  public Unbinder bindActivity(Finder finder, AgreementPayActivity target, Object source) {
    return new AgreementPayActivityUnbinder<>(target, finder, source);
  }
}
