/*
 * initData writes one line built from the int extras money and payMode. Each click method starts
 * another screen with a new Intent without finishing this one, so this screen stays on the back
 * stack.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.base.SimpleActivity;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.personal.TransactionActivity;

/**
 * Shows the paid amount from the "money" extra and the way it was paid from "payMode"
 * (0 UnionPay, 1 Fuyou), with buttons leading on.
 */
public class PayFinishActivity extends SimpleActivity {
    Toolbar toolbar;
    ImageView imageView;
    TextView tvMoney;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_finish;
    }

    @Override
    protected void initData() {
        // The toolbar's navigation icon behaves like the back key.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressedSupport();
            }
        });
        // Only payMode 1 picks the second label. A missing extra reads as 0, and any other value,
        // such as 2, also gives the first label.
        String payWay = getIntent().getIntExtra("payMode", 0) == 1 ? "富友支付" : "银联支付";
        // money is an int with ".00" appended, so fractions never show. For example, money 25
        // shows as 25.00 before the bracketed label, and a missing extra shows 0.00.
        tvMoney.setText(getIntent().getIntExtra("money", 0) + ".00（" + payWay + "）");
    }

    void finishClick() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }

    void TransactionClick() {
        Intent intent = new Intent();
        intent.setClass(this, TransactionActivity.class);
        startActivity(intent);
    }

    void ProductClick() {
        Intent intent = new Intent();
        // The only difference from finishClick is this int extra, type 0, sent to MainActivity.
        intent.putExtra("type", 0);
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
    }
}
