/*
 * Binds PersonalFinshReviseActivity for ButterKnife by handing target, finder and source to a new
 * PersonalFinshReviseActivityBinder, which is returned as the Unbinder.
 */
package com.dalmelia.ajid.smaos.ui.main;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PersonalFinshReviseActivity_ViewBinder implements ViewBinder<PersonalFinshReviseActivity> {
  @Override
  public Unbinder bind(Finder finder, PersonalFinshReviseActivity target, Object source) {
    return new PersonalFinshReviseActivityBinder<>(target, finder, source);
  }
}
