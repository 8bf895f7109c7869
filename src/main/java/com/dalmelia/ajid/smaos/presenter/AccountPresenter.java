/*
 * Drives the account settings screen by turning two ForwardingShopApi calls, user info and logout,
 * into view callbacks. Each method builds the same chain: apply the shared RxSchedulers
 * transformer, call view.showLoading on subscription, then hand the Result to a matching view
 * method through an ErrorHandlingObserver. The subscriber returned by subscribeWith goes to
 * addDisposable from BasePresenter, so the base class tracks every request started here. The view
 * field comes from BasePresenter and must be set before either method runs.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.SettingContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.User;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import javax.inject.Inject;

public class AccountPresenter extends BasePresenter<SettingContract.View> implements SettingContract.Presenter {
    /**
     * Set once by the injected constructor and used by both request methods; the presenter keeps
     * no other state of its own.
     */
    private ForwardingShopApi dataRepository;

    @Inject
    AccountPresenter(ForwardingShopApi repository) {
        this.dataRepository = repository;
    }

    /**
     * Loads the current user and shows it. A failure whose message is exactly "HTTP 411 " reaches
     * goLogin through ErrorHandlingObserver.
     */
    public void loadUserInfo() {
        addDisposable(dataRepository.getUserInfo()
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Runs when the chain is subscribed, so the loading indicator is shown
                        // before the request can emit a result or an error.
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<User>>(view) {
                    @Override
                    public void onResult(Result<User> response) {
                        view.onUserInfoResult(response);
                    }
                }));
    }

    /**
     * The result of logout() is what onLogoutResult receives, as a Result with no payload type.
     */
    public void logout() {
        addDisposable(dataRepository.logout()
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
                        view.onLogoutResult(response);
                    }
                }));
    }
}
