package com.dalmelia.ajid.smaos.contract.detail;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

/**
 * View side of the new-phone step, with one callback each for sending, verifying and changing;
 * only the sending result is typed.
 */
public interface NewPhoneNextView extends MvpView {
    void onSendCodeResult(Result<String> result);

    void onVerifyResult(Result result);

    void onChangeResult(Result result);
}
