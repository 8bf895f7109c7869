/*
 * On start it asks the presenter for the user info and the app info, looks up the drawer header's
 * views by hand, and builds the two-page pager, opening on the page named by the "type" extra. The
 * presenter answers through onUserInfoLoaded, onVersionChecked, goLogin and startUpdateService.
 * isLoggedIn is set by the first of these and cleared by goLogin; it gates the transaction and
 * settings entries and chooses which header block updateLoginState shows. Every return from a
 * screen started for result reloads the user info, so logging in or changing settings refreshes
 * the drawer. Back first returns to the home page, then needs a second press within two seconds to
 * exit.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jaeger.library.StatusBarUtil;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.app.App;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.base.BaseFragmentPagerAdapter;
import com.dalmelia.ajid.smaos.component.UpdateService;
import com.dalmelia.ajid.smaos.contract.MainContract;
import com.dalmelia.ajid.smaos.b.model.ApkVersion;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.User;
import com.dalmelia.ajid.smaos.presenter.MainPresenter;
import com.dalmelia.ajid.smaos.ui.bank.fragment.BankMainFragment;
import com.dalmelia.ajid.smaos.ui.home.fragment.HomeMainFragment;
import com.dalmelia.ajid.smaos.ui.mine.activity.personal.AboutActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.personal.IncomeActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.personal.TransactionActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.setting.SettingActivity;
import com.dalmelia.ajid.smaos.ui.mine.util.NoScrollViewPager;
import com.dalmelia.ajid.smaos.util.AppUtils;
import com.dalmelia.ajid.smaos.util.PreferenceHelper;
import com.dalmelia.ajid.smaos.util.ServiceUtils;
import com.dalmelia.ajid.smaos.widget.CustomDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Main screen: the home and direct-bank pages in a pager that cannot be swiped, a drawer whose header shows
 * login state, and the update check.
 */
@Route(path = "/main/MainActivity")
public class MainActivity extends BaseActivity<MainPresenter>
        implements View.OnClickListener, MainContract.MainView {

    @BindView(R.id.drawer_layout)
    public DrawerLayout mDrawerLayout;
    @BindView(R.id.viewpager)
    public NoScrollViewPager mViewPager;
    @BindView(R.id.navigation)
    NavigationView navigationView;

    TextView sideSetting;

    TextView tvName;
    TextView tvTime;
    TextView tvPhone;


    Button sideLoginButton;

    TextView sideTransaction;
    TextView sideAboutUs;
    TextView sideCommonProblem;

    HomeMainFragment homeFragment;

    private CustomDialog updateDialog;
    private PreferenceHelper preferences;

    /**
     * Static, so the two-second double-back window is shared by every MainActivity instance; exit
     * sets it and mHandler clears it.
     */
    private static boolean isExiting;
    List<Fragment> mFragments = new ArrayList<>();

    /**
     * Any message clears isExiting; exit posts an empty one 2000 ms after the first back press.
     */
    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExiting = false;
        }
    };

    LinearLayout llHead;
    LinearLayout llIsLogin;
    /**
     * Set only by a successful onUserInfoLoaded and cleared only by goLogin; a failed user-info
     * reply leaves it as it was.
     */
    boolean isLoggedIn = false;


    /**
     * Index of the pager page shown first: 0 is the home fragment and 1 the bank fragment,
     * following the order of mFragments.
     */
    public int type = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {

        createComponent().inject(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstance) {
        super.onCreate(savedInstance);
    }

    @Override
    protected void initData() {

        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 0);
        }

        preferences = new PreferenceHelper(this, "susu");

        // These views sit inside the NavigationView's header rather than the activity layout, so
        // they are found on header view 0 by hand.
        sideTransaction = navigationView.getHeaderView(0).findViewById(R.id.side_transaction);
        sideAboutUs = navigationView.getHeaderView(0).findViewById(R.id.side_about_us);
        sideCommonProblem = navigationView.getHeaderView(0).findViewById(R.id.side_common_problem);

        sideSetting = navigationView.getHeaderView(0).findViewById(R.id.side_setting);
        sideLoginButton = navigationView.getHeaderView(0).findViewById(R.id.btn_login);

        llHead = navigationView.getHeaderView(0).findViewById(R.id.ll_head);
        llIsLogin = navigationView.getHeaderView(0).findViewById(R.id.ll_is_login);

        tvName = navigationView.getHeaderView(0).findViewById(R.id.tv_name);
        tvTime = navigationView.getHeaderView(0).findViewById(R.id.tv_time);
        tvPhone = navigationView.getHeaderView(0).findViewById(R.id.tv_phone);

        sideTransaction.setOnClickListener(this);
        sideAboutUs.setOnClickListener(this);
        sideCommonProblem.setOnClickListener(this);
        navigationView.getHeaderView(0).findViewById(R.id.side_bank).setOnClickListener(this);
        sideSetting.setOnClickListener(this);
        sideLoginButton.setOnClickListener(this);


        // The header views must already be assigned at this point, because onUserInfoLoaded writes
        // to tvName, tvTime, tvPhone and the two login blocks.
        refreshUserInfo();

        setupStatusBar();

        presenter.loadAndroidInfo();

        homeFragment = new HomeMainFragment();
        mFragments.add(homeFragment);
        mFragments.add(new BankMainFragment());

        // The order of fragments fixes the page numbers used by type, the side_bank entry and
        // onBackPressedSupport.
        mViewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(), mFragments));
        mViewPager.setNoScroll(true);
        mViewPager.setCurrentItem(type);

        // Consuming every touch, together with setNoScroll(true), leaves page changes to code
        // only: the type extra, the drawer's bank entry and back.
        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            // 设置不让滑动
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
    }

    /**
     * Builds one 12sp TextView per ";"-separated part of des, so "Faster load;Bug fixes" gives two
     * lines, and puts them in ll_content of a dialog built as non-cancelable; a null des leaves
     * the content empty.
     */
    private void showUpdateDialog(String des) {

        List<View> list = new ArrayList<>();
        if (des != null) {
            String[] strings = des.split(";");

            for (int i = 0; i < strings.length; i++) {
                TextView textView = new TextView(this);
                textView.setText(strings[i]);
                textView.setTextSize(12);
                textView.setTextColor(getResources().getColor(R.color.text_third));
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                textView.setLayoutParams(layoutParams);
                list.add(textView);
            }
        }

        updateDialog = new CustomDialog.DialogBuilder(this)
                .setCancelable(false)
                .setContentView(R.layout.item_dialog_update)
                .addViews(R.id.ll_content, list)
                .setClickListener(R.id.btn_cancel, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateDialog.dismiss();
                    }
                })
                .setClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Skips a second download while UpdateService is already running;
                        // otherwise it asks for storage permission first. The dialog closes in
                        // both cases.
                        if (ServiceUtils.isServiceRunning(MainActivity.this, UpdateService.class.getName())) {
                            showToastBottom("正在下载中请稍后...");
                        } else {
                            startUpdateDownload();
                        }
                        updateDialog.dismiss();
                    }
                })
                .create();
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉标题
        updateDialog.show();
    }

    /**
     * The download waits on the presenter's storage-permission request; startUpdateService is the
     * callback that launches UpdateService.
     */
    private void startUpdateDownload() {

        presenter.requestStoragePermission(new RxPermissions(this));
    }

    /**
     * Logged in shows ll_is_login and hides ll_head; logged out does the reverse.
     */
    public void updateLoginState() {
        if (isLoggedIn) {
            llHead.setVisibility(View.GONE);
            llIsLogin.setVisibility(View.VISIBLE);
        } else {
            isLoggedIn = false;
            llHead.setVisibility(View.VISIBLE);
            llIsLogin.setVisibility(View.GONE);
        }
    }

    private void refreshUserInfo() {
        presenter.loadUserInfo();
    }

    @Override
    protected void setupStatusBar() {
        StatusBarUtil.setColorForDrawerLayout(this, mDrawerLayout, getResources().getColor(R.color.blue_main), 0);
    }

    @Override
    public void onBackPressedSupport() {
        // The bank page has no other way back to the home page.
        if (mViewPager.getCurrentItem() != 0) {
            mViewPager.setCurrentItem(0);
            return;
        }
        exit();
    }

    /**
     * The first press sets isExiting, shows a hint and schedules the reset after 2 s; a second
     * press before then calls App.exitApp.
     */
    private void exit() {
        if (!isExiting) {
            isExiting = true;
            showToastBottom("再按一次后退键退出程序");
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            App.getInstance().exitApp();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void startUpdateService() {
        startService(new Intent(mContext, UpdateService.class));
    }

    @Override
    public void onVersionChecked(Result<ApkVersion> result) {
        hideLoading();

        // An update is offered only when the server's version code is above the installed one, for
        // example installed 5 and server 6. isDownload 0 means no file can be fetched, so only a
        // toast appears. A failed reply does nothing beyond hiding the loading state.
        int currentVersion = AppUtils.getVersionCode(this);
        if (!result.isSuccess()) {
            return;
        }

        if (currentVersion < result.getData().getVersionCode()) {

            if (result.getData().getIsDownload() == 0) {

                showToastBottom("找不到更新文件!请稍后再试！");
            } else {

                showUpdateDialog(result.getData().getDescription());
            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            // Request codes 101 and 102 are never inspected; onActivityResult reloads the user for
            // every result.
            case R.id.btn_login:

                intent.setClass(this, LoginActivity.class);
                startActivityForResult(intent, 101);
                break;
            case R.id.side_transaction:

                // Transactions and settings need a logged-in user; the about, bank and
                // common-problem entries do not.
                if (!isLoggedIn) {
                    showToastBottom("请先登录");
                    return;
                }

                intent.setClass(this, TransactionActivity.class);
                startActivity(intent);
                break;
            case R.id.side_about_us:
                intent.setClass(this, AboutActivity.class);
                startActivity(intent);
                break;

            // Switches to the bank page and closes the drawer so the page is visible.
            case R.id.side_bank:
                mViewPager.setCurrentItem(1);
                mDrawerLayout.closeDrawers();
                break;

            case R.id.side_common_problem:

                intent.setClass(this, IncomeActivity.class);
                startActivity(intent);
                break;

            case R.id.side_setting:

                if (!isLoggedIn) {
                    showToastBottom("请先登录");
                    return;
                }

                intent.setClass(this, SettingActivity.class);
                startActivityForResult(intent, 102);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs for any request and result code, including a cancelled login, so the drawer header
        // follows the server's latest answer.
        refreshUserInfo();
    }


    @Override
    public void onUserInfoLoaded(Result<User> result) {
        hideLoading();
        if (result.isSuccess()) {
            isLoggedIn = true;
            tvName.setText(result.getData().getName() + "，你好！");
            // Without a login record both time and phone model show "-"; with one, the time is
            // formatted as yyyy-MM-dd HH:mm:ss in the device's default time zone.
            if (result.getData().getLoginRecord() != null) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                String time = sdf.format(result.getData().getLoginRecord().getLoginTime());
                tvTime.setText(time);
                tvPhone.setText(result.getData().getLoginRecord().getPhoneModel());
            } else {
                tvTime.setText("-");
                tvPhone.setText("-");
            }
        }

        // Also runs on failure, so the header matches whatever isLoggedIn already held.
        updateLoginState();
    }

    @Override
    public void goLogin() {
        // Clears the stored login flag that LoginActivity sets to 1 and switches the header back
        // to the logged-out block.
        preferences.put("login", 0);

        isLoggedIn = false;
        updateLoginState();
    }

    @Override
    public void showHttpError() {

    }
}
