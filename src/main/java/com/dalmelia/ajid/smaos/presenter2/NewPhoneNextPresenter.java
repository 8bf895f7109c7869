/*
 * Runs the new-phone requests on ForwardingShopApi (sending a code, changing the phone with that
 * code, and logging out) and reports each outcome to NewPhoneNextView. Every method builds its
 * request, composes RxSchedulers.ioToMainTransformer and hands the subscribed observer to
 * addDisposable. Each observer's success path passes the Result to a view callback of its own. The
 * methods share only the repository and the view, so the caller decides the order of calls and
 * requests may overlap.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.contract.detail.NewPhoneNextContract;
import com.dalmelia.ajid.smaos.contract.detail.NewPhoneNextView;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for the new phone code screen, with three independent requests. Each shows loading on
 * subscription and routes errors through ErrorHandlingObserver, which is given the view.
 */
public class NewPhoneNextPresenter extends BasePresenter<NewPhoneNextView> implements NewPhoneNextContract {
    /**
     * Set once by the injected constructor and used by all three requests.
     */
    private ForwardingShopApi repository;

    @Inject
    NewPhoneNextPresenter(ForwardingShopApi repository) {
        this.repository = repository;
    }

    @Override
    public void logout() {
        // This request calls logout on the repository. A successful Result goes to onChangeResult.
        addDisposable(repository.logout()
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Delegates to the helper below. That onSubscribe belongs to this Consumer
                        // and is not a Reactive Streams callback.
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
                        // Qualified with the outer class so the presenter's view field is used
                        // rather than a view member of the observer.
                        NewPhoneNextPresenter.this.view.onChangeResult(result);
                    }
                })
        );

    }

    /**
     * Each call issues a new request even if one is still running. Every request adds its own
     * observer through addDisposable and shows loading again.
     */
    @Override
    public void changePhone(String phone, String code) {
        // phone and code go to changePhone as given. A successful Result goes to
        // onVerifyResult.
        addDisposable(repository.changePhone(phone, code)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    // This accept has no @Override, unlike the other two methods, but it still
                    // implements Consumer.accept, so it behaves the same.
                    public void accept(Subscription subscription) throws Exception {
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
                        NewPhoneNextPresenter.this.view.onVerifyResult(result);
                    }
                })
        );

    }

    /**
     * type, phone and startTime are forwarded unchanged. The request yields a typed
     * Result<String>, unlike the raw Result of the other two requests.
     */
    @Override
    public void sendChangePhoneMessage(int type, String phone, String startTime) {
        // This makes the same repository call as ChangePhoneNextPresenter.sendChangePhoneMessage,
        // but the Result goes to onSendCodeResult.
        addDisposable(repository.sendChangePhoneMessage(type, phone, startTime)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        onSubscribe(subscription);
                    }

                    public void onSubscribe(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<String>>(this.view) {
                    public void onSuccess(Result<String> result) {
                        onResult(result);
                    }

                    public void onResult(Result<String> result) {
                        // The whole Result<String> reaches the view, which has to read the string
                        // payload itself.
                        NewPhoneNextPresenter.this.view.onSendCodeResult(result);
                    }
                })
        );

    }
}
