/*
 * Screen for changing the password. It checks three password fields, encrypts the old and new
 * values and sends them to the presenter. On a successful result it opens the login screen. Views
 * are filled in by ResetUnbinder through ButterKnife, and the presenter answers through
 * onResetResult.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.ResetContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.util.CryptoUtil;
import com.dalmelia.ajid.smaos.presenter2.ResetPresenter;
import com.dalmelia.ajid.smaos.ui.main.LoginActivity;
import com.dalmelia.ajid.smaos.widget.CheckEditText;

public class ResetActivity extends BaseActivity<ResetPresenter>
        implements ResetContract.ResetView{
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_reset_new_pwd)
    CheckEditText newPwd;
    @BindView(R.id.et_new_pwd)
    CheckEditText etPwd;
    @BindView(R.id.et_old_pwd)
    CheckEditText oldPwd;

    @Override
    protected void initData() {
        setupToolbar(toolbar);
    }

    @OnClick(R.id.btn_next)
    void nextClick(){
        // Stops before any request when a field is empty or when the two new-password fields
        // differ.
        if(TextUtils.isEmpty(newPwd.getText())||TextUtils.isEmpty(etPwd.getText())||TextUtils.isEmpty(oldPwd.getText())){
            showToastBottom("不可为空");
            return;
        }
        if(!newPwd.getText().toString().equals(etPwd.getText().toString())){
            showToastBottom("两次密码不一致");
            return;
        }
        CryptoUtil.encrypt(newPwd.getText().toString(),this);
        // Both values go through CryptoUtil.encrypt with this activity as context, the old
        // password first and the new password second.
        presenter.editPwd(CryptoUtil.encrypt(oldPwd.getText().toString(),this),
                CryptoUtil.encrypt(newPwd.getText().toString(),this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset;
    }
    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    public void goLogin() {
        super.goLogin();
    }

    @Override
    public void onResetResult(Result result) {
        // Loading is hidden and the returned message is shown for both outcomes; only a success
        // moves on.
        hideLoading();
        showToastBottom(result.getMessage());
        if(result.isSuccess()){
            Intent intent=new Intent();
            // The login screen receives type 1 as an extra; this method does not finish the
            // current activity.
            intent.putExtra("type",1);
            intent.setClass(this,LoginActivity.class);
            startActivity(intent);

        }
    }
}
