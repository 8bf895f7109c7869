package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.CommentContracts;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import javax.inject.Inject;

/**
 * Presenter for the login screen, bound to CommentContracts.
 */
public class LoginPresenter extends BasePresenter<CommentContracts.View> implements CommentContracts.Presenter {
    private ForwardingShopApi dataRepository;

    @Inject
    LoginPresenter(ForwardingShopApi repository) {
        this.dataRepository = repository;
    }

    /**
     * user and passwd go to forgetPwd unchanged and in that order. No null or empty check happens
     * here, and the outcome reaches onResetResult as a plain Result.
     */
    public void login(String user, String passwd) {
        addDisposable(dataRepository.forgetPwd(user, passwd)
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
