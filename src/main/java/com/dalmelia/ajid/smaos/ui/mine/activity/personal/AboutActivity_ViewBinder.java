/*
 * Butter Knife entry point for AboutActivity. bind casts the untyped target and passes it to
 * createBinding, which returns an AboutActivityBinding that the caller later unbinds.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AboutActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinding(finder, (AboutActivity) target, source);
    }

    public Unbinder createBinding(Finder finder, AboutActivity target, Object source) {
        return new AboutActivityBinding<>(target, finder, source);
    }
}
