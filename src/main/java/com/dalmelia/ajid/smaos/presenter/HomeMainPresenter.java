/*
 * Loads the home screen's products and banners through ForwardingShopApi, with one independent
 * request each. Both chains apply the IO-to-main transformer, call showLoading when subscribed and
 * register through addDisposable. Each passes a successful Result to the view unchanged: products
 * to showProducts, banners to showBanners. Nothing orders the two results, so either callback may
 * run first.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.HomeContract;
import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import java.util.List;

import javax.inject.Inject;

/**
 * Presenter for the home screen. Its two loads are independent subscriptions, and each shows
 * loading on its own.
 */
public class HomeMainPresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {
    /**
     * Set once by the injected constructor and shared by both loads.
     */
    private ForwardingShopApi dataRepository;

    @Inject
    HomeMainPresenter(ForwardingShopApi repository) {
        this.dataRepository = repository;
    }

    /**
     * Products from getProducts are handed to showProducts untouched.
     */
    public void loadProducts() {
        // As with loadBanners, each call starts a new request without cancelling one already in
        // flight.
        addDisposable(dataRepository.getProducts()
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Fires once per subscription, so calling both loads shows loading twice.
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<List<ProductItem>>>(view) {
                    @Override
                    public void onResult(Result<List<ProductItem>> response) {
                        // Called only when a result is delivered, and the list inside is neither
                        // copied nor filtered here.
                        view.showProducts(response);
                    }
                }));
    }

    /**
     * Banner strings from getBanners are handed to showBanners untouched, in whatever order
     * they arrive.
     */
    public void loadBanners() {
        // Independent of loadProducts: calling this alone shows loading once and updates only the
        // banners.
        addDisposable(dataRepository.getBanners()
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<List<String>>>(view) {
                    @Override
                    public void onResult(Result<List<String>> response) {
                        // Runs only on success. Failures are handled entirely by
                        // ErrorHandlingObserver.
                        view.showBanners(response);
                    }
                }));
    }
}
