package com.dalmelia.ajid.smaos.contract;

import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.MvpView;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * sign sends an int type, a map of form values and a multipart image body. The password view has
 * its own untyped result callback.
 */
public interface UploadContract {

    interface PasswordView extends MvpView {
        void onRevisePasswordResult(Result result);
    }

    interface UploadPresenter {
        void sign(int type, Map<String, Object> params, MultipartBody imgbody);
    }
}
