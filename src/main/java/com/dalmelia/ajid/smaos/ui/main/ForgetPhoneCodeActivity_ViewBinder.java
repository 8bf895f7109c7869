/*
 * Binds ForgetPhoneCodeActivity for ButterKnife by handing target, finder and source to a new
 * ForgetPhoneCodeActivityBinder, which is returned as the Unbinder.
 */
package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ForgetPhoneCodeActivity_ViewBinder implements ViewBinder<ForgetPhoneCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, ForgetPhoneCodeActivity target, Object source) {
    return new ForgetPhoneCodeActivityBinder<>(target, finder, source);
  }
}
