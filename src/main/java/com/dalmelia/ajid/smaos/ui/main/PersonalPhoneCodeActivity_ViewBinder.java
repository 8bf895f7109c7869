/*
 * Butter Knife entry point for PersonalPhoneCodeActivity: bind returns a new
 * PersonalPhoneCodeBinding built from the target, finder and source.
 */
package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalPhoneCodeActivity_ViewBinder implements ViewBinder<PersonalPhoneCodeActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalPhoneCodeActivity target, Object source) {
    return new PersonalPhoneCodeBinding<>(target, finder, source);
  }
}
