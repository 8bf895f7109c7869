/*
 * Shows the agreement layout. Its only behaviour is making the toolbar's navigation button call
 * onBackPressedSupport, so tapping it acts like pressing Back.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.SimpleActivity;

public class AgreementActivity extends SimpleActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void initData() {
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressedSupport();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_agreement;
    }
}
