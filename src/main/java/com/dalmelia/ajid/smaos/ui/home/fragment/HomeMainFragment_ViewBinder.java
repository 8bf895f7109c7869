/*
 * Gives ButterKnife the binding for HomeMainFragment: each bind call creates a
 * HomeMainFragmentUnbinder, which fills the fragment's view fields at once, and returns it for a
 * later unbind.
 */
package com.dalmelia.ajid.smaos.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeMainFragment_ViewBinder implements ViewBinder<HomeMainFragment> {
  @Override
  public Unbinder bind(Finder finder, HomeMainFragment target, Object source) {
    return new HomeMainFragmentUnbinder<>(target, finder, source);
  }
}
