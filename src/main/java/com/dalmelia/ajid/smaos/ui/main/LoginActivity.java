/*
 * Login screen that checks the phone and password are filled, then sends the account, the
 * CryptoUtil-encrypted password and the device model to the presenter. The reply is handled in
 * onLoginResult. A global-layout listener on the root view detects the soft keyboard and animates
 * the root's scroll so the login button stays just above it. The "type" extra chosen by the caller
 * decides where both a successful login and the back action lead: 1 opens MainActivity, anything
 * else closes this screen. Text links open the personal and company information screens and
 * password recovery.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.contract.LoginContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.presenter.LoginPresenter;
import com.dalmelia.ajid.smaos.util.CryptoUtil;
import com.dalmelia.ajid.smaos.util.PreferenceHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.HashMap;
import java.util.Map;

@Route(path = "/main/LoginActivity")
public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.LoginView {
    @BindView(R.id.et_phone)
    EditText phone;
    @BindView(R.id.et_password)
    EditText password;
    @BindView(R.id.btn_login)
    TextView btnLogin;
    @BindView(R.id.rootView)
    LinearLayout rootView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    //计算滚动的位移量
    private int scrollOffset = 0;
    /**
     * Screen position of the login button, captured once on the first layout pass before any
     * scrolling; later passes reuse it, so the offset is always measured from the unscrolled
     * position.
     */
    private int[] buttonLocation;
    private static boolean isExiting;

    private PreferenceHelper preferences;
    int type=0;//登录类型 1：登录成功后进入主页 0：:登录成功后关闭当前登录页


    private static Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExiting = false;
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {

        createComponent().inject(this);
    }

    @Override
    protected void initData() {

        if(getIntent().hasExtra("type")){
            type = getIntent().getIntExtra("type",0);
        }

        // Toolbar navigation goes through onBackPressedSupport so it follows the same type rule as
        // the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });

        // Same "susu" preference file that MainActivity uses for the stored login flag.
        preferences = new PreferenceHelper(this, "susu");
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                //判断键盘是否显示在了当前界面
                Rect rect = new Rect();
                rootView.getWindowVisibleDisplayFrame(rect);
                //记录按钮的位置坐标，目的是使其显示在弹出键盘的上面
                if (buttonLocation == null) {
                    buttonLocation = new int[2];
                    btnLogin.getLocationOnScreen(buttonLocation);
                }
                int rootViewHeight = rootView.getRootView().getHeight();
                // The visible frame ends where the keyboard begins, so the gap to the full root
                // height is the keyboard height; only a gap over 100dp counts as an open keyboard,
                // so smaller gaps such as system bars are ignored.
                int keyboardHeight = rootViewHeight - rect.bottom;
                if (keyboardHeight > DensityUtil.dp2px(100)) {//说明此时键盘弹起
                    //rootViewHeight - keyboardHeight表示当前可见的界面高度
                    scrollOffset = (buttonLocation[1] + btnLogin.getHeight()) - (rootViewHeight - keyboardHeight) + DensityUtil.dp2px(5);
                }

                if (keyboardHeight > DensityUtil.dp2px(100)) {
                    if (rootView.getScrollY() != scrollOffset) {
                        // Comparing with getScrollY keeps later layout passes from restarting the
                        // animation once the offset is reached.
                        animateScrollTo(0, scrollOffset);
                    }
                } else {
                    // When the keyboard closes, the root scrolls back to 0 starting from the last
                    // computed offset, which is kept rather than reset.
                    if (rootView.getScrollY() != 0) {
                        animateScrollTo(scrollOffset, 0);
                    }
                }
            }
        });
    }

    /**
     * Animates the root view's vertical scroll from "from" to "to" over 250 ms, always starting at
     * "from" rather than at the current scroll position.
     */
    private void animateScrollTo(int from, int to) {
        //ValueAnimator动画生成器，将从from变化至to
        //如果是从from变换到from，相当于止步不变
        ValueAnimator valueAnimator = ValueAnimator.ofInt(from, to);
        //动画持续时间
        valueAnimator.setDuration(250);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                int value = (int) animation.getAnimatedValue();//ValueAnimator生成的动画参数
                if (rootView != null) {
                    rootView.scrollTo(0, value);
                }
            }
        });
        valueAnimator.start();
    }

    @OnClick(R.id.btn_login)
    void loginClick() {
        if (TextUtils.isEmpty(phone.getText()) || TextUtils.isEmpty(password.getText())) {
            showToastBottom("用户名密码不能为空！");
            return;
        }
        // Request fields: account is the phone text as typed, password is the CryptoUtil-encrypted
        // text, and phoneModel is Build.MODEL.
        Map<String, String> map = new HashMap<>();
        map.put("account", phone.getText().toString());

        map.put("password", CryptoUtil.encrypt(password.getText().toString(),this));
        map.put("phoneModel", Build.MODEL);
        presenter.login(map);
    }

    @OnClick(R.id.tv_personal)
    void personalClick() {
        Intent intent = new Intent();
        intent.setClass(this, PersonalInfomationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_company)
    void companyClick() {
        Intent intent = new Intent();
        intent.setClass(this, CompanyInfomationActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.tv_forget)
    void forgetClick() {
        Intent intent = new Intent();
        intent.setClass(this, ForgetPasswordActivity.class);
        startActivity(intent);
    }

    /********************************************************************************
     * 返回键处理
     ********************************************************************************/
    @Override
    public void onBackPressedSupport() {
        // Callers that passed type 1 get MainActivity on back; this screen is not finished in that
        // case.
        if (type == 1) {
            startMainActivity();
        } else {
            super.onBackPressedSupport();
        }
    }

    private void startMainActivity() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoginResult(Result result) {
        hideLoading();
        showToastBottom(result.getMessage());
        if (result.isSuccess()) {
            showToastBottom(result.getMessage());
            // Stores login = 1 in the "susu" preferences, which MainActivity's goLogin sets back
            // to 0; result code 201 goes to a caller that started this screen for result, such as
            // MainActivity's drawer login button.
            preferences.put("login", 1);
            setResult(201);
            if (type == 1) {
                startMainActivity();
            } else {
                finish();
            }
        }
    }
}
