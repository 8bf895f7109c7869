package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point for IncomeActivity. bind casts the target and createBinding returns a new
 * IncomeActivityBinding for it.
 */
public final class IncomeActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinding(finder, (IncomeActivity) target, source);
    }

    public Unbinder createBinding(Finder finder, IncomeActivity target, Object source) {
        return new IncomeActivityBinding<>(target, finder, source);
    }
}
