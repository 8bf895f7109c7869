package com.dalmelia.ajid.smaos.contract.appinfo;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

/**
 * Callbacks for the phone-change step: a typed Result for sending and an untyped one for
 * verifying.
 */
public interface ChangePhoneNextView extends MvpView {
    void onSendCodeResult(Result<String> result);

    void onVerifyResult(Result result);
}
