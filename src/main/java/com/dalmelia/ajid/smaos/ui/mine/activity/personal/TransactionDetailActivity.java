/*
 * Shows one trading record. initData reads the "tradingId" extra and asks the presenter for that
 * record, and showDetail writes the result into the bound text views. A failed result only hides
 * loading. The labels cover the product, the money, the payment type, the description, the
 * creation time and the order number.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.widget.TextView;

import butterknife.BindView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.TransactionDetailContract;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecordDetail;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.presenter2.TransactionDetailPresenter;

import java.text.SimpleDateFormat;

public class TransactionDetailActivity extends BaseActivity<TransactionDetailPresenter> implements TransactionDetailContract.View {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.tv_product)
    TextView tvProduct;

    @BindView(R.id.tv_status)
    TextView tv_status;

    @BindView(R.id.tv_time)
    TextView tv_time;

    @BindView(R.id.tv_pay_real)
    TextView tv_pay_real;

    @BindView(R.id.tv_description_real)
    TextView tv_description_real;

    @BindView(R.id.tv_creatTime_real)
    TextView tv_creatTime_real;

    @BindView(R.id.tv_order_real)
    TextView tv_order_real;

    /**
     * Record id taken from the intent. It stays 0 when the extra is absent.
     */
    int tradingId;
    @Override
    protected void initData() {
        setupToolbar(toolbar);
        // Without a "tradingId" extra no request is made, and the views keep their layout text.
        if (getIntent().hasExtra("tradingId")){
            tradingId = getIntent().getIntExtra("tradingId",0);
            presenter.loadTradingRecordDetail(tradingId);
        }
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_transaction_detail;
    }

    @Override
    public void showDetail(Result<TradingRecordDetail> result) {
        hideLoading();
        if (result.isSuccess()){
            tvProduct.setText(result.getData().getProductName());
            // The amount is shown behind a dash, so a money of 100.00 displays as "—100.00".
            tvMoney.setText("—"+result.getData().getMoney().toString());
            if(result.getData().getTradeType()!=null){
                // Trade types 0, 1 and 2 each map to a payment label. A null or any other value
                // leaves the text unchanged.
                switch (result.getData().getTradeType()){
                    case 0:
                        tv_pay_real.setText("银联支付");
                        break;
                    case 1:
                        tv_pay_real.setText("富友支付");
                        break;
                    case 2:
                        tv_pay_real.setText("线下支付");
                        break;
                }
            }
            tv_description_real.setText("购买"+result.getData().getProductName());
            // Alignment depends on how many lines this view has at this point, which is before the
            // date below is set into it.
            if(tv_creatTime_real.getLineCount()>1){
                tv_creatTime_real.setGravity(Gravity.LEFT);
            }else {
                tv_creatTime_real.setGravity(Gravity.RIGHT);
            }
            tv_time.setText(result.getData().getProductCode());
            // Year-month-day with 24-hour time to the second, using the device's default locale
            // and time zone.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = simpleDateFormat.format(result.getData().getCreateTime());

            tv_creatTime_real.setText(date);
            tv_order_real.setText(result.getData().getOrderNo());
        }
    }
}
