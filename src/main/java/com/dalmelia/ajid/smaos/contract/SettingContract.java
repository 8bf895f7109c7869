package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.User;
import com.dalmelia.ajid.smaos.base.MvpView;

/**
 * The settings presenter loads user info and logs out. The view gets a typed User result and an
 * untyped logout result.
 */
public interface SettingContract {

    interface View extends MvpView {
        void onUserInfoResult(Result<User> result);

        void onLogoutResult(Result result);
    }

    interface SettingView extends View {
    }

    interface Presenter {
        void loadUserInfo();

        void logout();
    }
}
