/*
 * Screen that shows the activity_agreement_contract layout under a toolbar. It loads no data and
 * has no other actions, so initData only wires the toolbar's navigation button to go back.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.SimpleActivity;

public class ProductContractActivity extends SimpleActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement_contract;
    }

    @Override
    protected void initData() {
        //标题栏
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });
    }
}
