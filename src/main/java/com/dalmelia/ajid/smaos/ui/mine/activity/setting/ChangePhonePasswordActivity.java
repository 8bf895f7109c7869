/*
 * Checks the account password as the other way into a phone change. The entered text is encrypted
 * with CryptoUtil and sent to the presenter, and a successful answer opens NewPhoneActivity.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.category.ChangePhonePasswordView;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.util.CryptoUtil;
import com.dalmelia.ajid.smaos.presenter2.ChangePhonePasswordPresenter;
import com.dalmelia.ajid.smaos.widget.CheckEditText;

public class ChangePhonePasswordActivity extends BaseActivity<ChangePhonePasswordPresenter> implements ChangePhonePasswordView {
    @BindView(R.id.et_phone)
    CheckEditText etPassword;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar);
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @OnClick(R.id.btn_next)
    void nextClick(){
        // Empty input is rejected here with a toast and never reaches the presenter.
        if (etPassword.getText() != null && etPassword.getText().length() > 0){
            // Encryption takes this activity as context; only the encrypted form is passed on.
            presenter.verifyChangePhonePwd(CryptoUtil.encrypt(etPassword.getText().toString(),this));
        }else {
            showToastAt("不可为空",Gravity.CENTER);
        }
    }

    @Override
    public void onPasswordResult(Result result) {
        // The result's message is shown on success and failure alike; on success this screen stays
        // in the back stack under NewPhoneActivity.
        hideLoading();
        showToastAt(result.getMessage(),Gravity.CENTER);
        if (result.isSuccess()) {
           Intent intent = new Intent();
           intent.setClass(this,NewPhoneActivity.class);
           startActivity(intent);
        }
    }

    @Override
    public void goLogin() {
        super.goLogin();
    }
}
