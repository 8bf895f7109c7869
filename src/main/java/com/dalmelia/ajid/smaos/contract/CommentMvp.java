package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

public interface CommentMvp {

    interface CommentView extends MvpView {
        void onResetResult(Result result);
    }

    interface CommentContract {
        void editPwd(String oldPwd, String newPwd);
    }
}
