package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.base.MvpView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Each presenter request method takes an RxPermissions instance and has a matching open method on
 * the view. There is one pair each for the ID card front, the ID card back and the business
 * license captures.
 */
public interface CameraContract {

    interface CameraView extends MvpView {
        void openIdCardFrontCamera();

        void openIdCardBackCamera();

        void openBusinessLicenseCamera();
    }

    interface CameraPresenter {
        void requestIdCardFrontCamera(RxPermissions rxPermissions);

        void requestBusinessLicenseCamera(RxPermissions rxPermissions);

        void requestIdCardBackCamera(RxPermissions rxPermissions);
    }
}
