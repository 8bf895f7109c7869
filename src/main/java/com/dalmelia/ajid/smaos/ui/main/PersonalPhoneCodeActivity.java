/*
 * Verifies the phone number in the sign-up map by SMS code. It reads the phone from the "message"
 * map, shows it grouped and asks the presenter to send a code. A successful send starts
 * CodeTimerService, whose broadcasts drive the countdown label while the activity is started.
 * Typing six characters triggers verification, and a successful check passes the same map on to
 * PersonalPasswordActivity.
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
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.component.CodeTimerService;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.presenter.PersonalPhoneCodePresenter;
import com.dalmelia.ajid.smaos.util.ServiceUtils;

import java.util.HashMap;

public class PersonalPhoneCodeActivity extends BaseActivity<PersonalPhoneCodePresenter> implements com.dalmelia.ajid.smaos.contract.PersonalPhoneCodeContract.PhoneCodeView {
    @BindView(R.id.code_text)
    VerificationCodeEditText editText;
    @BindView(R.id.tv_phoneNumber)
    TextView phoneNumber;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_get_time)
    TextView getTime;
    @BindView(R.id.tv_second)
    TextView second;
    String phone;
    /**
     * Created in initData. It is used to start the countdown service after a code is sent and to
     * stop it on back press.
     */
    private Intent timerIntent;

    private HashMap<String, Object> requestParams;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_next;
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar);
        if (getIntent().hasExtra("message")) {
            requestParams = (HashMap<String, Object>) getIntent().getSerializableExtra("message");
            // The map must hold a "phone" String of at least 7 characters, or the substrings
            // throw; "12345678901" is shown as "123 4567 8901". The send uses type 0 and the
            // current time in milliseconds as a string.
            phone = (String) requestParams.get("phone");
            String replaceString = phone.substring(0,3) + " " + phone.substring(3, 7) + " " + phone.substring(7, phone.length());
            phoneNumber.setText(replaceString);
            presenter.sendMessage(0,phone,String.valueOf(System.currentTimeMillis()));
        }
        timerIntent = new Intent(this, CodeTimerService.class);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change that leaves six or more characters hides the keyboard and sends the
                // whole text for verification, so edits after the sixth character send it again.
                if (editText.getText().length() >= 6){
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
                    presenter.verifyMessageCode(0,phone,editText.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    public void onSendCodeResult(Result<String> result) {
        hideLoading();
        showToastAt(result.getMessage(),Gravity.CENTER);
        // Only a successful send starts the countdown service; a failed send closes the screen.
        if (result.isSuccess()) {
            startService(timerIntent);
        } else {
            finish();
        }
    }

    @OnClick(R.id.tv_get_time)
    void getTimeClick() {
        // Resends only while the label shows the idle text, which onResume and the end broadcast
        // set when no countdown runs. Clicks during a countdown do nothing.
        if (getTime.getText().equals("获取验证码")) {
            presenter.sendMessage(0,phone,String.valueOf(System.currentTimeMillis()));
        }
    }

    @Override
    public void onVerifyCodeResult(Result result) {
        hideLoading();
        showToastAt(result.getMessage(),Gravity.CENTER);
        if (result.isSuccess()) {
            Intent intent = new Intent();
            intent.putExtra("message",requestParams);
            intent.setClass(getApplicationContext(), PersonalPasswordActivity.class);
            finish();
            startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The receiver is unregistered while stopped, so an end broadcast can be missed. This
        // resets the label when the service, looked up by its full class name, is no longer
        // running.
        if (!ServiceUtils.isServiceRunning(this, "com.dalmelia.ajid.smaos.component.CodeTimerService")) {
            getTime.setText("获取验证码");
            second.setText("");
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        registerReceiver(timerReceiver, createTimerFilter());
    }

    /**
     * The in_running action carries the remaining seconds in "time". The end_running action
     * restores the idle label that lets getTimeClick resend.
     */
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

    private static IntentFilter createTimerFilter() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalmelia.ajid.ebosheng.in_running");
        filter.addAction("com.dalmelia.ajid.ebosheng.end_running");
        return filter;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pairs with the registration in onStart, so the receiver is active only between onStart
        // and onStop.
        unregisterReceiver(timerReceiver);
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
        // Leaving by back also stops the countdown service.
        stopService(timerIntent);
    }
}
