package com.dalmelia.ajid.smaos.contract.download;

import com.dalmelia.ajid.smaos.b.model.ApkVersion;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

/**
 * Lets the about screen receive a version check result and be told to start the update service.
 */
public interface AboutView extends MvpView {
    void onVersionChecked(Result<ApkVersion> result);

    void startUpdateService();
}
