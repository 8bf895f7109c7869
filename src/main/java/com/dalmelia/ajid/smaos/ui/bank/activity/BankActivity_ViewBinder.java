/*
 * Binds a BankActivity by building a BankActivityUnbinder, which does every lookup, and returns it
 * so the fields can be cleared later.
 */
package com.dalmelia.ajid.smaos.ui.bank.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankActivity_ViewBinder implements ViewBinder<BankActivity> {
  @Override
  public Unbinder bind(Finder finder, BankActivity target, Object source) {
    return new BankActivityUnbinder<>(target, finder, source);
  }
}
