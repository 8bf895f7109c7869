package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point for TransactionActivity. bind casts the target and createBinding returns the
 * TransactionActivityUnbinder that binds its views.
 */
public final class TransactionActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinding(finder, (TransactionActivity) target, source);
    }

    public Unbinder createBinding(Finder finder, TransactionActivity target, Object source) {
        return new TransactionActivityUnbinder<>(target, finder, source);
    }
}
