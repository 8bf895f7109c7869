package com.dalmelia.ajid.smaos.contract.download;

import com.tbruyelle.rxpermissions2.RxPermissions;

/**
 * Presenter calls used alongside AboutView: a write permission request through RxPermissions, and
 * loadAndroidInfo.
 */
public interface DownloadContract {
    void requestWritePermission(RxPermissions rxPermissions);

    void loadAndroidInfo();
}
