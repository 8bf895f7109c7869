package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

/**
 * Changing a password takes the old and the new value, and the view gets an untyped Result back.
 */
public interface EditPwdContract {

    interface View extends MvpView {
        void onResetResult(Result result);
    }

    interface Presenter {
        void editPwd(String oldPwd, String newPwd);
    }
}
