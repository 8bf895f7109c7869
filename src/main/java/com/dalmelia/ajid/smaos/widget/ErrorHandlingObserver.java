package com.dalmelia.ajid.smaos.widget;

import android.text.TextUtils;

import c.h;

import com.dalmelia.ajid.smaos.base.MvpView;
import com.dalmelia.ajid.smaos.util.Logger;

import java.net.ConnectException;

/**
 * Subclasses supply the success callback; this class only routes errors to the view and ignores
 * completion.
 */
public abstract class ErrorHandlingObserver<T> extends a.a.j.a_2<T> {

    private MvpView errorView;
    private boolean showError = true;
    private String errorMessage;


    protected ErrorHandlingObserver(MvpView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void c(Throwable throwable) {

        // Without a view every error is dropped without logging.
        if (errorView == null) {
            return;
        }

        if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
            errorView.showToast(errorMessage);
        } else if ("HTTP 411 ".equals(throwable.getLocalizedMessage())) {
            // Needs the exact message text, trailing space included; any other wording reaches a
            // later branch.
            errorView.hideLoading();
            errorView.goLogin();
            Logger.d(throwable.toString());
        } else if (throwable instanceof h) {
            errorView.hideLoading();
            errorView.showHttpError();

        } else if (throwable instanceof ConnectException) {
            errorView.hideLoading();
            errorView.showHttpError();

        } else {
            errorView.showHttpError();
            Logger.d(throwable.toString());
        }

    }

    @Override
    public void onComplete() {
    }
}
