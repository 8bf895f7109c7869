package com.dalmelia.ajid.smaos.contract;

/**
 * Lets a screen implement three shorter-named open methods, while the inherited CameraView methods
 * forward to them by default.
 */
public interface PersonalInfoContract {

    /**
     * The personal screen names the front, back and third camera actions of CameraView its own way.
     */
    interface CameraView extends CameraContract.CameraView {
        void openFrontCamera();

        void openBackCamera();

        void openLicenseCamera();

        /**
         * If a screen overrides this default directly, openFrontCamera is no longer reached
         * through it.
         */
        @Override
        default void openIdCardFrontCamera() {
            openFrontCamera();
        }

        @Override
        default void openIdCardBackCamera() {
            openBackCamera();
        }

        @Override
        default void openBusinessLicenseCamera() {
            openLicenseCamera();
        }
    }
}
