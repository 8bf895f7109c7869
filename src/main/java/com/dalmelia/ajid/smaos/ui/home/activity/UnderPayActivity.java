/*
 * Result screen after an offline payment. It shows the amount passed in the money extra and offers
 * two ways on: the main screen or the transaction list. The toolbar's navigation button goes back
 * instead.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.SimpleActivity;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.personal.TransactionActivity;

public class UnderPayActivity extends SimpleActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    int money;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_under_pay;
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
        // Without the extra, tvMoney keeps its layout text. With it, the integer gets a fixed .00
        // suffix, so 500 shows as 500.00.
        if(getIntent().hasExtra("money")){
            money=getIntent().getIntExtra("money",0);
            tvMoney.setText(money+".00");
        }
    }


    @OnClick(R.id.btn_back)
    void backClick(){
        Intent intent=new Intent();
        intent.setClass(this, MainActivity.class);
        // This activity is not finished here; only MainActivity is started.
        startActivity(intent);
    }


    @OnClick(R.id.btn_transaction)
    void transactionClick(){
        Intent intent=new Intent();
        // Opens the transaction list directly from this result screen.
        intent.setClass(this, TransactionActivity.class);
        startActivity(intent);
    }
}
