/*
 * Covers buying through PayActivity. pay() logs in, taps buy on product 1's detail screen and
 * builds PayActivity from the intent that screen started. confirm enters an amount, taps confirm
 * and returns the newest toast. The tests cover an offline purchase, the order of the amount
 * rules, a signed payment result, and the agreement links.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowToast;

import static com.dalmelia.ajid.smaos.ShopTestApp.click;
import static com.dalmelia.ajid.smaos.ui.home.activity.ProductActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class PayActivityTest {

    /** Logs in and buys product 1, which needs no application code, from its detail screen. */
    private PayActivity pay() throws Exception {
        ProductActivityTest.login();
        ProductActivity product = ProductActivityTest.open(1);
        click(product, R.id.btn_confirm);
        // The buy tap is answered after a request completes, so the test waits for the started
        // intent before consuming it.
        ShopTestApp.await(() -> shadowOf(product).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(PayActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();
    }

    private String confirm(PayActivity a, String money) {
        ((EditText) a.findViewById(R.id.et_money)).setText(money);
        click(a, R.id.btn_confirm);
        // This may still be a toast from an earlier tap when a tap shows none; the rule test
        // relies on every tap producing a new one.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Consumes the next started intent, so each call sees the activity started after the previous
     * one.
     */
    private static String started(android.app.Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void offlinePurchaseReachesUnderPayAndIsStored() throws Exception {
        PayActivity a = pay();
        assertEquals("稳盈1号", text(a, R.id.tv_name));
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        ((RadioButton) a.findViewById(R.id.rb_under)).setChecked(true);
        // The risk checkbox is ticked and rb_under is selected, so this amount takes the offline
        // route to UnderPayActivity.
        confirm(a, "20000");
        ShopTestApp.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent intent = shadowOf(a).getNextStartedActivity();
        assertEquals(UnderPayActivity.class.getName(), intent.getComponent().getClassName());

        // The record holds product 1's code and the amount, and carries trade type 2 where mobile
        // pay stores 1.
        JsonObject record = ShopTestApp.server.records("13800138000").get(0);
        assertEquals("WY001", record.get("productCode").getAsString());
        assertEquals(20000, record.get("money").getAsInt());
        assertEquals(2, record.get("tradeType").getAsInt());

        UnderPayActivity under = Robolectric.buildActivity(UnderPayActivity.class, intent).setup().get();
        assertEquals("20000.00", text(under, R.id.tv_money));
        click(under, R.id.btn_back);
        assertEquals(MainActivity.class.getName(), started(under));
        click(under, R.id.btn_transaction);
        assertEquals(TransactionActivity.class.getName(), started(under));
    }

    @Test
    public void eachRuleAnswersWithItsMessage() throws Exception {
        PayActivity a = pay();
        // The rules answer one at a time in this order: empty amount, then below the 10000
        // minimum, then the risk box left unticked.
        assertEquals("请输入金额", confirm(a, ""));
        assertEquals("最低金额10000.00起投", confirm(a, "5000"));
        assertEquals("请仔细阅读投资风险说明", confirm(a, "20000"));
        ((CheckBox) a.findViewById(R.id.checkbox)).setChecked(true);
        // Product 1 has 750000 left, which the detail screen shows as 75.00 in units of ten
        // thousand. 750001 is over the limit and 750000 passes it.
        assertEquals("超出购买上限", confirm(a, "750001"));
        assertEquals("暂无", confirm(a, "750000"));
        // Of the five attempts, only one left a record on the server.
        assertEquals(1, ShopTestApp.server.records("13800138000").size());
    }

    @Test
    public void controlSuccessWithUncheckedSignatureIsNotTakenAsPaid() {
        // Built with no intent, and the control's result is fed straight into onActivityResult
        // with request code 10.
        PayActivity a = Robolectric.buildActivity(PayActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.et_money)).setText("20000");
        a.onActivityResult(10, android.app.Activity.RESULT_OK, new Intent().putExtra("pay_result", "success")
                .putExtra("result_data", "{\"sign\":\"any\",\"data\":\"{}\"}"));
        assertNull(shadowOf(a).getNextStartedActivity());
        assertEquals("支付失败！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        PayActivity a = Robolectric.buildActivity(PayActivity.class).setup().get();
        TextView remember = a.findViewById(R.id.tv_remember);
        // The agreement text carries clickable spans in order: the first opens the payment
        // agreement and the second the product contract.
        ClickableSpan[] links = ((Spanned) remember.getText()).getSpans(0, remember.length(), ClickableSpan.class);
        links[0].onClick(remember);
        Intent agreement = shadowOf(a).getNextStartedActivity();
        assertEquals(AgreementPayActivity.class.getName(), agreement.getComponent().getClassName());
        // Each started intent is also built, to check that the page it opens starts without error.
        Robolectric.buildActivity(AgreementPayActivity.class, agreement).setup();
        links[1].onClick(remember);
        Intent contract = shadowOf(a).getNextStartedActivity();
        assertEquals(ProductContractActivity.class.getName(), contract.getComponent().getClassName());
        Robolectric.buildActivity(ProductContractActivity.class, contract).setup();
    }
}
