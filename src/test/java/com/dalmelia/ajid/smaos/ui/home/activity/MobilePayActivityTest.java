/*
 * Covers the mobile payment flow. One test logs in, fills the buyer's details and pays, then
 * checks the dialog the app shows and the record the server stored. The other builds
 * PayFinishActivity directly and follows each of its three links. ProductActivityTest supplies the
 * login and text-reading helpers.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ShopTestApp;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;
import com.dalmelia.ajid.smaos.ui.mine.activity.personal.TransactionActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import static com.dalmelia.ajid.smaos.ShopTestApp.click;
import static com.dalmelia.ajid.smaos.ui.home.activity.ProductActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class MobilePayActivityTest {

    @Test
    public void mobilePayOrderEndsUnpaid() throws Exception {
        // Logs in as the account whose records are read back below.
        ProductActivityTest.login();
        MobilePayActivity a = Robolectric.buildActivity(MobilePayActivity.class,
                new Intent().putExtra("productId", 1).putExtra("money", 30000)).setup().get();
        // The amount extra is shown with two decimals and is not divided here: 30000 reads
        // "30000.00".
        assertEquals("30000.00", text(a, R.id.tv_money));
        ((EditText) a.findViewById(R.id.et_name)).setText("张三");
        ((EditText) a.findViewById(R.id.et_identify)).setText("110101199003077777");
        ((EditText) a.findViewById(R.id.et_bankcard)).setText("6222020200112233445");
        click(a, R.id.btn_pay);
        // The payment answer arrives asynchronously as an alert dialog, so the test waits for one
        // to exist.
        ShopTestApp.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog answer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("订单未支付", shadowOf(answer).getMessage().toString());
        assertNull(shadowOf(a).getNextStartedActivity());

        // The server lists records per account. Here the stored order keeps the amount, carries
        // trade type 1 for mobile pay, and has pay status 0, meaning the order stays unpaid.
        JsonObject record = ShopTestApp.server.records("13800138000").get(0);
        assertEquals(30000, record.get("money").getAsInt());
        assertEquals(1, record.get("tradeType").getAsInt());
        assertEquals(0, record.get("payStatus").getAsInt());
    }

    @Test
    public void payFinishShowsAmountAndWayAndLeadsOn() {
        PayFinishActivity a = Robolectric.buildActivity(PayFinishActivity.class,
                new Intent().putExtra("money", 30000).putExtra("payMode", 1)).setup().get();
        // payMode 1 appends that payment way's label after the two-decimal amount.
        assertEquals("30000.00（富友支付）", text(a, R.id.tv_money));
        click(a, R.id.tv_finish);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.tv_transaction);
        assertEquals(TransactionActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        click(a, R.id.tv_product);
        Intent products = shadowOf(a).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), products.getComponent().getClassName());
        // The product link opens MainActivity with "type" 0, where BankTest's "type" 1 opens the
        // bank page.
        assertEquals(0, products.getIntExtra("type", -1));
    }
}
