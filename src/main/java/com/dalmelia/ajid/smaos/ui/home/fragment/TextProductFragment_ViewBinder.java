/*
 * Gives ButterKnife the binding for TextProductFragment: each bind call creates a
 * TextProductFragmentUnbinder, which fills the fragment's view fields at once, and returns it for
 * a later unbind.
 */
package com.dalmelia.ajid.smaos.ui.home.fragment;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TextProductFragment_ViewBinder implements ViewBinder<TextProductFragment> {
  @Override
  public Unbinder bind(Finder finder, TextProductFragment target, Object source) {
    return new TextProductFragmentUnbinder<>(target, finder, source);
  }
}
