/*
 * Final step of personal sign-up. It takes the parameter map passed in the "message" extra,
 * requires two matching non-empty password entries, adds the encrypted password and asks the
 * presenter to sign up with the map and a multipart body of card images. The images are read from
 * the FileUtil paths where the card camera screens saved them. On a successful result it opens the
 * finish screen; the server message is toasted either way.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.contract.PersonalPasswordContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.presenter.PersonalPasswordPresenter;
import com.dalmelia.ajid.smaos.util.CryptoUtil;
import com.dalmelia.ajid.smaos.util.FileUtil;
import com.dalmelia.ajid.smaos.widget.CheckEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalPasswordActivity extends BaseActivity<PersonalPasswordPresenter> implements PersonalPasswordContract.PasswordView {
    @BindView(R.id.et_new_pwd)
    CheckEditText etPwd;
    @BindView(R.id.et_reset_new_pwd)
    CheckEditText etResetPwd;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * The map built by earlier screens, holding "type", "name", "identityNo" and so on. It is null
     * unless the "message" extra was present, and both nextClick and buildMultipartBody read it.
     */
    private HashMap<String, Object> requestParams;

    private List<File> imageFiles = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_phone_pwd;
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar);
        if(getIntent().hasExtra("message")) {
            requestParams = (HashMap<String, Object>) getIntent().getSerializableExtra("message");
        }
    }

    @OnClick(R.id.btn_next)
    void nextClick() {
        // An empty entry is rejected here.
        if (!TextUtils.isEmpty(etPwd.getText()) && !TextUtils.isEmpty(etResetPwd.getText())) {
            if (etPwd.getText().toString().equals(etResetPwd.getText().toString())){
                // The stored value is the encrypted second entry; both entries are equal at this
                // point. "type" must hold an Integer, and PersonalInfomationActivity puts 0.
                requestParams.put("password", CryptoUtil.encrypt(etResetPwd.getText().toString(), this));

                presenter.sign((Integer) requestParams.get("type"),requestParams,buildMultipartBody(getApplicationContext()));
            } else {
                showToastBottom("两次密码不一致");
            }
        } else {
            showToastBottom("不可为空");
        }
    }

    /**
     * Adds identityfront and identityback parts from fixed file paths, each named after its file.
     * A businesslicense part is added only when type is 1, so the type-0 personal flow sends two
     * parts. Each part is declared multipart/octet-stream, and the whole body is sent as a form.
     */
    public MultipartBody buildMultipartBody(Context context) {
        MultipartBody.Builder builder = new MultipartBody.Builder();

        String frontCard = FileUtil.getIdCardFrontFile(context).getAbsolutePath();
        String backCard = FileUtil.getIdCardBackFile(context).getAbsolutePath();
        String business = FileUtil.getBusinessLicenseFile(context).getAbsolutePath();

        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/octet-stream"), new File(frontCard));
        builder.addFormDataPart("identityfront", new File(frontCard).getName(), requestBody);

        requestBody = RequestBody.create(MediaType.parse("multipart/octet-stream"), new File(backCard));
        builder.addFormDataPart("identityback", new File(backCard).getName(), requestBody);

        if ((Integer) requestParams.get("type") == 1) {
            requestBody = RequestBody.create(MediaType.parse("multipart/octet-stream"), new File(business));
            builder.addFormDataPart("businesslicense", new File(business).getName(), requestBody);
        }

        builder.setType(MultipartBody.FORM);

        return builder.build();
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    public void onRevisePasswordResult(Result result) {
        hideLoading();
        showToastBottom(result.getMessage());
        if (result.isSuccess()) {
            Intent intent = new Intent();
            intent.setClass(this, PersonalFinshReviseActivity.class);
            startActivity(intent);
        }
    }

}
