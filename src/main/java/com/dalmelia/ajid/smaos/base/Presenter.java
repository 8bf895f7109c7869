/*
 * Lifecycle contract: a view attaches when its screen is built and detaches when it is torn down.
 */
package com.dalmelia.ajid.smaos.base;

/**
 * Presenter：
 *
 *
 */

public interface Presenter<T extends MvpView> {

    void attachView(T view);//关联view

    void detachView();

}
