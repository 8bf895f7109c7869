package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

import java.util.Map;

/**
 * Login takes its fields as a string map, and the code presenter sends or checks a code by type
 * and phone. Sending answers with Result<String>, while login and checking answer with an untyped
 * Result.
 */
public interface LoginAndRecoveryContract {

    interface View extends MvpView {
        void onLoginResult(Result result);
    }

    interface Presenter {
        void login(Map<String, String> map);
    }

    interface PhoneCodeView extends MvpView {
        void onSendCodeResult(Result<String> result);

        void onVerifyCodeResult(Result result);
    }

    interface PhoneCodePresenter {
        void sendMessage(int type, String phone, String startTime);

        void verifyMessageCode(int type, String phone, String code);
    }
}
