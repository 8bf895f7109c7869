/*
 * Lists the user's trading records. initData asks the presenter for records, and asks again on
 * each pull-to-refresh. showTransactions then fills the RecyclerView with a new
 * TransactionAdapter, or swaps in an empty-state view when the data is null. dismissLoading and
 * hideLoading share mParent, recycleContainer and emptyView. dismissLoading hides the list and
 * inflates empty_transaction into the list's parent, while hideLoading shows the list and removes
 * that view. Row clicks open one of two screens by type, and back goes to MainActivity.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.TransactionContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecordDetail;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.presenter2.TransactionPresenter;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;
import com.dalmelia.ajid.smaos.ui.mine.adapter.TransactionAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 交易明细
 */
public class TransactionActivity extends BaseActivity<TransactionPresenter> implements TransactionContract.View, TransactionAdapter.TransactionClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;
    @BindView(R.id.recycleView)
    RecyclerView recyclerView;
    @BindView(R.id.framelayout)
    FrameLayout layout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * The list's parent view, looked up again each time either loading method runs.
     */
    public ViewGroup mParent;
    private ViewGroup recycleContainer;

    TransactionAdapter adapter;

    /**
     * The empty-state view inflated last, kept so that hideLoading can remove it.
     */
    private View emptyView;

    @Override
    protected void initData() {
        // Navigation clicks reuse the back override, so both lead to MainActivity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });

        presenter.loadTradingRecords();

        // Only pull-to-refresh is enabled, and each refresh reloads the full record list.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                presenter.loadTradingRecords();
            }
        });
    }

    @Override
    public void dismissLoading() {
        super.dismissLoading();
        // layout stays null until the views are bound, and in that case nothing is touched.
        if (layout == null)
            return;
        recycleContainer = layout.findViewById(R.id.recycleView);
        if (recycleContainer == null) {
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'recycleView'.");
        } else if (!(recycleContainer.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("recycleView's ParentView should be a ViewGroup.");
        } else {
            mParent = (ViewGroup) recycleContainer.getParent();
        }
        recycleContainer.setVisibility(View.GONE);
        // Inflating with mParent as root attaches the empty layout to it. That is why the view is
        // then looked up inside mParent.
        View.inflate(mContext, R.layout.empty_transaction, mParent);
        emptyView = mParent.findViewById(R.id.view_empty_transaction);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction;
    }

    /**
     * Makes the list visible again and takes away any inflated empty view.
     */
    @Override
    public void hideLoading() {
        super.hideLoading();
        if (layout == null)
            return;
        // The same lookup and checks as in dismissLoading keep mParent current before it is used.
        recycleContainer = layout.findViewById(R.id.recycleView);
        if (recycleContainer == null) {
            throw new IllegalStateException("The subclass of RootActivity must contain a View named 'recycleView'.");
        } else if (!(recycleContainer.getParent() instanceof ViewGroup)) {
            throw new IllegalStateException("recycleView's ParentView should be a ViewGroup.");
        } else {
            mParent = (ViewGroup) recycleContainer.getParent();
        }
        recycleContainer.setVisibility(View.VISIBLE);
        // Removes only the stored empty-view instance, and does nothing when none was inflated.
        if (emptyView != null) mParent.removeView(emptyView);
    }

    @Override
    public void showTransactions(Result<List<TradingRecordDetail>> result) {
        // Stops the refresh spinner when a pull-to-refresh started this load.
        if (refreshLayout.isEnableRefresh()) {
            refreshLayout.finishRefresh();
        }
        // The list is made visible before the result is checked. On failure nothing else changes.
        hideLoading();
        if (result.isSuccess()) {
            if (result.getData() != null) {
                hideLoading();
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                // Each successful load builds a new adapter, which replaces the previous one.
                adapter = new TransactionAdapter(this, result.getData());
                recyclerView.setAdapter(adapter);
                adapter.setClickListener(this);
            } else {
                // Null data hides the list and inflates the empty-state view in its place.
                super.hideLoading();
                dismissLoading();
            }
        }
    }

    @Override
    public void onTransactionClick(int id, int type, TradingRecordDetail tradingRecord) {
        Intent intent = new Intent();
        switch (type) {
            case 0:
                intent.putExtra("tradingRecordVo", tradingRecord);
                intent.setClass(this, TransactionUnderActivity.class);
                startActivity(intent);
                break;
            case 1:
                intent.putExtra("tradingId", id);
                intent.setClass(this, TransactionDetailActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }
}
