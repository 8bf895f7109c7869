package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.base.MvpView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface CameraContract {

    interface CameraView extends MvpView {
        void openIdCardFrontCamera();

        void openIdCardBackCamera();

        void openBusinessLicenseCamera();
    }

    interface CameraPresenter {
        void requestCameraAndOpen(RxPermissions rxPermissions);

        void requestCameraAndScan(RxPermissions rxPermissions);

        void requestCameraAndRecord(RxPermissions rxPermissions);
    }
}
