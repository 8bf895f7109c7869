package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

public interface ListContract {

    interface ListView extends MvpView {
        void onSendCodeResult(Result<String> result);

        void onVerifyCodeResult(Result result);
    }

    interface ListPresenter {
        void loadList(int tid, String name, String has_statuse);

        void refreshList(int tid, String name, String has_statuse);
    }
}
