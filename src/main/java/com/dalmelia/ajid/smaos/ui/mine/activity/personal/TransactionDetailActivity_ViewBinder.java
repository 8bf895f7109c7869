package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Entry point for TransactionDetailActivity. bind casts the target and createBinding returns the
 * TransactionDetailActivityUnbinder for its views.
 */
public final class TransactionDetailActivity_ViewBinder implements ViewBinder {
    @Override
    public Unbinder bind(Finder finder, Object target, Object source) {
        return createBinding(finder, (TransactionDetailActivity) target, source);
    }

    public Unbinder createBinding(Finder finder, TransactionDetailActivity target, Object source) {
        return new TransactionDetailActivityUnbinder<>(target, finder, source);
    }
}
