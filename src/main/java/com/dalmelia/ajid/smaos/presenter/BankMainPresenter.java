/*
 * Fetches the list of banks for the view held by BasePresenter. loadBanks builds a request through
 * ForwardingShopApi, passes it through the IO-to-main transformer and shows loading at
 * subscription. On success it hands the Result to showData, and errors go to ErrorHandlingObserver
 * instead. The resulting subscription is handed to addDisposable.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.BankContract;
import com.dalmelia.ajid.smaos.b.model.DirectBank;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the bank-list screen defined by BankContract.
 */
public class BankMainPresenter extends BasePresenter<BankContract.View> implements BankContract.Presenter {
    /**
     * The repository given at construction; every load goes through it.
     */
    private ForwardingShopApi dataRepository;

    @Inject
    BankMainPresenter(ForwardingShopApi repository) {
        this.dataRepository = repository;
    }

    /**
     * Requests all banks with no arguments. Whatever list arrives is passed to showData
     * inside its Result wrapper, with no filtering or sorting.
     */
    public void loadBanks() {
        // Each call starts a new request, and nothing here cancels one that is still running.
        addDisposable(dataRepository.getBanks()
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Fires at subscription, before the request can answer, so loading is
                        // visible even on an immediate error.
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<List<DirectBank>>>(view) {
                    @Override
                    public void onResult(Result<List<DirectBank>> directBankList) {
                        view.showData(directBankList);
                    }
                }));
    }
}
