/*
 * First step of password recovery. The user types a phone number, and the next button switches
 * from the grey to the gradient background once 11 or more characters are entered. A click at that
 * length opens ForgetPhoneCodeActivity with the number as the "phone" extra.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.SimpleActivity;
import com.dalmelia.ajid.smaos.widget.CheckEditText;

public class ForgetPasswordActivity extends SimpleActivity {

    @BindView(R.id.et_phone)
    CheckEditText checkEditText;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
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
                // Runs after every edit, so deleting below 11 characters turns the button grey
                // again.
                if(checkEditText.getText().length()<11){
                    btnNext.setBackground(getResources().getDrawable(R.drawable.gradient_setting_gry_13));
                }else{
                    btnNext.setBackground(getResources().getDrawable(R.drawable.gradient_mine_login_13));
                }
            }


        });
    }


    @OnClick(R.id.btn_next)
    void nextClick(){
        // Uses the same 11-character threshold as the colour check; shorter input is ignored
        // without any message.
        if(checkEditText.getText().length()<11){
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("phone", checkEditText.getText().toString());
        intent.setClass(this, ForgetPhoneCodeActivity.class);
        startActivity(intent);

    }

    @Override
    protected int getLayoutId() {
        // Uses the personal phone layout, so the ids et_phone, btn_next and toolbar bound above
        // must exist in it.
        return R.layout.activity_personal_phone;
    }
}
