/*
 * Income screen whose only setup is handing its toolbar to setupToolbar. Its layout is
 * activity_income, and it is reachable through the /personal/IncomeActivity route.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.SimpleActivity;

/**
 * 我的收益
 */
@Route(path = "/personal/IncomeActivity")
public class IncomeActivity extends SimpleActivity {
    /**
     * Filled by IncomeActivityBinding before initData runs, and cleared again on unbind.
     */
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appBarLayout;

    @Override
    protected void initData() {
        setupToolbar(toolbar);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_income;
    }
}
