/*
 * Fragment counterpart of BaseActivity. It adds to SimpleFragment an injected presenter, the same
 * Lottie loading dialog and a network-error dialog. The presenter attaches in onViewCreated and
 * detaches in onDestroyView, where both dialogs are also closed, so each view lifetime gets one
 * attach and one detach. createComponent builds the Dagger fragment component from the app
 * component and a FragmentModule for this fragment.
 */
package com.dalmelia.ajid.smaos.base;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.airbnb.lottie.LottieAnimationView;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.app.App;
import com.dalmelia.ajid.smaos.util.SnackbarUtils;
import com.dalmelia.ajid.smaos.di.component.DaggerFragmentComponent;
import com.dalmelia.ajid.smaos.di.component.FragmentComponent;
import com.dalmelia.ajid.smaos.di.module.FragmentModule;
import com.dalmelia.ajid.smaos.widget.CustomDialog;

import javax.inject.Inject;

/**
 * BaseFragment
 *
 *
 */

public abstract class BaseFragment<T extends Presenter> extends SimpleFragment implements MvpView {


    /**
     * Filled by FragmentMembersInjector. onViewCreated uses it without a null check, so injection
     * must happen before the view is created.
     */
    @Inject
    protected T presenter;

    private Dialog loadingDialog;
    private Dialog httpDialog;
    private LottieAnimationView animView;

    protected BaseFragment() {
    }

    protected FragmentComponent createComponent() {
        return DaggerFragmentComponent.builder()
                .setAppComponent(App.getComponent())
                .setFragmentModule(createModule())
                .build();
    }

    protected FragmentModule createModule() {
        return new FragmentModule(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initViews and attachView run before super.onViewCreated, so they come ahead of the
        // ButterKnife binding and initListeners call done in SimpleFragment.
        this.initViews();
        presenter.attachView(this);
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        // Dialogs are closed before super.onDestroyView unbinds the views, so neither outlives the
        // view it belongs to.
        hideLoading();
        if (httpDialog != null && httpDialog.isShowing()) {
            httpDialog.dismiss();
        }
        super.onDestroyView();
    }


    /**
     * 初始化组件
     */
    protected abstract void initViews();

    @Override
    public void showToast(String msg) {
        // Reads the host activity's content frame, so the fragment must be attached.
        SnackbarUtils.show(((ViewGroup)getActivity().findViewById(android.R.id.content)).getChildAt(0),msg);
    }

    @Override
    public void showLoading() {
        if (loadingDialog == null) {
            // The Lottie view uses the context saved in onAttach and the dialog uses getActivity;
            // both refer to the host activity.
            animView = new LottieAnimationView(mContext);
            animView.setImageAssetsFolder("images");
            animView.setAnimation("data.json");
            animView.loop(true);
            loadingDialog = new CustomDialog.DialogBuilder(getActivity()).setCancelable(false)
                    .setContentView(R.layout.item_dialog_anim)
                    .addAnimation(animView)
                    .create();
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            loadingDialog.getWindow().setDimAmount(0);
        } else {
            animView.cancelAnimation();
            animView.playAnimation();
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    @Override
    public void showHttpError() {
        // Unlike the activity version, the loading dialog is left as it is. A showing error dialog
        // makes the call do nothing.
        if (httpDialog != null && httpDialog.isShowing()) {
            return;
        }
        httpDialog = new CustomDialog.DialogBuilder(getActivity())
                .setContentView(R.layout.item_dialog_http)
                .setClickListener(R.id.btn_confirm, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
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
    public void goLogin() {

    }

    /**
     * 返回状态栏高度，状态栏较高时调整 Toolbar 高度
     */
    public int getStatusBarHeight(Toolbar toolbar) {
        // Returns 0 when the platform has no status_bar_height dimension. Example: a 110 px bar
        // exceeds 100, so the toolbar's layout height becomes 145 px and 110 is returned; a 72 px
        // bar leaves the toolbar alone. The activity version uses 75 as its threshold.
        int statusBarHeight = 0;
        Resources res = App.getInstance().getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            statusBarHeight = res.getDimensionPixelSize(resourceId);
            if (statusBarHeight > 100) {
                toolbar.getLayoutParams().height = 145;
            }
        }
        return statusBarHeight;
    }
}
