/*
 * Confirms the new number and applies the change. The number from NewPhoneActivity is shown in
 * groups and a code is requested for it with first argument 1; the CodeTimerService countdown
 * starts on success, and a failed request closes the screen. Once six code characters are typed,
 * the number and code go to presenter.changePhone. The presenter answers in onVerifyResult, which
 * logs out on success, and in onChangeResult, which opens MainActivity on success. The countdown
 * broadcasts drive the resend label as in ChangePhoneNextActivity.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jkb.vcedittext.VerificationCodeEditText;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.detail.NewPhoneNextView;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.component.CodeTimerService;
import com.dalmelia.ajid.smaos.presenter2.NewPhoneNextPresenter;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;

public class NewPhoneNextActivity extends BaseActivity<NewPhoneNextPresenter> implements NewPhoneNextView {

    @BindView(R.id.tv_phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.code_text)
    VerificationCodeEditText editText;
    @BindView(R.id.tv_second)
    TextView second;
    @BindView(R.id.tv_get_time)
    TextView getTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Number from NewPhoneActivity, reused for each resend and for the change request.
     */
    String phone;
    private Intent timerIntent;

    // Shows the countdown broadcast by the code timer service
    private final BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.dalmelia.ajid.ebosheng.in_running":
                    second.setText(intent.getStringExtra("time") + "s");
                    getTime.setText("后重新获取");
                    break;
                case "com.dalmelia.ajid.ebosheng.end_running":
                    getTime.setText("获取验证码");
                    second.setText("");
                    break;
            }
        }
    };


    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_next;
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar);
        Intent intent = getIntent();
        if (intent.hasExtra("phone")) {
            phone = intent.getStringExtra("phone");
            // The split needs at least 7 characters; NewPhoneActivity launches this screen only
            // with numbers that pass its 11-digit check, so "13912345678" shows as "139 1234
            // 5678".
            String phoneText = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
            phoneNumber.setText(phoneText);
            presenter.sendChangePhoneMessage(1, phone, String.valueOf(System.currentTimeMillis()));
        }

        timerIntent = new Intent(this, CodeTimerService.class);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit while six or more characters are present sends another change request
                // with the current text.
                if (editText.getText().length() >= 6) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    presenter.changePhone(phone,editText.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    public void onSendCodeResult(Result<String> result) {
        hideLoading();
        // The message is shown whether or not sending worked; on failure the screen closes and the
        // user returns to the screen below it.
        showToastAt(result.getMessage(),Gravity.CENTER);
        if (result.isSuccess()) {
            startService(timerIntent);
        }else {
            finish();
        }
    }


    @Override
    public void onVerifyResult(Result result) {
        hideLoading();
        if (result.isSuccess()){
            // Success here ends the session through the presenter instead of navigating; a failure
            // only shows the message.
            presenter.logout();
        }else {
            showToastBottom(result.getMessage());
        }
    }

    @Override
    public void onChangeResult(Result result) {
        // Success opens MainActivity and shows a toast; this screen is not finished here.
        if (result.isSuccess()){
            Intent intent = new Intent();
            intent.setClass(this,MainActivity.class);
            startActivity(intent);
            showToastBottom("变更成功");
        }else {
            showToastBottom("变更失败");
        }
    }

    @OnClick(R.id.tv_get_time)
    void getTimeClick() {
        // Resends only while the label holds the idle text that the end broadcast restores.
        if (getTime.getText().equals("获取验证码")) {
            presenter.sendChangePhoneMessage(1, phone, String.valueOf(System.currentTimeMillis()));
        }
    }

    private static IntentFilter createTimerFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.dalmelia.ajid.ebosheng.in_running");
        intentFilter.addAction("com.dalmelia.ajid.ebosheng.end_running");
        return intentFilter;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Paired with the unregister in onStop; ticks sent while the screen is stopped are not
        // shown.
        registerReceiver(timerReceiver, createTimerFilter());
    }

    @Override
    public void goLogin() {
        super.goLogin();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(timerReceiver);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Back also stops the countdown service started after a successful send.
        stopService(timerIntent);
    }
}
