package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.SearchContract;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import javax.inject.Inject;

/**
 * Uses the same two repository calls as ListPresenter: searchItems goes to sendMessage and searchMore
 * goes to verifyMessageCode.
 */
public class SearchPresenter2 extends BasePresenter<SearchContract.PhoneCodeView> implements SearchContract.SearchPresenter {
    private ForwardingShopApi repository;

    @Inject
    SearchPresenter2(ForwardingShopApi repository) {
        this.repository = repository;
    }

    @Override
    public void searchMore(int tid, String name, String has_statuse) {
        // The result is the raw Result here. Only searchItems types its result as Result<String>.
        addDisposable(repository.verifyMessageCode(tid, name, has_statuse)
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
    public void searchItems(int tid, String name, String has_statuse) {
        // showLoading is called on subscription for every search, repeated ones included, before
        // the list arrives.
        addDisposable(repository.sendMessage(tid, name, has_statuse)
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
