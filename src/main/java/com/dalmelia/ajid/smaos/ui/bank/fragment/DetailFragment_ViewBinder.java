/*
 * ButterKnife's entry point for DetailFragment: bind forwards to bindFragment, which returns the
 * unbinder that assigns the views and later clears them.
 */
package com.dalmelia.ajid.smaos.ui.bank.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class DetailFragment_ViewBinder implements ViewBinder<DetailFragment> {
  @Override
  public Unbinder bind(Finder finder, DetailFragment target, Object source) {
    return bindFragment(finder, target, source);
  }

  public Unbinder bindFragment(Finder finder, DetailFragment target, Object source) {
    return new DetailFragmentUnbinder<>(target, finder, source);
  }
}
