/*
 * Creates a SettingUnbinder, which binds the toolbar and the three click handlers of
 * SettingActivity.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingActivity_ViewBinder implements ViewBinder<SettingActivity> {
  @Override
  public Unbinder bind(Finder finder, SettingActivity target, Object source) {
    return new SettingUnbinder<>(target, finder, source);
  }
}
