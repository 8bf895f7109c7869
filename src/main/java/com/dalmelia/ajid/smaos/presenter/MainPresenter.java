/*
 * Connects the main screen's view to a storage permission request and two remote fetches, version
 * info and user info. Each fetch builds one Flowable chain: schedule through
 * RxSchedulers.ioToMainTransformer, show loading in doOnSubscribe, and hand the Result to a view
 * callback through an ErrorHandlingObserver built with the view. Every chain's subscription is
 * handed to addDisposable from BasePresenter. All callbacks dereference the inherited view field,
 * so a view has to be attached before results arrive.
 */
package com.dalmelia.ajid.smaos.presenter;

import android.Manifest;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.DownloadContract;
import com.dalmelia.ajid.smaos.b.model.ApkVersion;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.User;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import org.reactivestreams.Subscription;

import javax.inject.Inject;

/**
 * Presenter for the main screen. It covers the storage permission, the version info and the
 * user info.
 */
public class MainPresenter extends BasePresenter<DownloadContract.View> implements DownloadContract.Presenter {
    /**
     * Set once by the injected constructor and read by both fetch methods.
     */
    private ForwardingShopApi dataRepository;

    /**
     * Package-private, so only code in this package, such as MainPresenterFactory, can call it
     * directly.
     */
    @Inject
    MainPresenter(ForwardingShopApi repository) {
        this.dataRepository = repository;
    }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE and starts the download only when it is granted. A denial
     * shows a message instead, and nothing here asks again.
     */
    public void requestStoragePermission(RxPermissions rxPermissions) {
        // The single-argument subscribe handles only emitted values; its returned disposable is
        // what addDisposable receives.
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                onPermissionResult(granted);
            }

            // This method lives on the anonymous Consumer, so only accept can reach it.
            public void onPermissionResult(Boolean granted) {
                // granted is a boxed Boolean and is unboxed here.
                if (granted) {
                    view.startUpdateService();
                } else {
                    // The toast text is fixed and the same for every denial.
                    view.showToast("下载应用需要文件写入权限!");
                }

            }
        }));
    }

    /**
     * Fetches the ApkVersion through getAndroidInfo and passes it to onVersionChecked unchanged.
     */
    public void loadAndroidInfo() {
        // doOnSubscribe takes a Subscription consumer, so the composed stream is a Flowable;
        // showLoading fires once per subscription, before any item.
        addDisposable(dataRepository.getAndroidInfo()
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<ApkVersion>>(view) {
                    @Override
                    public void onResult(Result<ApkVersion> response) {
                        // The whole Result wrapper goes to the view; any unwrapping of the
                        // ApkVersion happens there.
                        view.onVersionChecked(response);
                    }
                }));
    }

    /**
     * Works the same as AccountPresenter.loadUserInfo: an exact "HTTP 411 " message reaches goLogin
     * through ErrorHandlingObserver.
     */
    public void loadUserInfo() {
        // Same shape as loadAndroidInfo; only the repository call, the User payload and the
        // onUserInfoLoaded callback differ.
        addDisposable(dataRepository.getUserInfo()
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<User>>(view) {
                    @Override
                    public void onResult(Result<User> response) {
                        view.onUserInfoLoaded(response);
                    }
                }));
    }
}
