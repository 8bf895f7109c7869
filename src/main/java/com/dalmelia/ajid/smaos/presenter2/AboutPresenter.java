/*
 * Serves the about screen with two independent operations: a storage write permission request
 * whose answer either starts the update service or shows a fixed toast, and a remote version
 * lookup whose Result goes to onVersionChecked. Both chains hand their subscription to
 * addDisposable from BasePresenter. The presenter implements DownloadContract and works with an
 * AboutView, and every callback reads the inherited view field, so a view has to be attached
 * before results arrive.
 */
package com.dalmelia.ajid.smaos.presenter2;

import android.Manifest;

import com.dalmelia.ajid.smaos.contract.download.AboutView;
import com.dalmelia.ajid.smaos.contract.download.DownloadContract;
import com.dalmelia.ajid.smaos.b.model.ApkVersion;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.util.RxSchedulers;
import com.dalmelia.ajid.smaos.widget.ErrorHandlingObserver;
import com.tbruyelle.rxpermissions2.RxPermissions;

import org.reactivestreams.Subscription;

import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * Presenter for the about screen. It asks for storage write permission and loads the app
 * version info.
 */
public class AboutPresenter extends BasePresenter<AboutView> implements DownloadContract {

    /**
     * Read only by loadAndroidInfo; the permission request needs no repository.
     */
    private ForwardingShopApi repository;

    /**
     * Package-private, so code outside this package cannot call it; AboutPresenterFactory in the
     * same package does.
     */
    @Inject
    AboutPresenter(ForwardingShopApi repository) {
        this.repository = repository;
    }

    @Override
    public void requestWritePermission(RxPermissions rxPermissions) {
        // Each request emits one Boolean. Only true lets the view start the download; otherwise
        // the view shows a message and nothing is downloaded.
        addDisposable(rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean permissionGranted) throws Exception {
                        // accept only delegates; the branching lives in onPermissionResult.
                        onPermissionResult(permissionGranted);
                    }

                    // A plain method on the anonymous Consumer, reachable only through accept.
                    public void onPermissionResult(Boolean permissionGranted) {
                        // Unboxing cannot throw here, because RxJava never emits null.
                        if (permissionGranted) {
                            // 有权限去下载应用
                            view.startUpdateService();

                        } else {
                            // Same fixed text as the denial toast in MainPresenter.
                            view.showToast("下载应用需要文件写入权限!");
                        }
                    }
                }));
    }

    @Override
    public void loadAndroidInfo() {
        // showLoading runs when the subscription starts. Failures go to ErrorHandlingObserver,
        // which is given the view, and only a successful Result reaches onVersionChecked.
        addDisposable(repository.getAndroidInfo()
                .compose(RxSchedulers.ioToMainTransformer())
                .doOnSubscribe(new Consumer<Subscription>() {
                    @Override
                    public void accept(Subscription subscription) throws Exception {
                        // Delegates to the local onSubscribe, which is reachable only from here.
                        onSubscribe(subscription);
                    }

                    // Runs once per subscription, so every loadAndroidInfo call shows loading
                    // again.
                    public void onSubscribe(Subscription subscription) throws Exception {
                        view.showLoading();
                    }
                })
                .subscribeWith(new ErrorHandlingObserver<Result<ApkVersion>>(this.view) {
                    // No @Override: onSuccess only forwards to onResult, so whichever of the two
                    // the observer invokes ends at onVersionChecked.
                    public void onSuccess(Result<ApkVersion> result) {
                        onResult(result);
                    }

                    public void onResult(Result<ApkVersion> result) {
                        // Qualified with AboutPresenter.this so the presenter's view is used even
                        // if the observer has a member named view.
                        AboutPresenter.this.view.onVersionChecked(result);
                    }
                })
        );
    }
}
