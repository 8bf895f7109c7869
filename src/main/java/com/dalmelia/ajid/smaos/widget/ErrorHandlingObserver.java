/*
 * Passes each item of a reactive stream to the subclass's onResult and turns any error into calls
 * on the MvpView given at construction. Completion does nothing, and with a null view errors are
 * dropped.
 */
package com.dalmelia.ajid.smaos.widget;

import android.text.TextUtils;

import retrofit2.HttpException;

import com.dalmelia.ajid.smaos.base.MvpView;
import com.dalmelia.ajid.smaos.util.Logger;

import java.net.ConnectException;

public abstract class ErrorHandlingObserver<T> extends io.reactivex.subscribers.DisposableSubscriber<T> {

    private MvpView errorView;
    private boolean showError = true;
    private String errorMessage;


    protected ErrorHandlingObserver(MvpView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void onError(Throwable throwable) {

        if (errorView == null) {
            return;
        }

        // A non-empty errorMessage takes precedence over every other branch and only shows a
        // toast; loading is not hidden in this case.
        if (errorMessage != null && !TextUtils.isEmpty(errorMessage)) {
            errorView.showToast(errorMessage);
        } else if ("HTTP 411 ".equals(throwable.getLocalizedMessage())) {
            errorView.hideLoading();
            errorView.goLogin();
            Logger.d(throwable.toString());
        } else if (throwable instanceof HttpException) {
            errorView.hideLoading();
            errorView.showHttpError();

        } else if (throwable instanceof ConnectException) {
            errorView.hideLoading();
            errorView.showHttpError();

        } else {
            errorView.hideLoading();
            errorView.showHttpError();
            Logger.d(throwable.toString());
        }

    }

    @Override
    public void onNext(T t) {
        onResult(t);
    }

    public abstract void onResult(T t);

    @Override
    public void onComplete() {
    }
}
