/*
 * Handles a phone number change: sendChangePhoneMessage requests a code for the given phone, and
 * verifyChangePhoneCode checks a code that was entered. Each method builds a Flowable chain
 * through RxSchedulers.ioToMainTransformer, shows loading in a doOnSubscribe consumer, builds an
 * ErrorHandlingObserver with the view, and hands the subscription to addDisposable. Nothing links
 * the two calls, so a verification can be sent without a preceding code request.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.contract.appinfo.ChangePhoneNextContract;
import com.dalmelia.ajid.smaos.contract.appinfo.ChangePhoneNextView;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for the phone change code screen. Each call starts its own request and passes the Result
 * wrapper to the view unchanged.
 */
public class ChangePhoneNextPresenter extends BasePresenter<ChangePhoneNextView> implements ChangePhoneNextContract {
    /**
     * Shared by both requests; assigned once in the constructor.
     */
    private ForwardingShopApi repository;

    /**
     * Package-private, so only code in this package can construct it directly.
     */
    @Inject
    ChangePhoneNextPresenter(ForwardingShopApi repository) {
        this.repository = repository;
    }

    @Override
    public void sendChangePhoneMessage(int type, String phone, String startTime) {

        // type, phone and startTime go to sendChangePhoneMessage without any checks. showLoading
        // runs on subscription, and only a successful Result reaches onSendCodeResult.
        addDisposable(repository.sendChangePhoneMessage(type, phone, startTime)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Delegates to the local onSubscribe, so the loading step sits in one
                        // place per chain.
                        onSubscribe(subscription);
                    }

                    // Reachable only through accept; showLoading runs once for every subscription.
                    public void onSubscribe(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<String>>(this.view) {
                    // No @Override: onSuccess only forwards to onResult, so either entry point
                    // ends in onSendCodeResult; the this.view passed to the observer was evaluated
                    // in the presenter, before the observer existed.
                    public void onSuccess(Result<String> result) {
                        onResult(result);
                    }

                    public void onResult(Result<String> result) {
                        // Qualified access makes sure the presenter's view is used rather than any
                        // observer member of the same name.
                        ChangePhoneNextPresenter.this.view.onSendCodeResult(result);
                    }
                })
        );
    }

    @Override
    public void verifyChangePhoneCode(String code) {
        // code goes to verifyChangePhoneCode as given. Nothing here disposes an earlier check
        // before a new one starts, so two quick checks can both reach onVerifyResult, in the
        // order they finish.
        addDisposable(repository.verifyChangePhoneCode(code)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        onSubscribe(subscription);
                    }

                    // Same loading step as in sendChangePhoneMessage, once per subscription.
                    public void onSubscribe(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result>(this.view) {
                    // Raw Result type, unlike the Result<String> of the send request, so the
                    // payload reaches the view untyped.
                    public void onSuccess(Result result) {
                        onResult(result);
                    }

                    public void onResult(Result result) {
                        // Reports through onVerifyResult, not the onSendCodeResult used for
                        // sending.
                        ChangePhoneNextPresenter.this.view.onVerifyResult(result);
                    }
                })
        );
    }
}
