/*
 * Sends a mobile pay order and reports its outcome to the view. createOrder is the only entry
 * point: it wraps the repository call in RxSchedulers.ioToMainTransformer, shows loading when the
 * Flowable is subscribed, builds an ErrorHandlingObserver with the view and passes the
 * Result<TradingRecord> to onOrderResult. Each call opens its own request, and its subscription is
 * handed to addDisposable.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.MobilePayContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecord;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import javax.inject.Inject;

/**
 * Presenter for the mobile pay screen, bound to MobilePayContract.
 */
public class MobilePayPresenter extends BasePresenter<MobilePayContract.View> implements MobilePayContract.Presenter {

    /**
     * Assigned only in the constructor; createOrder is its only reader.
     */
    private ForwardingShopApi dataRepository;

    /**
     * Package-private; MobilePayPresenterFactory calls it with the repository from its provider.
     */
    @Inject
    MobilePayPresenter(ForwardingShopApi repository) {
        this.dataRepository = repository;
    }

    /**
     * payMode, productId and money are forwarded to createOrder in that order with no bounds check.
     * Zero or negative values reach it unchanged.
     */
    public void createOrder(int payMode, int productId, int money) {
        addDisposable(dataRepository.createOrder(payMode, productId, money)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Shown at subscription, so every order request shows loading again.
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<TradingRecord>>(view) {
                    @Override
                    public void onResult(Result<TradingRecord> response) {
                        // Same payload type as PayPresenter, but reported through onOrderResult
                        // instead of onOrderCreated.
                        view.onOrderResult(response);
                    }
                }));
    }
}
