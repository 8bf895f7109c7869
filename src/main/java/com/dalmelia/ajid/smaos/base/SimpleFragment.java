package com.dalmelia.ajid.smaos.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * SimpleFragment
 *
 */

public abstract class SimpleFragment extends SupportFragment {

    protected Activity mActivity;
    protected Context mContext;
    private Unbinder unbinder;

    protected View mView;

    /**
     * 表示已执行懒加载
     */
    protected boolean isLazyInited = false;

    @Override
    public void onAttach(Context context) {
        // The host context must be an Activity, otherwise this cast throws.
        this.mActivity = (Activity) context;
        this.mContext = context;
        super.onAttach(context);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.mView = this.createView(inflater, container, savedInstanceState);
        return this.mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before listeners are set up, so initListeners can use bound fields.
        unbinder = ButterKnife.bind(this, view);
        ARouter.getInstance().inject(this);
        initListeners();
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The flag is set before initData, so initData sees it as true.
        isLazyInited = true;
        initData();
    }

    @Override
    public void onDestroyView() {
        // After unbind, bound view fields must not be used.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * 将视图创建的代码移动到createView方法
     *
     * @param inflater           The LayoutInflater object that can be used to inflate
     *                           any views in the fragment,
     * @param container          If non-null, this is the parent view that the fragment's
     *                           UI should be attached to.  The fragment should not add the view itself,
     *                           but this can be used to generate the LayoutParams of the view.
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     *                           from a previous saved state as given here.
     * @return 视图View
     */
    protected abstract View createView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);

    protected abstract void initListeners();

    protected abstract void initData();

}
