/*
 * Butter Knife entry point for PersonalPasswordActivity: bind returns a new
 * PersonalPasswordActivityBinder built from the target, finder and source.
 */
package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalPasswordActivity_ViewBinder implements ViewBinder<PersonalPasswordActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalPasswordActivity target, Object source) {
    return new PersonalPasswordActivityBinder<>(target, finder, source);
  }
}
