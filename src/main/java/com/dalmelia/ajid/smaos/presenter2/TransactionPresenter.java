/*
 * Loads the list of trading records from ForwardingShopApi for TransactionContract.View.
 * loadTradingRecords composes RxSchedulers.ioToMainTransformer onto the request and hands the
 * subscribed observer to addDisposable. The observer's success path passes the list Result to
 * showTransactions.
 */
package com.dalmelia.ajid.smaos.presenter2;

import com.dalmelia.ajid.smaos.contract.TransactionContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecordDetail;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import org.reactivestreams.Subscription;

import java.util.List;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for the transaction list, backed by the trading records request. The repository
 * field is package-private and not final.
 */
public class TransactionPresenter extends BasePresenter<TransactionContract.View> implements TransactionContract.Presenter {
    /**
     * Each request reads this field at call time, so reassigning it affects only later loads.
     */
    ForwardingShopApi repository;

    @Inject
    TransactionPresenter(ForwardingShopApi repository) {
        this.repository = repository;
    }

    /**
     * Calling this again, for example to refresh, starts another full request while an earlier one
     * may still be running. Results arrive in whatever order the requests finish.
     */
    @Override
    public void loadTradingRecords() {
        // showLoading runs on subscription. The list Result reaches showTransactions unchanged, even when
        // the list is empty. Errors go to ErrorHandlingObserver.
        addDisposable(repository.getTradingRecords()
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Goes through the Consumer's own onSubscribe helper below, which is
                        // reached only from here.
                        onSubscribe(subscription);
                    }

                    public void onSubscribe(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<List<TradingRecordDetail>>>(this.view) {
                    public void onSuccess(Result<List<TradingRecordDetail>> result) {
                        onResult(result);
                    }

                    public void onResult(Result<List<TradingRecordDetail>> result) {
                        // The list is not sorted, filtered or copied before it reaches the view.
                        TransactionPresenter.this.view.showTransactions(result);
                    }
                })
        );
    }

}
