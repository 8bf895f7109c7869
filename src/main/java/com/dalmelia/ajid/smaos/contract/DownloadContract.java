package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.ApkVersion;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.User;
import com.dalmelia.ajid.smaos.base.MvpView;
import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * The presenter asks for storage permission through RxPermissions and loads version and user data.
 * The view receives each as a typed Result and can be told to start the update service.
 */
public interface DownloadContract {

    interface View extends MvpView {
        void onVersionChecked(Result<ApkVersion> result);

        void onUserInfoLoaded(Result<User> result);

        void startUpdateService();
    }

    interface Presenter {
        void requestStoragePermission(RxPermissions rxPermissions);

        void loadAndroidInfo();

        void loadUserInfo();
    }
}
