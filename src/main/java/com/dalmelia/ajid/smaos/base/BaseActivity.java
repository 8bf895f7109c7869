/*
 * Base activity for MVP screens. It adds to SimpleActivity an injected presenter, a reused loading
 * dialog, a network-error dialog, a login-state check and a logout broadcast listener.
 * SimpleActivity.onCreate calls initExtras, where views are initialised and the presenter
 * attaches; the presenter detaches in onDestroy. While resumed, the activity listens for the
 * logout action and checks that the named foreground service is running, calling onLogout when
 * either signals it. createComponent builds the Dagger activity component from the app component
 * and an ActivityModule for this activity.
 */
package com.dalmelia.ajid.smaos.base;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.app.App;
import com.dalmelia.ajid.smaos.util.ScreenUtils;
import com.dalmelia.ajid.smaos.util.ServiceUtils;
import com.dalmelia.ajid.smaos.util.SnackbarUtils;
import com.dalmelia.ajid.smaos.di.component.ActivityComponent;
import com.dalmelia.ajid.smaos.di.component.DaggerActivityComponent;
import com.dalmelia.ajid.smaos.di.module.ActivityModule;
import com.dalmelia.ajid.smaos.ui.main.LoginActivity;
import com.dalmelia.ajid.smaos.widget.CustomDialog;

import javax.inject.Inject;

/**
 * BaseActivity
 *
 */

public abstract class BaseActivity<T extends Presenter> extends SimpleActivity implements MvpView{


    /**
     * Filled by ActivityMembersInjector. If it is still null when initExtras runs, no view is
     * attached and no detach happens later.
     */
    @Inject
    protected T presenter;

    private Dialog loadingDialog;

    private Dialog httpDialog;

    /**
     * Read once in onCreate from ScreenUtils; isStateOk accepts 1 and 0.
     */
    private int loginState;
    private boolean isAnimEnabled = true;

    /**
     * 构建Component
     *
     * @return ActivityComponent
     */
    protected ActivityComponent createComponent() {
        return DaggerActivityComponent.builder()
                .appComponent(App.getComponent())
                .activityModule(createModule())
                .build();
    }

    /**
     * 构建Module
     *
     * @return ActivityModule
     */
    private ActivityModule createModule() {
        return new ActivityModule(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // super.onCreate runs SimpleActivity's whole setup, including initExtras and initData, so
        // loginState is read only after subclasses have initialised.
        super.onCreate(savedInstanceState);
        initState();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so coming back to the screen after the named service has
        // stopped triggers onLogout.
        if (!ServiceUtils.isServiceRunning(BaseActivity.this, "com.dalmelia.ajid.fengy.component.ForegroundService")) {
            onLogout();
        }
        // Registered here and unregistered in onPause, so the receiver is live only while the
        // activity is in the foreground, and each register has one matching unregister.
        registerReceiver(logoutReceiver, createLogoutFilter());
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(logoutReceiver);
    }

    private static IntentFilter createLogoutFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.dalmelia.ajid.fengy.out_login");
        return filter;
    }

    private final BroadcastReceiver logoutReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            switch (intent.getAction()) {
                case "com.dalmelia.ajid.fengy.out_login":
                    BaseActivity.this.onLogout();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 检测状态
     */
    private boolean initState() {
        loginState = ScreenUtils.getLoginState(this);
        return isStateOk();
    }

    /**
     * Example: 1 or 0 gives true; -1, or any other value such as 2, gives false.
     */
    public boolean isStateOk() {
        if (loginState == 1) {
            return true;
        }
        if (loginState == 0) {
            return true;
        }
        if (loginState == -1) {
            return false;
        }
        return false;
    }

    @Override
    protected void initExtras() {
        super.initExtras();
        // At this point SimpleActivity has already set the layout and bound the views. initViews
        // runs before the presenter attaches, so the views exist before the presenter can call
        // back into them.
        initViews();

        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected abstract void initViews();

    @Override
    protected void onStop() {
        super.onStop();
        // Closes the loading dialog when the activity leaves the screen; the dialog object is kept
        // for reuse by the next showLoading.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        // Detaching before super.onDestroy, which unbinds views and clears disposables, makes the
        // presenter drop the view first.
        if (presenter != null) {
            presenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public void showToast(String msg) {
        // The snackbar anchors on the first child of the content frame, which is the root of the
        // layout set in onCreate.
        SnackbarUtils.show(((ViewGroup)findViewById(android.R.id.content)).getChildAt(0),msg);
    }

    @Override
    public void showLoading() {
        // The first call builds the Lottie view and the dialog once. The dialog cannot be
        // cancelled by the user and has no title, a transparent background and no dimming.
        if (loadingDialog == null) {
            animView = new LottieAnimationView(mContext);
            animView.setImageAssetsFolder("images");
            animView.setAnimation("data.json");
            animView.loop(true);
            loadingDialog = new CustomDialog.DialogBuilder(this).setCancelable(false)
                    .setContentView(R.layout.item_dialog_anim)
                    .addAnimation(animView)
                    .create();
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.getWindow().setDimAmount(0);
        } else {
            // Later calls reuse the same dialog and restart the animation from its beginning.
            animView.cancelAnimation();
            animView.playAnimation();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * Created together with loadingDialog, so it is non-null whenever the else branch of
     * showLoading runs.
     */
    private LottieAnimationView animView;

    /**
     * Each call builds a new dialog, unless the last one is still showing. The loading dialog is
     * hidden first so it does not cover this one.
     */
    @Override
    public void showHttpError() {
        hideLoading();
        if (httpDialog != null && httpDialog.isShowing()) {
            return;
        }
        httpDialog = new CustomDialog.DialogBuilder(this)
                .setContentView(R.layout.item_dialog_http)
                .setClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The confirm button only closes the dialog; the next showHttpError builds
                        // a fresh one.
                        httpDialog.dismiss();
                    }
                })
                .create();
        httpDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        if (!httpDialog.isShowing()) {
            httpDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            // cancel also fires the dialog's cancel listener if one is set, which dismiss would
            // not.
            loadingDialog.cancel();
        }
    }

    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    /**
     * 去登陆
     */
    @Override
    public void goLogin() {
        Intent intent = new Intent();
        intent.setClass(this, LoginActivity.class);
        // Request code 101 is what onActivityResult receives when LoginActivity returns.
        startActivityForResult(intent, 101);
    }

    private void onLogout() {
    }

}
