/*
 * Gates three camera screens (ID card front, ID card back and business licence) behind a runtime
 * CAMERA permission request. Each request method asks the caller's RxPermissions for the
 * permission and registers the subscription through addDisposable. On a true result it tells the
 * view to open the matching camera, and on false it shows a camera-permission toast. The callback
 * reads the view field when the result arrives, not when the request is made.
 */
package com.dalmelia.ajid.smaos.presenter;

import android.Manifest;

import com.dalmelia.ajid.smaos.base.BasePresenter;
import com.dalmelia.ajid.smaos.contract.CameraContract;
import com.dalmelia.ajid.smaos.b.remote.ForwardingShopApi;
import com.tbruyelle.rxpermissions2.RxPermissions;

import javax.inject.Inject;

public class CameraPresenter extends BasePresenter<CameraContract.CameraView> implements CameraContract.CameraPresenter {

    private ForwardingShopApi repository;

    /**
     * CameraPresenterFactory calls this constructor, passing the ForwardingShopApi from its
     * provider.
     */
    @Inject
    CameraPresenter(ForwardingShopApi repository) {
        this.repository = repository;
    }

    @Override
    public void requestIdCardFrontCamera(RxPermissions rxPermissions) {
        // The subscription is handed to addDisposable rather than being dropped, so the base
        // presenter holds it along with any others.
        addDisposable(rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        view.openIdCardFrontCamera();
                    } else {
                        // A denial only shows the toast. The camera is not opened and nothing
                        // re-requests the permission.
                        view.showToast("需要相机权限!");
                    }
                }));
    }

    @Override
    public void requestBusinessLicenseCamera(RxPermissions rxPermissions) {
        // Same flow as requestIdCardFrontCamera. Only the granted action,
        // openBusinessLicenseCamera, differs.
        addDisposable(rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        view.openBusinessLicenseCamera();
                    } else {
                        view.showToast("需要相机权限!");
                    }
                }));
    }

    @Override
    public void requestIdCardBackCamera(RxPermissions rxPermissions) {
        // This follows the same flow again; a grant here opens openIdCardBackCamera.
        addDisposable(rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        view.openIdCardBackCamera();
                    } else {
                        view.showToast("需要相机权限!");
                    }
                }));
    }


}
