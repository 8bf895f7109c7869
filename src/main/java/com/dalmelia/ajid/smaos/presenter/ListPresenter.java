package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.ListContract;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import javax.inject.Inject;

public class ListPresenter extends BasePresenter<ListContract.ListView> implements ListContract.ListPresenter {
    private ForwardingShopApi repository;

    @Inject
    ListPresenter(ForwardingShopApi repository) {
        this.repository = repository;
    }

    /**
     * Loads the first list. showLoading runs at subscription, before any result arrives, and the
     * result goes to onSendCodeResult as it is.
     */
    @Override
    public void loadList(int tid, String name, String has_statuse) {
        // The three arguments reach the repository unchecked. A null name or has_statuse is not
        // caught here.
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

    /**
     * Calls verifyMessageCode, not sendMessage, and reports through onVerifyCodeResult with the raw Result type.
     */
    @Override
    public void refreshList(int tid, String name, String has_statuse) {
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
}
