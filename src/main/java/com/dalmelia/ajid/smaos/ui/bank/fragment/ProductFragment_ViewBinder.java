/*
 * ButterKnife's entry point for ProductFragment: bind forwards to bindFragment, which returns the
 * unbinder that assigns the views and later clears them.
 */
package com.dalmelia.ajid.smaos.ui.bank.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductFragment_ViewBinder implements ViewBinder<ProductFragment> {
  @Override
  public Unbinder bind(Finder finder, ProductFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, ProductFragment target, Object source) {
    return new ProductFragmentUnbinder<>(target, finder, source);
  }
}
