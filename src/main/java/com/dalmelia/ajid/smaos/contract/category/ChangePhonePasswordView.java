package com.dalmelia.ajid.smaos.contract.category;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

/**
 * Receives the untyped Result of the password check for a phone change.
 */
public interface ChangePhonePasswordView extends MvpView {
    void onPasswordResult(Result result);
}
