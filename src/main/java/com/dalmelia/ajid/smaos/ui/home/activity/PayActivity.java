/*
 * Lets the user invest in a product passed as the "product" extra, showing it and checking the
 * amount, the purchase limit and the risk-agreement checkbox before ordering. The agreement
 * sentence carries two tappable spans that open AgreementPayActivity and ProductContractActivity.
 * Only the offline option creates an order, through the presenter with type 2, after which
 * onOrderCreated opens UnderPayActivity. onActivityResult reads a payment control's success, fail
 * or cancel reply and opens PayFinishActivity only when verifySign accepts the signed data.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.PayContract;
import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecord;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.presenter.PayPresenter;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends BaseActivity<PayPresenter> implements PayContract.PayView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_remember)
    TextView tvRemember;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.checkbox)
    CheckBox checkBox;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_start_money)
    TextView tvStart;
    @BindView(R.id.rb_under)
    RadioButton under;
    @BindView(R.id.rb_yinlian)
    RadioButton yinlian;

    /**
     * Subtracted from the product limit in confirmClick; it starts at 0 and keeps its last value
     * between taps.
     */
    private Float boughtAmount = 0f;
    ProductItem product;

    private final String defaultCode = "00";

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar);
        if (getIntent().hasExtra("product")) {
            product = (ProductItem) getIntent().getSerializableExtra("product");
            tvName.setText(product.getName());
            // A starting money of 1000, for example, shows "1000.00起投，" followed by the limit
            // time.
            tvStart.setText(product.getStartingMoney() + ".00起投，" + product.getLimitTime());
        }

        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("我已阅读并同意《投资风险申明》和《产品合约》，充分了解并清楚知晓本产品的风险，并愿意承担相关风险。");

        ClickableSpan agreementSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(PayActivity.this, AgreementPayActivity.class);
                startActivity(intent);
            }
        };
        ClickableSpan contractSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent();
                intent.setClass(PayActivity.this, ProductContractActivity.class);
                startActivity(intent);
            }
        };

        // These are character offsets into the sentence above, end exclusive: 7 to 15 covers
        // 《投资风险申明》 and 16 to 22 covers 《产品合约》. Any change to the wording before or inside them
        // must move these numbers.
        builder.setSpan(agreementSpan, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(contractSpan, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvRemember.setText(builder);
        ForegroundColorSpan agreementColor = new ForegroundColorSpan(getResources().getColor(R.color.blue_main));
        ForegroundColorSpan contractColor = new ForegroundColorSpan(getResources().getColor(R.color.blue_main));
        builder.setSpan(agreementColor, 7, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(contractColor, 16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the spans are drawn but taps do nothing. The text is set a
        // second time so the colour spans, added after the first setText, are shown.
        tvRemember.setMovementMethod(LinkMovementMethod.getInstance());
        tvRemember.setText(builder);

        etMoney.addTextChangedListener(mTextWatcher);

    }

    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

        }

        @Override
        public void beforeTextChanged(CharSequence arg0, int arg1,
                                      int arg2, int arg3) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            String temp = editable.toString();
            // Clears the field when its whole content is a single "0", so a typed amount cannot
            // start with zero; longer text, such as a pasted "05", is not checked.
            if(editable.toString().length()==1){
                if(temp.equals("0")){
                    editable.clear();
                }
            }
        }
    };


    /**
     * Checks run in a fixed order and stop at the first failure, each with its own message: amount
     * present, at least the starting money, agreement checked, within the limit, then payment
     * choice.
     */
    @OnClick(R.id.btn_confirm)
    void confirmClick() {
        if (!TextUtils.isEmpty(etMoney.getText().toString())) {
            // Integer.valueOf throws on text that is not a whole number. product is set only when
            // the extra was present.
            if (Integer.valueOf(etMoney.getText().toString()) >= product.getStartingMoney()) {
                if (checkBox.isChecked()) {
                    if (product.getYieldRate() != null) {
                        boughtAmount = product.getYieldRate();
                    }
                    // With a limit of 10000 and boughtAmount 0, entering 10000 passes, while 10001
                    // shows the limit message.
                    if (product.getLimitMoney() - boughtAmount >= Integer.valueOf(etMoney.getText().toString())) {
                        // If neither radio button is checked, nothing happens and no message
                        // appears.
                        if (yinlian.isChecked()) {
                            showToastBottom("暂无");
                        } else if (under.isChecked()) {
                            presenter.createOrder(2, product.getId(), Integer.valueOf(etMoney.getText().toString()));//线下
                        }
                    } else {
                        showToastBottom("超出购买上限");
                    }
                } else {
                    showToastBottom("请仔细阅读投资风险说明");
                }
            } else {
                showToastBottom("最低金额" + product.getStartingMoney() + ".00起投");
            }
        } else {
            showToastBottom("请输入金额");
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so any result that returns with data is treated as a
        // payment reply.
        if (data == null) {
            return;
        }
        String msg = "";
        /**
         * 支付控件返回字符串:success、fail、cancel 分别代表支付成功，支付失败，支付取消
         */
        String str = data.getExtras().getString("pay_result");
        // msg stays empty when pay_result is none of the three words, or when result_data is
        // missing or its JSON fails to parse; the empty toast is still shown.
        if (str.equalsIgnoreCase("success")) {
            if (data.hasExtra("result_data")) {
                String result = data.getExtras().getString("result_data");
                try {
                    JSONObject resultJson = new JSONObject(result);
                    String sign = resultJson.getString("sign");
                    String dataOrg = resultJson.getString("data");
                    boolean ret = verifySign(dataOrg, sign, defaultCode);
                    if (ret) {
                        // 验签成功，展示支付成功提示
                        msg = "支付成功！";
                        Intent intent = new Intent();
                        // The amount is parsed again from the field as it reads now. payMode is 0
                        // here, against 1 from MobilePayActivity.
                        intent.putExtra("money", Integer.valueOf(etMoney.getText().toString()));
                        intent.putExtra("payMode", 0);
                        intent.setClass(PayActivity.this, PayFinishActivity.class);
                        startActivity(intent);
                    } else {
                        msg = "支付失败！";
                    }

                } catch (JSONException e) {
                }
            }
        } else if (str.equalsIgnoreCase("fail")) {
            msg = "支付失败！";

        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        showToastBottom(msg);

    }

    @Override
    public void onOrderCreated(Result<TradingRecord> result) {
        hideLoading();
        if (result.isSuccess()) {
            Intent intent = new Intent();
            // The field is parsed again here rather than reused from confirmClick.
            intent.putExtra("money", Integer.valueOf(etMoney.getText().toString()));
            intent.setClass(this, UnderPayActivity.class);
            startActivity(intent);
        } else
            showToastBottom(result.getMessage());
    }


    // The app holds no key to check the control's signature with, so no result counts as verified.
    private boolean verifySign(String data, String sign, String code) {
        return false;
    }
}
