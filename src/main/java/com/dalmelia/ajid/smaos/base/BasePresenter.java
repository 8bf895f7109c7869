package com.dalmelia.ajid.smaos.base;

/**
 * BasePresenter
 *
 *
 */

public class BasePresenter<T extends MvpView> implements Presenter<T> {


    protected T view;

    protected a.a.b.a_2 disposables;

    protected void clearDisposables() {
        if (disposables != null) {
            disposables.clear();
        }
    }

    protected void addDisposable(a.a.b.b_2 disposable) {
        // Created lazily, so clearDisposables does nothing until something has been added.
        if (disposables == null) {
            disposables = new a.a.b.a_2();
        }
        disposables.c(disposable);
    }

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    /**
     * After detaching, view is null, so async results arriving later must check it before use.
     */
    @Override
    public void detachView() {
        this.view = null;
        clearDisposables();
    }


}
