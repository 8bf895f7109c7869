/*
 * Second step of password recovery: the user types a new password twice. When both match, the
 * password is encrypted with CryptoUtil and sent to the presenter together with the phone number
 * handed over by the previous screen. The presenter's reply comes back through onResetResult,
 * which shows its message and, on success, opens the login screen in its go-to-main mode.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.contract.ForgetResetPasswordContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.presenter.ForgetResetPasswordPresenter;
import com.dalmelia.ajid.smaos.util.CryptoUtil;
import com.dalmelia.ajid.smaos.widget.CheckEditText;

public class ForgetResetPasswordActivity extends BaseActivity<ForgetResetPasswordPresenter> implements ForgetResetPasswordContract.ResetPasswordView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.et_new_pwd)
    CheckEditText etPwd;
    @BindView(R.id.et_reset_new_pwd)
    CheckEditText etResetPwd;

    /**
     * Read from the "phone" extra in initData; if the extra is absent it stays null and is passed
     * to forgetPwd as null.
     */
    String phoneNumber;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_password;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar);
        if(getIntent().hasExtra("phone")){
            phoneNumber = getIntent().getStringExtra("phone");
        }
    }

    @OnClick(R.id.btn_next)
    void nextClick() {

        // Either field empty stops here with a toast and nothing is sent.
        if(TextUtils.isEmpty(etResetPwd.getText())||TextUtils.isEmpty(etPwd.getText())){
            showToastBottom("不可为空");
            return;
        }
        // Only the second field's text is encrypted and sent; it has just been compared equal to
        // the first, so either field gives the same value.
        if(etResetPwd.getText().toString().equals(etPwd.getText().toString())){
            presenter.forgetPwd(phoneNumber,CryptoUtil.encrypt( etResetPwd.getText().toString(),this));

        }else{
            showToastBottom("两次密码不一致");
        }
    }

    @Override
    public void onResetResult(Result result) {
        hideLoading();
        showToastBottom(result.getMessage());

        if(result.isSuccess()){
            Intent intent = new Intent();
            // type 1 makes LoginActivity open MainActivity after a successful login or on back,
            // instead of just closing.
            intent.putExtra("type", 1);
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
        }
    }
}
