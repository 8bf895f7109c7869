/*
 * Loads one bank together with its products. loadBankProduct asks ForwardingShopApi for the given
 * id, applies the IO-to-main transformer and shows loading on subscription. A successful Result
 * goes straight to onBankLoaded, and failures are left to ErrorHandlingObserver, which is given
 * the view.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.BankProductContract;
import com.dalmelia.ajid.smaos.b.model.DirectBankWithProducts;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import javax.inject.Inject;

/**
 * Presenter for the bank screen. The request it starts is registered through addDisposable, and
 * its results go to the view held by BasePresenter.
 */
public class BankPresenter extends BasePresenter<BankProductContract.View> implements BankProductContract.Presenter {
    /**
     * Set once in the constructor and used for every product request.
     */
    private ForwardingShopApi dataRepository;

    @Inject
    BankPresenter(ForwardingShopApi repository) {
        this.dataRepository = repository;
    }

    /**
     * Fetches the bank product for bankId. The id is forwarded exactly as given, with no range
     * or zero check here.
     */
    public void loadBankProduct(int bankId) {
        // Every call starts an independent request and earlier ones are not cancelled here, so
        // results for different ids may arrive in any order.
        addDisposable(dataRepository.getBankProduct(bankId)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Runs when subscription happens, so the loading state appears before any
                        // result or error arrives.
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<DirectBankWithProducts>>(view) {
                    @Override
                    public void onResult(Result<DirectBankWithProducts> bankWithProducts) {
                        // The wrapper is passed as is; this presenter never looks inside it.
                        view.onBankLoaded(bankWithProducts);
                    }
                }));
    }
}
