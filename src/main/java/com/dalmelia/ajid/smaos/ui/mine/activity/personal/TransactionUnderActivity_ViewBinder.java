package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point for TransactionUnderActivity. bind casts the target and createBinding returns the
 * TransactionUnderActivityUnbinder for its views.
 */
public final class TransactionUnderActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinding(finder, (TransactionUnderActivity) target, source);
    }

    public Unbinder createBinding(Finder finder, TransactionUnderActivity target, Object source) {
        return new TransactionUnderActivityUnbinder<>(target, finder, source);
    }
}
