/*
 * Settings screen with three entries: changing the phone, resetting the password and logging out.
 * The user is loaded through the presenter and cached, then passed to ChangePhoneActivity as an
 * intent extra. Reset opens ResetActivity directly. Logout waits for the presenter's result before
 * clearing the stored login flag and closing with a result code.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.content.Intent;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.SettingContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.User;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.util.PreferenceHelper;
import com.dalmelia.ajid.smaos.presenter.AccountPresenter;

public class SettingActivity extends BaseActivity<AccountPresenter> implements SettingContract.SettingView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Created in initData, so onLogoutResult relies on initData having run before a logout result
     * arrives.
     */
    PreferenceHelper preferences;
    User user;

    @Override
    protected void initData() {
        setupToolbar(toolbar);
        // onUserInfoResult stores the loaded user. Until it does, user is null and
        // changePhoneClick loads it again instead of opening the change.
        presenter.loadUserInfo();
        preferences=new PreferenceHelper(this,"susu");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }
    @OnClick(R.id.tv_changephone)
    void changePhoneClick(){
        if(user==null){
            presenter.loadUserInfo();
            return;
        }
        Intent intent=new Intent();
        // Passing user through putExtra requires User to be Serializable or Parcelable.
        intent.putExtra("user",user);
        intent.setClass(this, ChangePhoneActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_reset)
    void resetClick(){
        Intent intent=new Intent();
        intent.setClass(this, ResetActivity.class);
        startActivity(intent);

    }
    @OnClick(R.id.tv_logout)
    void logoutClick(){
        // Calls the presenter's logout. The login flag is cleared only in onLogoutResult.
        presenter.logout();
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    public void onLogoutResult(Result result) {
        // On failure nothing happens: the flag stays as it was and the screen stays open.
        if(result.isSuccess()){
            preferences.put("login",0);
            // setResult comes before finish, so the caller receives 201 in its result callback.
            setResult(201);
            finish();

        }
    }

    @Override
    public void onUserInfoResult(Result<User> result) {
        hideLoading();
        // A failed load leaves user unchanged, so while it is still null changePhoneClick keeps
        // reloading instead of navigating.
        if(result.isSuccess()){
            user=result.getData();
        }
    }
}
