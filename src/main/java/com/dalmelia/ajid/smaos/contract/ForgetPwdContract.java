package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

/**
 * Resetting a forgotten password takes an account and a new password, and reports back through
 * onResetResult with an untyped Result.
 */
public interface ForgetPwdContract {

    interface View extends MvpView {
        void onResetResult(Result result);
    }

    interface Presenter {
        void forgetPwd(String account, String newPwd);
    }
}
