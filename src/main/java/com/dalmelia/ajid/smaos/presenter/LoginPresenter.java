/*
 * Sends login requests for the login screen and reports their outcome to the view. login passes
 * the caller's map straight to ForwardingShopApi.login, applies the shared RxSchedulers
 * transformer, shows loading on subscription and delivers the Result to view.onLoginResult through
 * an ErrorHandlingObserver. The subscriber is registered with addDisposable from BasePresenter.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.LoginAndRecoveryContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for the login screen, bound to LoginAndRecoveryContract.
 */
public class LoginPresenter extends BasePresenter<LoginAndRecoveryContract.View> implements LoginAndRecoveryContract.Presenter {
    private ForwardingShopApi dataRepository;

    @Inject
    LoginPresenter(ForwardingShopApi repository) {
        this.dataRepository = repository;
    }

    /**
     * The map is passed on unchecked, so an empty or partial map is sent exactly as given.
     */
    public void login(Map<String, String> map) {
        addDisposable(dataRepository.login(map)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result>(view) {
                    @Override
                    public void onResult(Result response) {
                        view.onLoginResult(response);
                    }
                }));
    }
}
