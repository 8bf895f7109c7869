/*
 * Second step of password recovery. It shows the phone number passed in, asks the presenter to
 * send a code at once, and verifies the code once six characters are typed. A CodeTimerService
 * drives the resend countdown through two broadcasts, which this activity turns into a seconds
 * counter and a resend label. The label text also decides whether a resend is allowed. A
 * successful verification opens ForgetResetPasswordActivity with the same phone and closes this
 * screen.
 */
package com.dalmelia.ajid.smaos.ui.main;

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
import com.dalmelia.ajid.smaos.contract.PhoneCodeContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.component.CodeTimerService;
import com.dalmelia.ajid.smaos.util.ServiceUtils;
import com.dalmelia.ajid.smaos.presenter.ForgetPhoneCodePresenter;

public class ForgetPhoneCodeActivity extends BaseActivity<ForgetPhoneCodePresenter> implements PhoneCodeContract.PhoneCodeView {
    /**
     * The same intent starts the countdown after a code is sent and stops it when Back is pressed.
     */
    private Intent timerIntent;

    String phone;

    @BindView(R.id.tv_phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.tv_second)
    TextView second;
    @BindView(R.id.tv_get_time)
    TextView getTime;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.code_text)
    VerificationCodeEditText editText;

    @Override
    protected void initData() {
        setupToolbar(toolbar);
        if(getIntent().hasExtra("phone")){
            phone = getIntent().getStringExtra("phone");
            // Groups the number 3-4-rest; for example, 12345678901 becomes "123 4567 8901". It
            // needs at least 7 characters, which ForgetPasswordActivity ensures by requiring 11.
            String phoneNumberStr = phone.substring(0, 3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
            phoneNumber.setText(phoneNumberStr);
            // Type 1 is used for both sending and verifying; the send also carries the current
            // time in milliseconds as a string.
            presenter.sendMessage(1, phone, String.valueOf(System.currentTimeMillis()));
        }

        timerIntent = new Intent(this, CodeTimerService.class);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Verification fires on every change while the text has six or more characters,
                // after hiding the keyboard.
                if(editText.getText().length()>=6){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    presenter.verifyMessageCode(1, phone, editText.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_next;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    public void onSendCodeResult(Result<String> result) {
        hideLoading();
        showToastAt(result.getMessage(), Gravity.CENTER);
        // Only a successful send starts the countdown; a failed send closes the screen.
        if(result.isSuccess()){
            startService(timerIntent);
        }else{
            finish();
        }
    }

    @OnClick(R.id.tv_get_time)
    void getTimeClick(){
        // A resend is allowed only while the label shows the idle prompt, which end_running and
        // onResume restore. During a countdown the label holds the waiting text, so clicks do
        // nothing.
        if(getTime.getText().equals("获取验证码")) {
            presenter.sendMessage(1, phone, String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public void onVerifyCodeResult(Result result) {
        hideLoading();
        showToastAt(result.getMessage(), Gravity.CENTER);
        if(result.isSuccess()){
            Intent intent = new Intent();
            intent.putExtra("phone", phone);
            intent.setClass(getApplicationContext(), ForgetResetPasswordActivity.class);
            // finish() comes before startActivity, but both take effect, so this screen leaves the
            // back stack and Back from the reset screen skips it.
            finish();
            startActivity(intent);
        }
    }


    private final BroadcastReceiver timerReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // in_running carries the remaining seconds in the "time" extra; end_running clears the
            // counter and restores the resend prompt.
            switch (intent.getAction()) {
                case "com.dalmelia.ajid.ebosheng.in_running":
                    second.setText(intent.getStringExtra("time")+"s");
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
    protected void onResume() {
        super.onResume();
        // Broadcasts are missed while the activity is stopped, so if the service ended meanwhile
        // the labels are reset here. The lookup is by class name and must match CodeTimerService.
        if(!ServiceUtils.isServiceRunning(this,
                "com.dalmelia.ajid.smaos.component.CodeTimerService")){
            getTime.setText("获取验证码");
            second.setText("");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The receiver is registered in onStart and unregistered in onStop.
        registerReceiver(timerReceiver, createTimerFilter());
    }
    private static IntentFilter createTimerFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalmelia.ajid.ebosheng.in_running");
        filter.addAction("com.dalmelia.ajid.ebosheng.end_running");
        return filter;
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(timerReceiver);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // The countdown service is stopped only on this Back path; other exits leave it running.
        stopService(timerIntent);
    }
}
