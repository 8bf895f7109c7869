/*
 * Runs the two phone code steps for a personal account: sendMessage asks the repository to send a
 * code and verifyMessageCode checks the code that was entered. Both build the same chain of
 * RxSchedulers.ioToMainTransformer, a loading indicator on subscription and an
 * ErrorHandlingObserver built with the view, and both hand their subscription to addDisposable.
 * The two calls are independent, so nothing here makes verification wait for a sent code.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.MessageCodeContract;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import javax.inject.Inject;

public class PersonalPhoneCodePresenter extends BasePresenter<MessageCodeContract.PhoneCodeView> implements MessageCodeContract.PhoneCodePresenter {
    /**
     * Shared by both requests and set only in the constructor.
     */
    private ForwardingShopApi repository;

    /**
     * Package-private; only code in this package, such as PersonalPhoneCodePresenterFactory, can
     * construct it.
     */
    @Inject
    PersonalPhoneCodePresenter(ForwardingShopApi repository) {
        this.repository = repository;
    }

    /**
     * Sends the code message. showLoading runs at subscription, before any result arrives, and the
     * result goes to onSendCodeResult as it is.
     */
    @Override
    public void sendMessage(int type, String phone, String startTime) {
        // The three arguments reach the repository unchecked. A null phone or startTime is not
        // caught here.
        addDisposable(repository.sendMessage(type, phone, startTime)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeWith(new ErrorHandlingObserver<Result<String>>(view) {
                    @Override
                    public void onResult(Result<String> result) {
                        // Result<String> keeps the payload typed for the view, unlike the verify
                        // step.
                        view.onSendCodeResult(result);
                    }

                }));
    }

    /**
     * Calls verifyMessageCode, not sendMessage, and reports through onVerifyCodeResult with the raw Result type.
     */
    @Override
    public void verifyMessageCode(int type, String phone, String code) {
        // phone and code go to the repository as given, with the type first as in sendMessage.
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
}
