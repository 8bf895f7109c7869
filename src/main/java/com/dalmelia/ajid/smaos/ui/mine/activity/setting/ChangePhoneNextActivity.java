/*
 * Checks ownership of the current number before a change. The number from ChangePhoneActivity is
 * shown in groups, a code is requested for it at once, and a CodeTimerService countdown starts
 * when that request succeeds. The service's broadcasts set the resend label, and the label text
 * decides whether a resend tap is honoured. Typing six code characters hides the keyboard and asks
 * the presenter to verify; success stops the timer and moves on to NewPhoneActivity.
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
import com.dalmelia.ajid.smaos.contract.appinfo.ChangePhoneNextView;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.component.CodeTimerService;
import com.dalmelia.ajid.smaos.presenter2.ChangePhoneNextPresenter;

public class ChangePhoneNextActivity extends BaseActivity<ChangePhoneNextPresenter> implements ChangePhoneNextView {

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
     * Number passed on from ChangePhoneActivity, reused for every resend.
     */
    String phone;
    private Intent timerIntent;

    // Shows the countdown broadcast by the code timer service
    private final BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                // Each tick shows the remaining time with an "s" suffix and moves the label off
                // the idle text, which makes getTimeClick ignore taps.
                case "com.dalmelia.ajid.ebosheng.in_running":
                    second.setText(intent.getStringExtra("time") + "s");
                    getTime.setText("后重新获取");
                    break;
                // Restoring the idle text lets getTimeClick send a new code.
                case "com.dalmelia.ajid.ebosheng.end_running":
                    getTime.setText("获取验证码");
                    second.setText("");
                    break;
            }
        }
    };


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_next;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar);
        Intent intent = getIntent();
        if (intent.hasExtra("phone")) {
            phone = intent.getStringExtra("phone");
            // Example: "13812345678" becomes "138 1234 5678". Fewer than 7 characters are shown
            // as they are.
            String phoneText = phone.length() < 7 ? phone : phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
            phoneNumber.setText(phoneText);
            // The first argument is 0 here and 1 in NewPhoneNextActivity; the timestamp goes as a
            // decimal string.
            presenter.sendChangePhoneMessage(0, phone, String.valueOf(System.currentTimeMillis()));
        }

        timerIntent = new Intent(this, CodeTimerService.class);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Fires on every edit while six or more characters are present, so changing a full
                // code sends another verify request.
                if (editText.getText().length() >= 6) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    presenter.verifyChangePhoneCode(editText.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Only a successful send starts the countdown; after a failure the label stays idle, so a tap
     * on it retries at once.
     */
    @Override
    public void onSendCodeResult(Result<String> result) {
        hideLoading();
        if (result.isSuccess()) {
            startService(timerIntent);
        }
    }

    @Override
    public void onVerifyResult(Result result) {
        hideLoading();
        showToastAt(result.getMessage(),Gravity.CENTER);
        if (result.isSuccess()) {
            Intent intent = new Intent();
            intent.setClass(getApplicationContext(), NewPhoneActivity.class);
            // finish only schedules the close, so the calls after it still run; stopping the
            // service ends any countdown left over.
            finish();
            stopService(timerIntent);
            startActivity(intent);
        }
    }

    @OnClick(R.id.tv_get_time)
    void getTimeClick() {
        // Compared with the exact idle text, so any change to that label must be made here and in
        // the receiver together.
        if (getTime.getText().equals("获取验证码")) {
            presenter.sendChangePhoneMessage(0, phone, String.valueOf(System.currentTimeMillis()));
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
        // Registered in onStart and removed in onStop, so ticks broadcast while the screen is
        // stopped are not shown; the next tick after return updates the label.
        registerReceiver(timerReceiver, createTimerFilter());
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(timerReceiver);
    }

    @Override
    public void goLogin() {
        super.goLogin();
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Leaving by back also stops the countdown service started on a successful send.
        stopService(timerIntent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
