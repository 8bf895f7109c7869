/*
 * First screen of a phone change: it shows the current number from the passed User. From here the
 * user either forwards the shown text to ChangePhoneNextActivity for code verification or opens
 * ChangePhonePasswordActivity to check a password; both routes end at NewPhoneActivity.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.b.model.User;
import com.dalmelia.ajid.smaos.base.SimpleActivity;

public class ChangePhoneActivity extends SimpleActivity {

    @BindView(R.id.et_phone)
    TextView checkEditText;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Set only when the launching intent carries it, and read once in initData.
     */
    User user;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_changephone;
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar);

        Intent intent = getIntent();
        // Without a "user" extra the field stays null and the text view keeps whatever the layout
        // gave it.
        if(intent.hasExtra("user")) {
            user = (User) intent.getSerializableExtra("user");
            checkEditText.setText(user.getPhone());
        }
    }

    @OnClick(R.id.btn_next)
    void nextClick(){
        Intent intent = new Intent();
        // The text is passed on unchecked. ChangePhoneNextActivity splits it at indices 3 and 7
        // when it has at least 7 characters.
        intent.putExtra("phone",checkEditText.getText().toString());
        intent.setClass(ChangePhoneActivity.this, ChangePhoneNextActivity.class);
        startActivity(intent);
    }

    /**
     * Opens the password route instead of the code route.
     */
    @OnClick(R.id.tv_not_find)
    void findClick() {
        Intent intent = new Intent();
        intent.setClass(ChangePhoneActivity.this, ChangePhonePasswordActivity.class);
        startActivity(intent);
    }
}
