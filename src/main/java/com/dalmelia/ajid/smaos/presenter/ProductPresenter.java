/*
 * Drives the product detail screen with three independent requests to the repository:
 * getProductDetail, verifyTradingAuth and verifyTradingCode. Each one is scheduled with
 * RxSchedulers.ioToMainTransformer, hands its subscription to addDisposable, and reports the whole
 * Result to its own view callback: onProductLoaded, onPrecheckResult or onVerifyCodeResult. The
 * three calls share no state besides the repository and the view, so the presenter imposes no
 * order between them.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.DetailContract;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import javax.inject.Inject;

/**
 * All three loads follow one pattern: showLoading on subscription, then a single view callback
 * with the repository result.
 */
public class ProductPresenter extends BasePresenter<DetailContract.DetailView> implements DetailContract.DetailPresenter {
    /**
     * Set once by the injected constructor and read by all three loads.
     */
    private ForwardingShopApi repository;

    @Inject
    ProductPresenter(ForwardingShopApi repository) {
        // Package-private; ProductPresenterFactory in this package supplies the repository.
        this.repository = repository;
    }

    /**
     * id goes straight to getProductDetail; zero or negative ids are not checked here.
     */
    @Override
    public void loadDetail(int id) {
        // Typed as Result<ProductItem>, unlike verifyTradingAuth and verifyTradingCode, which use
        // the raw Result.
        addDisposable(repository.getProductDetail(id)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeWith(new ErrorHandlingObserver<Result<ProductItem>>(view) {
                    @Override
                    public void onResult(Result<ProductItem> result) {
                        view.onProductLoaded(result);
                    }

                }));
    }

    @Override
    public void verifyTradingAuth(int productId) {
        // Uses the same id as loadDetail but a separate request. Each call shows loading on its
        // own.
        addDisposable(repository.verifyTradingAuth(productId)
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeWith(new ErrorHandlingObserver<Result>(view) {
                    @Override
                    public void onResult(Result result) {
                        // The raw Result reaches onPrecheckResult, so any payload has to be cast
                        // by the view.
                        view.onPrecheckResult(result);
                    }

                }));
    }

    /**
     * Passes productId and code to repository.verifyTradingCode. Nothing reloads the detail
     * afterwards; the view only receives onVerifyCodeResult.
     */
    @Override
    public void verifyTradingCode(int productId, String code) {
        // code is forwarded as given; a null or empty value is not rejected here.
        addDisposable(repository.verifyTradingCode(productId, code)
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
