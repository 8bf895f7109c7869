/*
 * Confirmation screen whose two actions, the finish link and back, both open LoginActivity with
 * type 1, so a later login or back from there leads to MainActivity.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.SimpleActivity;

public class PersonalFinshReviseActivity extends SimpleActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_finish;
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar);

    }


    @OnClick(R.id.tv_finish)
    void finishClick(){
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Does not call super, so back never closes this screen; it only starts the login screen on
     * top of it.
     */
    @Override
    public void onBackPressedSupport() {
        Intent intent = new Intent();
        intent.putExtra("type", 1);
        intent.setClass(this, LoginActivity.class);
        startActivity(intent);
    }
}
