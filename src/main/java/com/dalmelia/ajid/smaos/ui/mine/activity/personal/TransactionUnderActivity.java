/*
 * Shows a record passed in whole through the intent. initData reads the "tradingRecordVo" extra
 * that TransactionActivity sends for type 0 rows, and displays its product name and money without
 * any network request.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.b.model.TradingRecordDetail;
import com.dalmelia.ajid.smaos.base.SimpleActivity;

public class TransactionUnderActivity extends SimpleActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_money)
    TextView money;

    @BindView(R.id.tv_product)
    TextView product;

    TradingRecordDetail tradingRecord;

    @Override
    protected void initData() {
        setupToolbar(toolbar);
        // When the extra is absent, the money and product views keep their layout text.
        if (getIntent().hasExtra("tradingRecordVo")){
            tradingRecord = (TradingRecordDetail) getIntent().getSerializableExtra("tradingRecordVo");
            product.setText(tradingRecord.getProductName());
            // String.valueOf writes the money as its text form, or as "null" if it is missing.
            money.setText(String.valueOf(tradingRecord.getMoney()));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_under;
    }
}
