/*
 * Callbacks a presenter uses to drive its screen: toast, loading, network error and login.
 */
package com.dalmelia.ajid.smaos.base;

/**
 * MVPView：
 */

public interface MvpView {

    void showToast(String msg);

    void showLoading();

    void showHttpError();

    void hideLoading();

    void goLogin();

}
