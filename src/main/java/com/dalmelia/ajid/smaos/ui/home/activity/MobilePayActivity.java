/*
 * Collects a name, ID number and bank card and pays for a product through the FyPay SDK. The
 * product id and amount arrive as intent extras, and tapping pay asks the presenter to create an
 * order. onOrderResult receives the created record, builds an MD5-signed MchantMsgBean and hands
 * it to FyPay.pay. The SDK answers through two callbacks: onPayComplete only shows its
 * description, while onPayBackMessage checks a signed reply and opens PayFinishActivity on
 * success. onDestroy deletes the SDK's cache files under the app data directory.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvatia.mobile.FyPay;
import com.talvatia.mobile.FyPayCallBack;
import com.talvatia.mobile.bean.MchantMsgBean;
import com.talvatia.mobile.util.MD5UtilString;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.contract.MobilePayContract;
import com.dalmelia.ajid.smaos.app.AppConfig;
import com.dalmelia.ajid.smaos.b.model.ClientInfo;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecord;
import com.dalmelia.ajid.smaos.base.BaseActivity;
import com.dalmelia.ajid.smaos.util.PayUtils;
import com.dalmelia.ajid.smaos.presenter.MobilePayPresenter;

import java.io.File;

public class MobilePayActivity extends BaseActivity<MobilePayPresenter> implements MobilePayContract.MobilePayView {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_money)
    TextView money;
    @BindView(R.id.et_name)
    EditText name;
    @BindView(R.id.et_identify)
    EditText identify;
    @BindView(R.id.et_bankcard)
    EditText bankcard;

    /**
     * Both values are read from the intent in initData and stay 0 when the productId extra is
     * absent; the same values go to createOrder and into the signed request.
     */
    private int productId;
    private int amount;
    private String merchantCode = "YOUR_MERCHANT_CODE";//商户号
    private String mchnt_key = "YOUR_MERCHANT_KEY";//商户密钥
    private String ordernumber;
    private String userId;
    /**
     * Sent as the back URL and also part of the signed string, so setBackUrl and the signature
     * must use the same value.
     */
    private String backurl = AppConfig.baseUrl + "/pay/back/fy/result";//应用服务器后台地址

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mobile_pay;
    }

    @Override
    protected void initViews() {
        createComponent().inject(this);
    }

    @Override
    protected void initData() {
        setupToolbar(toolbar);
        if (getIntent().hasExtra("productId")) {
            productId = getIntent().getIntExtra("productId", 0);
            amount = getIntent().getIntExtra("money", 0);
            money.setText(amount + ".00");

        }
        //配置测试环境
        FyPay.setDev(true);
        //SDK初始化时调用,能够初始化SDK部分信息
        FyPay.init(this);
    }

    @OnClick(R.id.btn_pay)
    void PayClick() {
        // Order type 1 is used here, while PayActivity passes 2 for its offline path; payment
        // starts only after the order result arrives in onOrderResult.
        presenter.createOrder(1, productId, amount);
    }

    /**
     * Logs the cache size when the directory exists, then deletes its direct children.
     */
    public void clearCache(Context context) {
        String path = context.getApplicationInfo().dataDir + "/mobilepaysdk";
        File file = new File(path);
        if (file.exists()) {
            Log.i("PayCache", " size >>> " + getDirSize(file));
        }
        deleteFilesIn(file);
    }


    /**
     * A plain file returns its own length, and a directory adds up its children recursively; a
     * null listing counts as 0.
     */
    private long getDirSize(File dir) {
        if (dir.isFile()) {
            return dir.length();
        }

        File[] files = dir.listFiles();
        long size = 0;
        if (files != null) {
            for (File file : files) {
                size += getDirSize(file);
            }
        }
        return size;
    }

    /**
     * Returns early for null, missing or non-directory paths, so clearCache can call it whether or
     * not the cache exists.
     */
    private static void deleteFilesIn(File dirPath) {
        if (dirPath == null || !dirPath.exists() || !dirPath.isDirectory()) {
            return;
        }
        File[] files = dirPath.listFiles();
        // File.delete does not remove non-empty folders, so subdirectories that still hold files
        // stay in place.
        for (File subFile : files) {
            subFile.delete();
        }
    }

    @Override
    protected void onDestroy() {
        // 清理SDK临时Cache文件
        clearCache(this);
        super.onDestroy();
    }

    /**
     * On failure only the server message is shown. On success the order number and user id are
     * stored, and the request is built from them and the form fields as they read now, not at tap
     * time.
     */
    @Override
    public void onOrderResult(Result<TradingRecord> history) {
        hideLoading();
        if (history.isSuccess()) {
            ordernumber = history.getData().getOrderNo();
            userId = String.valueOf(history.getData().getUserId());
            // 发起交易
            //业务请求
            // MD5（版本号 |收款方商户号|订单号|用户ID|交易金额|用户绑定卡卡号|后台通知URL|姓名|证件号码|证件类型|密钥）
            String sign = MD5UtilString.MD5Encode("02|2.0|" + merchantCode.trim() + "|" + ordernumber + "|" + userId.trim() + "|" + String.valueOf(amount * 100).trim() + "|"
                    + bankcard.getText().toString().trim() + "|" + backurl + "|" + name.getText().toString().trim() + "|" + identify.getText().toString().trim() + "|" + "0".trim() + "|" + mchnt_key);
            // The bean repeats the signed values with the same trimming, so a change in one place
            // must be matched in the other. The amount is sent times 100, so 500 goes as "50000",
            // and the ID type is always "0".
            MchantMsgBean mchantMsg = new MchantMsgBean();
            mchantMsg.setOrderId(ordernumber);
            mchantMsg.setMchntCd(merchantCode.trim());
            mchantMsg.setAmt(String.valueOf(amount * 100).trim());
            mchantMsg.setUserId(userId.trim());
            mchantMsg.setCardNo(bankcard.getText().toString().trim());
            mchantMsg.setIDcardType("0".trim());
            mchantMsg.setIDNo(identify.getText().toString().trim());
            mchantMsg.setUserName(name.getText().toString().trim());
            mchantMsg.setBackUrl(backurl);
            mchantMsg.setPayType("mobilePay");
            mchantMsg.setSignKey(sign);
            FyPay.pay(this, mchantMsg, new FyPayCallBack() {
                //支付结束 返回支付结果
                @Override
                public void onPayComplete(String rspCode, String rspDesc, Bundle bundle) {
                    Log.i("responose", "rspCode = " + rspCode + " ; rspDesc = " + rspDesc);
                    showToastBottom(rspDesc);
                }

                @Override
                public void onPayBackMessage(String s) {
                    try {
                        // One trailing character and then a fixed 61-character prefix are cut off
                        // before parsing. A short reply such as "5505" makes substring throw,
                        // which sends it to the catch block.
                        String reslut = s.substring(0, s.length() - 1);
                        String result1 = reslut.substring(61, reslut.length());
                        ClientInfo clientInfo = PayUtils.parseClientInfo(result1);
                        // Rebuilds the MD5 over the parsed fields joined by "|" with the merchant
                        // key appended, and accepts the reply only if it equals the reply's own
                        // sign.
                        String temSign1 = MD5UtilString.MD5Encode(clientInfo.getType() + "|" +
                                clientInfo.getVersion()
                                + "|" + clientInfo.getDeviceId() + "|" + clientInfo.getAppKey()
                                + "|" + clientInfo.getOsVersion() + "|" + clientInfo.getChannel() +
                                "|" +
                                clientInfo.getImei() + "|"
                                + clientInfo.getMac() + "|" + mchnt_key);
                        if (temSign1.equals(clientInfo.getSign())) {
                            // Only a deviceId of "0000" opens PayFinishActivity with the amount
                            // and payMode 1; any other value shows the deviceModel text.
                            if (clientInfo.getDeviceId().equals("0000")) {
                                Intent intent = new Intent();
                                intent.putExtra("money", amount);
                                intent.putExtra("payMode", 1);
                                intent.setClass(MobilePayActivity.this, PayFinishActivity.class);
                                startActivity(intent);
                            } else {
                                showToastBottom(clientInfo.getDeviceModel());
                            }
                        } else {//sign校验不通过
                            showToastBottom("验证错误");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        // Any parse or substring failure lands here. The raw message is matched
                        // against known strings, and anything else is dropped silently.
                        switch (s) {
                            case "5505":
                                showToastBottom("银行卡错误");
                                break;
                            case "80AX":
                                showToastBottom("身份证错误");
                                break;
                            case "请求失败,网络不给力!0":
                                showToastBottom("请求失败,网络不给力!");
                                break;
                            default:
                                break;
                        }
                    }

                }
            });
        } else
            showToastBottom(history.getMessage());
    }
}
