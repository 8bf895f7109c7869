/*
 * Sends the password check for changing phone through ForwardingShopApi and reports back to
 * ChangePhonePasswordView. The request is composed with RxSchedulers.ioToMainTransformer and shows
 * loading when subscribed. Its Result then goes to an ErrorHandlingObserver whose success path
 * calls the view.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.contract.category.ChangePhonePasswordContract;
import com.dalmelia.ajid.smaos.contract.category.ChangePhonePasswordView;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for the phone change password check. Each verifyChangePhonePwd call issues one request.
 */
public class ChangePhonePasswordPresenter extends BasePresenter<ChangePhonePasswordView> implements ChangePhonePasswordContract {
    /**
     * Set once by the injected constructor and used by every request this presenter makes.
     */
    private ForwardingShopApi repository;

    @Inject
    ChangePhonePasswordPresenter(ForwardingShopApi repository) {
        this.repository = repository;
    }

    /**
     * pwd goes to verifyChangePhonePwd as given. showLoading runs on subscription, errors go to
     * ErrorHandlingObserver, and only a successful Result reaches onPasswordResult.
     */
    public void verifyChangePhonePwd(String pwd) {
        // The observer from subscribeWith goes to addDisposable. Calling this again starts a
        // second request alongside the first, since nothing here cancels an earlier one.
        addDisposable(repository.verifyChangePhonePwd(pwd)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // accept is the real doOnSubscribe callback. The onSubscribe method below
                        // is a plain helper of this Consumer and is reached only from here.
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
                        // The outer-class qualifier makes this the presenter's view rather than
                        // any view member inherited from ErrorHandlingObserver.
                        ChangePhonePasswordPresenter.this.view.onPasswordResult(result);
                    }
                })
        );
    }
}
