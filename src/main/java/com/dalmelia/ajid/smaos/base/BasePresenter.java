/*
 * Default presenter that holds the attached view and builds a CompositeDisposable lazily on the
 * first addDisposable. detachView drops the view and clears the subscriptions. clear disposes them
 * but keeps the container usable, so a later attach can add more.
 */
package com.dalmelia.ajid.smaos.base;

/**
 * BasePresenter
 *
 *
 */

public class BasePresenter<T extends MvpView> implements Presenter<T> {


    protected T view;

    protected io.reactivex.disposables.CompositeDisposable disposables;

    protected void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    protected void addDisposable(io.reactivex.disposables.Disposable disposable) {
        if (disposables == null) {
            disposables = new io.reactivex.disposables.CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
        clearDisposables();
    }


}
