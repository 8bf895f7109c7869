/*
 * Collects a new phone number. initData sets up the toolbar, takes the message map from the
 * starting intent, and recolours the next button as the input reaches 11 characters. nextClick
 * checks the number with isValidPhone, adds it under "phone" to that same map and starts
 * PersonalPhoneCodeActivity with the map as its "message" extra. An invalid number only shows a
 * toast.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.SimpleActivity;
import com.dalmelia.ajid.smaos.widget.CheckEditText;

import java.util.HashMap;

public class PersonalRevisePhoneActivity extends SimpleActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.et_phone)
    CheckEditText checkEditText;
    @BindView(R.id.btn_next)
    TextView btnNext;

    /**
     * This map arrives from the previous screen and is forwarded onward with the phone added; it
     * is assigned only when the intent carries a "message" extra.
     */
    private HashMap<String, Object> messageData;

    @Override
    protected void initData() {
        setupToolbar(toolbar);
        if (getIntent().hasExtra("message")) {
            messageData = (HashMap<String, Object>) getIntent().getSerializableExtra("message");
        }
        checkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length alone picks the background: 11 or more characters gives the active
                // gradient even for an invalid number, so nextClick still checks the format.
                if(checkEditText.getText().length() < 11) {
                    btnNext.setBackground(getResources().getDrawable(R.drawable.gradient_setting_gry_13));
                } else {
                    btnNext.setBackground(getResources().getDrawable(R.drawable.gradient_mine_login_13));
                }
            }
        });
    }

    @OnClick(R.id.btn_next)
    void nextClick() {

        if (isValidPhone(checkEditText.getText().toString())) {
            messageData.put("phone", checkEditText.getText().toString());
            Intent intent = new Intent();
            intent.putExtra("message", messageData);
            intent.setClass(PersonalRevisePhoneActivity.this, PersonalPhoneCodeActivity.class);
            startActivity(intent);
        } else {
            showToastBottom("手机号码有误");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_phone;
    }

    public static boolean isValidPhone(String phone) {
        boolean isValid = false;
        // The pattern requires 11 digits starting with 1 and then 3 to 9. For example, 13900000000
        // matches, 12900000000 fails on its second digit, and a ten-digit input fails on length.
        // Empty or null input returns false before the regex runs.
        String phoneRegex = "^[1][3-9][0-9]{9}$";
        if (TextUtils.isEmpty(phone)) {
            isValid = false;
        } else {
            isValid = phone.matches(phoneRegex);
        }
        return isValid;
    }
}
