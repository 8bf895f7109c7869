/*
 * Sends a forgotten-password reset through ForwardingShopApi and reports the outcome to the view.
 * The request goes through the IO-to-main transformer and loading is shown on subscription.
 * Success goes to onResetResult and failures to ErrorHandlingObserver, and the subscription is
 * registered through addDisposable.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.ForgetPwdContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import javax.inject.Inject;

/**
 * Presenter for the forgotten password reset screen, bound to ForgetPwdContract.
 */
public class ForgetResetPasswordPresenter extends BasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {
    /**
     * Repository set by the injected constructor; forgetPwd is its only use here.
     */
    private ForwardingShopApi dataRepository;

    @Inject
    ForgetResetPasswordPresenter(ForwardingShopApi repository) {
        this.dataRepository = repository;
    }

    /**
     * account and newPwd go to forgetPwd unchanged and in that order. No null or empty check
     * happens here, and the outcome reaches onResetResult as a plain Result.
     */
    public void forgetPwd(String account, String newPwd) {
        // A repeated call sends another reset request, while earlier ones keep running.
        addDisposable(dataRepository.forgetPwd(account, newPwd)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Shown at subscription, before the request answers.
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result>(view) {
                    @Override
                    public void onResult(Result response) {
                        view.onResetResult(response);
                    }
                }));
    }

}
