/*
 * Fetches one trading record's detail from ForwardingShopApi for TransactionContract.View.
 * loadTradingRecordDetail composes RxSchedulers.ioToMainTransformer onto the request and hands the
 * subscribed observer to addDisposable. The observer's success path passes the Result to
 * showDetail.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.contract.TransactionDetailContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecordDetail;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for the transaction detail screen, backed by a trading record detail lookup. The
 * repository field is package-private and not final.
 */
public class TransactionDetailPresenter extends BasePresenter<TransactionDetailContract.View> implements TransactionDetailContract.Presenter {

    /**
     * Set by the injected constructor. Each request reads it at call time, so a reassignment from
     * elsewhere in the package affects only later loads.
     */
    ForwardingShopApi repository;

    @Inject
    TransactionDetailPresenter(ForwardingShopApi repository) {
        this.repository = repository;
    }

    /**
     * Every call, even with the same tradingId, sends a fresh request. Nothing is cached or
     * cancelled here.
     */
    @Override
    public void loadTradingRecordDetail(int tradingId) {
        // tradingId goes to getTradingRecordDetail unchecked. showLoading runs on subscription, and
        // only a successful Result of TradingRecordDetail reaches showDetail. Errors go to
        // ErrorHandlingObserver.
        addDisposable(repository.getTradingRecordDetail(tradingId)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Delegates to the helper below, which is this Consumer's own method and
                        // is reached only through accept.
                        onSubscribe(subscription);
                    }

                    public void onSubscribe(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<TradingRecordDetail>>(this.view) {
                    public void onSuccess(Result<TradingRecordDetail> result) {
                        onResult(result);
                    }

                    public void onResult(Result<TradingRecordDetail> result) {
                        // The Result wrapper is passed whole. The TradingRecordDetail inside is
                        // not unwrapped or checked here.
                        TransactionDetailPresenter.this.view.showDetail(result);
                    }
                })
        );
    }
}
