/*
 * Butter Knife entry point for PersonalInfomationActivity: bind passes the target, finder and
 * source to a new PersonalInfomationActivityBinder and returns it.
 */
package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalInfomationActivity_ViewBinder implements ViewBinder<PersonalInfomationActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalInfomationActivity target, Object source) {
    return new PersonalInfomationActivityBinder<>(target, finder, source);
  }
}
