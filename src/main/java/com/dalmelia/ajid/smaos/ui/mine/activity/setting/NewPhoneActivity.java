/*
 * Collects the new phone number. The next button switches from the gradient_setting_gry_13 to the
 * gradient_mine_login_13 background once 11 characters are typed. A tap forwards the number to
 * NewPhoneNextActivity only if it passes isValidPhone; otherwise a toast is shown.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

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

public class NewPhoneActivity extends SimpleActivity {

    @BindView(R.id.et_phone)
    CheckEditText checkEditText;
    @BindView(R.id.btn_next)
    TextView btnNext;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_newphone;
    }


    @Override
    protected void initData() {
        setupToolbar(toolbar);
        checkEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only the look changes; the button stays clickable at any length, so nextClick
                // still does the real check.
                if(checkEditText.getText().length()<11){
                    btnNext.setBackground(getResources().getDrawable(R.drawable.gradient_setting_gry_13));
                }else{
                    btnNext.setBackground(getResources().getDrawable(R.drawable.gradient_mine_login_13));
                }
            }
        });
    }

    @OnClick(R.id.btn_next)
    void nextClick() {
        if (isValidPhone(checkEditText.getText().toString())){
            Intent intent = new Intent();
            intent.putExtra("phone",checkEditText.getText().toString());
            intent.setClass(NewPhoneActivity.this, NewPhoneNextActivity.class);
            startActivity(intent);
        }else{
            showToastBottom("手机号码有误");
        }

    }

    public static boolean isValidPhone(String phone) {
        // Requires exactly 11 digits, a leading 1 and a second digit from 3 to 9: "13812345678"
        // passes, while "12812345678" and "1381234567" fail. Empty or null input is rejected by
        // TextUtils.isEmpty before matching.
        return !TextUtils.isEmpty(phone) && phone.matches("^[1][3-9][0-9]{9}$");
    }
}
