/*
 * Handles the password change for EditPwdContract.View. editPwd builds the repository request,
 * composes RxSchedulers.ioToMainTransformer onto it and passes the subscribed observer to
 * addDisposable from BasePresenter.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.contract.EditPwdContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for the password reset screen. Each call issues one editPwd request.
 */
public class ResetPresenter extends BasePresenter<EditPwdContract.View> implements EditPwdContract.Presenter {
    /**
     * Assigned once in the injected constructor and used by every editPwd call.
     */
    private ForwardingShopApi repository;

    @Inject
    ResetPresenter(ForwardingShopApi repository) {
        this.repository = repository;
    }

    /**
     * Repeated calls are not merged. Each one sends its own request and adds its own observer.
     */
    @Override
    public void editPwd(String oldPwd, String newPwd) {
        // oldPwd and newPwd are passed through without checks. showLoading runs on subscription,
        // and only a successful Result reaches onResetResult. Errors go to ErrorHandlingObserver.
        addDisposable(repository.editPwd(oldPwd, newPwd)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Forwards to the helper below, which belongs to this Consumer and runs
                        // only through accept.
                        onSubscribe(subscription);
                    }

                    public void onSubscribe(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result>(this.view) {
                    public void onSuccess(Result result) {
                        onResult(result);
                    }

                    public void onResult(Result result) {
                        // The outer-class qualifier picks the presenter's view rather than any
                        // view member of ErrorHandlingObserver.
                        ResetPresenter.this.view.onResetResult(result);
                    }
                })
        );
    }
}
