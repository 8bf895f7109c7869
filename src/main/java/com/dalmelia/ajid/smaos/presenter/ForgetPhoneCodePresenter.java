/*
 * Sends and checks phone codes for LoginAndRecoveryContract.PhoneCodeView. sendMessage asks the
 * repository to send a code for a type, phone and start time, and verifyMessageCode checks an
 * entered code. Both calls go through the IO-to-main transformer, show loading when subscribed,
 * hand a successful result to the matching view callback and register their subscription with
 * addDisposable.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.LoginAndRecoveryContract;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import javax.inject.Inject;

/**
 * Uses the same two repository calls as PersonalPhoneCodePresenter.
 */
public class ForgetPhoneCodePresenter extends BasePresenter<LoginAndRecoveryContract.PhoneCodeView> implements LoginAndRecoveryContract.PhoneCodePresenter {
    /**
     * Single data source for both calls, set by the injected constructor.
     */
    private ForwardingShopApi repository;

    @Inject
    ForgetPhoneCodePresenter(ForwardingShopApi repository) {
        this.repository = repository;
    }

    @Override
    public void verifyMessageCode(int type, String phone, String code) {
        // The result is the raw Result here. Only sendMessage types its result as Result<String>.
        addDisposable(repository.verifyMessageCode(type, phone, code)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeWith(new ErrorHandlingObserver<Result>(view) {
                    @Override
                    public void onResult(Result result) {
                        view.onVerifyCodeResult(result);
                    }

                }));
    }

    @Override
    public void sendMessage(int type, String phone, String startTime) {
        // showLoading is called on subscription for every send, repeated ones included, before
        // the answer arrives.
        addDisposable(repository.sendMessage(type, phone, startTime)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeWith(new ErrorHandlingObserver<Result<String>>(view) {
                    @Override
                    public void onResult(Result<String> result) {
                        view.onSendCodeResult(result);
                    }

                }));
    }
}
