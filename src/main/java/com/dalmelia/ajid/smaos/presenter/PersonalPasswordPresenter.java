/*
 * Uploads a password change as one multipart request through repository.sign and reports the
 * outcome to the password view. The request chain is scheduled with
 * RxSchedulers.ioToMainTransformer, shows loading on subscription and ends in an
 * ErrorHandlingObserver built with the view; its subscription is handed to addDisposable.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.UploadContract;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

/**
 * The view type is UploadContract.PasswordView. The upload result is passed to onRevisePasswordResult
 * unchanged.
 */
public class PersonalPasswordPresenter extends BasePresenter<UploadContract.PasswordView> implements UploadContract.UploadPresenter {
    /**
     * Injected once and reused by every sign call.
     */
    private ForwardingShopApi repository;

    @Inject
    PersonalPasswordPresenter(ForwardingShopApi repository) {
        // Package-private; PersonalPasswordPresenterFactory in this package supplies the
        // repository.
        this.repository = repository;
    }

    /**
     * Sends params and the multipart body in one request under type. showLoading fires on
     * subscription, before the request is made.
     */
    @Override
    public void sign(int type, Map<String, Object> params, MultipartBody imgbody) {
        addDisposable(repository.sign(type, params, imgbody)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeWith(new ErrorHandlingObserver<Result>(view) {
                    // Raw Result type, so the payload is not typed at compile time; the view gets
                    // whatever the repository returned.
                    @Override
                    public void onResult(Result result) {
                        view.onRevisePasswordResult(result);
                    }

                }));
    }
}
