/*
 * Implements ButterKnife's ViewBinder for PersonalRevisePhoneActivity, building and returning the
 * Unbinder that does the binding from the given finder and source.
 */
package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalRevisePhoneActivity_ViewBinder implements ViewBinder<PersonalRevisePhoneActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalRevisePhoneActivity target, Object source) {
    return new PersonalRevisePhoneBinding<>(target, finder, source);
  }
}
