// Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout: holds its content; pulling it down from the top
// (or autoRefresh) starts a refresh that lasts until finishRefresh. It has no load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {

    private final int touchSlop;
    private final int triggerOffset = DensityUtil.dp2px(60);
    private boolean enableRefresh = true;
    private boolean refreshing;
    private float downY;
    private OnRefreshListener refreshListener;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public boolean isEnableRefresh() {
        return enableRefresh;
    }

    /** There is no load-more here, so it stays off whatever is asked. */
    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (!enableRefresh || refreshing) return false;
        startRefresh();
        return true;
    }

    /**
     * Puts the content back at once with no animation or delay, unlike the library, which animates
     * its header away.
     */
    @Override
    public RefreshLayout finishRefresh() {
        refreshing = false;
        moveContent(0);
        return this;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            return enableRefresh && !refreshing && ev.getY() - downY > touchSlop && !canScrollUp(this);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enableRefresh || refreshing) return false;
        float pull = Math.max(0, ev.getY() - downY) / 2;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                moveContent(pull);
                return true;
            case MotionEvent.ACTION_UP:
                if (pull >= triggerOffset) startRefresh();
                else moveContent(0);
                return true;
            case MotionEvent.ACTION_CANCEL:
                moveContent(0);
                return true;
        }
        return false;
    }

    /**
     * No header is drawn here: the gap above the shifted content stays empty, while the library
     * shows a refresh header view in it.
     */
    private void startRefresh() {
        refreshing = true;
        moveContent(triggerOffset);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void moveContent(float offset) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private static boolean canScrollUp(View view) {
        if (view.canScrollVertically(-1)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child.getVisibility() == VISIBLE && canScrollUp(child)) return true;
            }
        }
        return false;
    }
}
