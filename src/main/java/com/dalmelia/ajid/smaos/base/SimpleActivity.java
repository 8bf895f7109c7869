/*
 * Root activity for the app's screens, built on Fragmentation's SupportActivity. onCreate runs a
 * fixed order: set the layout from getLayoutId, bind views with ButterKnife, run the initExtras
 * hook, register with App, inject ARouter fields, set up the status bar, then run initData.
 * onDestroy undoes the App registration and the view binding. The class also keeps one reused,
 * styled Toast and adjusts toolbar height for tall status bars.
 */
package com.dalmelia.ajid.smaos.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import io.reactivex.disposables.CompositeDisposable;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jaeger.library.StatusBarUtil;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.app.App;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * SimpleActivity
 *
 */

public abstract class SimpleActivity extends SupportActivity {

    protected Activity mContext;
    private Unbinder unbinder;
    private CompositeDisposable disposables;
    private Toast toast;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        this.unbinder = ButterKnife.bind(this);
        this.mContext = this;
        // initExtras runs before ARouter.inject, so route-injected fields are filled only by the
        // time initData runs.
        initExtras();
        App.getInstance().addActivity(this);
        ARouter.getInstance().inject(this);
        setupStatusBar();
        initData();
    }

    /**
     * 设置状态栏
     */
    protected void setupStatusBar() {
        StatusBarUtil.setTranslucentForImageViewInFragment(this, 0, null);
        StatusBarUtil.setLightMode(this);
    }

    protected void setupToolbar(Toolbar toolbar) {
        // Called for its effect on the toolbar height; the returned value is ignored.
        getStatusBarHeight(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses Fragmentation's back handling rather than the plain onBackPressed.
                onBackPressedSupport();
            }
        });
    }

    @SuppressLint("ResourceType")
    protected void showToast(String msgText, int duration, int gravity) {
        // One Toast is kept and its text replaced, so rapid calls update the same toast instead of
        // queuing several.
        if (toast == null) {
            toast = Toast.makeText(this, msgText, duration);
        } else {
            toast.setText(msgText);
        }
        View view = toast.getView();
        // getView can return null on newer Android versions. Styling is then skipped, and only the
        // text and gravity apply.
        if (null != view) {
            view.setBackground(getResources().getDrawable(R.drawable.shap_radio_20));
            view.setPadding(50, 30, 50, 30);
            TextView msgTextView = view.findViewById(android.R.id.message);
            msgTextView.setTextColor(Color.WHITE);
        }
        // Bottom is the toast's default position, so only other gravities are set, with zero
        // offsets.
        if (gravity != Gravity.BOTTOM) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }

    protected void showToastBottom(String msgText) {
        showToast(msgText, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    protected void showToastAt(String msgText, int gravity) {
        showToast(msgText, Toast.LENGTH_SHORT, gravity);
    }

    protected void initExtras() {
    }

    protected abstract int getLayoutId();

    protected abstract void initData();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder is set in onCreate, so this step relies on onCreate having completed.
        App.getInstance().removeActivity(this);
        unbinder.unbind();
        if (disposables != null) {
            disposables.clear();
        }
    }

    /**
     * 返回状态栏高度，状态栏较高时调整 Toolbar 高度
     */
    public int getStatusBarHeight(Toolbar toolbar) {
        int statusBarHeight = 0;
        Resources res = App.getInstance().getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
            // Example: an 80 px bar exceeds 75, so the toolbar height is set to 145 px;
            // BaseFragment's copy uses 100 as its threshold.
            if (statusBarHeight > 75) {
                toolbar.getLayoutParams().height = 145;
            }
        }
        return statusBarHeight;
    }

}
