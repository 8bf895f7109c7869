/*
 * ButterKnife's entry point for BankMainFragment: bind forwards to bindFragment, which returns the
 * unbinder that both assigns the views and later clears them.
 */
package com.dalmelia.ajid.smaos.ui.bank.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class BankMainFragment_ViewBinder implements ViewBinder<BankMainFragment> {
  @Override
  public Unbinder bind(Finder finder, BankMainFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, BankMainFragment target, Object source) {
    return new BankMainFragmentUnbinder<>(target, finder, source);
  }
}
