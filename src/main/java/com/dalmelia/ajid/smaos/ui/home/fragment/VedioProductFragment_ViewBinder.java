/*
 * Gives ButterKnife the binding for VedioProductFragment: each bind call creates a
 * VedioProductFragmentUnbinder, which fills the player field at once, and returns it for a later
 * unbind.
 */
package com.dalmelia.ajid.smaos.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class VedioProductFragment_ViewBinder implements ViewBinder<VedioProductFragment> {
  @Override
  public Unbinder bind(Finder finder, VedioProductFragment target, Object source) {
    return new VedioProductFragmentUnbinder<>(target, finder, source);
  }
}
