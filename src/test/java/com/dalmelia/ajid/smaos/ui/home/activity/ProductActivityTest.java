/*
 * Covers the product detail screen. open builds ProductActivity for a product id and waits until
 * its product field is loaded, and login signs in through LoginActivity and waits for the saved
 * login flag. The tests check the detail fields, tabs, thumbnails, the video's back handling, and
 * each answer to the buy button: login, not on sale, no data loaded, and the application-code
 * dialog. The server's addProduct and setReachable shape the cases.
 */
package com.dalmelia.ajid.smaos.ui.home.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ShopTestApp;
import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.ui.main.LoginActivity;
import com.dalmelia.ajid.smaos.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowToast;

import cc.shinichi.library.view.ImagePreviewActivity;

import static com.dalmelia.ajid.smaos.ShopTestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class ProductActivityTest {

    /**
     * Package-private so the pay tests can share it. It waits until the "susu" login flag is 1;
     * the default of 0 keeps it waiting while the flag is unset.
     */
    static void login() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ShopTestApp.submitLogin(login, "13800138000", "abc123");
        PreferenceHelper prefs = new PreferenceHelper(login, "susu");
        ShopTestApp.await(() -> prefs.get("login", 0) == 1);
    }

    static ProductActivity open(int id) throws Exception {
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class,
                new Intent().putExtra("position", id)).setup().get();
        // The product id travels in the "position" extra, and product stays null until the detail
        // request has answered.
        ShopTestApp.await(() -> a.product != null);
        return a;
    }

    /** Butterknife's click listeners stay off until the main looper runs again. */

    static String text(Activity a, int id) {
        // Shared with the pay tests through a static import.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void detailWithTabs() throws Exception {
        ProductActivity a = open(1);
        assertEquals("稳盈1号", text(a, R.id.tv_title));
        assertEquals("10000.00", text(a, R.id.tv_start_money));
        assertEquals("180天", text(a, R.id.tv_limitTime));
        assertEquals("中低风险", text(a, R.id.tv_level));
        // Only the shape of both dates, yyyy-MM-dd, is checked, not their values.
        assertTrue(text(a, R.id.tv_start_stop).matches("销售期 \\d{4}-\\d\\d-\\d\\d 至 \\d{4}-\\d\\d-\\d\\d 额满封闭"));
        // The share uses integer grouping, 1000000 as "1,000,000", while the remainder is divided
        // by 10000, so 750000 reads "75.00".
        assertEquals("份额1,000,000元", text(a, R.id.tv_portion));
        assertEquals("剩余75.00万元", text(a, R.id.tv_limitMoney));
        assertEquals(View.GONE, a.findViewById(R.id.ll_text_product).getVisibility());
        ViewGroup tabs = a.findViewById(R.id.tab);
        assertEquals("视频介绍", ((TextView) tabs.getChildAt(1)).getText().toString());
        // Tapping the second tab moves the pager to the video page.
        tabs.getChildAt(1).performClick();
        assertEquals(1, ((ViewPager) a.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void detailWithThumbnailsOpensPreviewAtTappedOne() throws Exception {
        ProductActivity a = open(2);
        ViewGroup images = a.findViewById(R.id.ll_image);
        // Product 2 has three thumbnails, and the single-image area is hidden.
        assertEquals(3, images.getChildCount());
        assertEquals(View.GONE, a.findViewById(R.id.ll_image_product).getVisibility());
        images.getChildAt(1).performClick();
        Intent preview = shadowOf(a).getNextStartedActivity();
        assertEquals(ImagePreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens at the tapped index and receives the full list of three images.
        assertEquals(1, preview.getIntExtra(ImagePreviewActivity.EXTRA_INDEX, -1));
        assertEquals(3, preview.getStringArrayListExtra(ImagePreviewActivity.EXTRA_IMAGES).size());
    }

    @Test
    public void backInLandscapeVideoLeavesFullScreenOnly() throws Exception {
        ProductActivity a = open(1);
        SensorManager sensors = (SensorManager) a.getSystemService(Context.SENSOR_SERVICE);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Registers an accelerometer with the shadow sensor manager so that the video page has one
        // to listen to.
        shadowOf(sensors).addSensor(accelerometer);
        ((ViewPager) a.findViewById(R.id.viewPager)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Gravity along the x axis means the device is lying on its side, which is a landscape
        // reading.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[]{9.8f, 0, 0}).build());
        a.onBackPressed();
        // The first back press only leaves full screen, so the activity keeps running.
        assertFalse(a.isFinishing());
    }

    @Test
    public void buyWithoutLoginOpensLogin() throws Exception {
        ProductActivity a = open(1);
        // With no login, buying starts LoginActivity for a result rather than opening payment.
        click(a, R.id.btn_confirm);
        assertEquals(LoginActivity.class.getName(),
                shadowOf(a).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void productNotOnSale() throws Exception {
        login();
        ProductActivity a = open(3);
        // Product 3 has no sale period yet: both the period text and the button label show that it
        // is not open.
        assertEquals("销售期 待定", text(a, R.id.tv_start_stop));
        assertEquals("暂未开放", text(a, R.id.btn_confirm));
        click(a, R.id.btn_confirm);
        assertEquals("该产品还未开始出售", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void productWithoutSoldAmountOrSaleStatus() throws Exception {
        login();
        // addProduct returns the new product's id. With isSell set and no sold amount, the share
        // is the full limit, 100000 shown as "100,000".
        int unsold = ShopTestApp.server.addProduct("{\"name\":\"新品6号\",\"isSell\":1,\"rate\":0.045,\"limitMoney\":100000}");
        assertEquals("份额100,000元", text(open(unsold), R.id.tv_portion));
        ProductActivity a = open(ShopTestApp.server.addProduct("{\"name\":\"新品7号\",\"rate\":0.045,\"limitMoney\":100000}"));
        // Without a sold amount or sale status, the remainder shows '*' and buying is refused as
        // not on sale.
        assertEquals("剩余*万元", text(a, R.id.tv_limitMoney));
        click(a, R.id.btn_confirm);
        assertEquals("该产品还未开始出售", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buyAfterFailedLoadDoesNothing() throws Exception {
        login();
        ShopTestApp.server.setReachable(false);
        ProductActivity a = Robolectric.buildActivity(ProductActivity.class, new Intent().putExtra("position", 1)).setup().get();
        // The failed load shows a dialog with its own btn_confirm. The test then taps the
        // activity's buy button, which starts nothing because no product was loaded.
        ShopTestApp.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        click(a, R.id.btn_confirm);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void reloadByNewIntentKeepsOneSetOfThumbnails() throws Exception {
        ProductActivity a = open(2);
        // Clearing product makes the wait below see the reload. The same three thumbnails, not
        // six, show that the reload replaces the earlier ones instead of adding to them.
        a.product = null;
        a.onNewIntent(new Intent().putExtra("position", 2));
        ShopTestApp.await(() -> a.product != null);
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.ll_image)).getChildCount());
    }

    @Test
    public void refusedPrecheckPassedWithApplicationCode() throws Exception {
        login();
        ProductActivity a = open(2);
        click(a, R.id.btn_confirm);
        // Product 2 needs an application code, so buying opens a dialog with a code field.
        ShopTestApp.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.et_verify) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_verify)).setText("111111");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The server refuses the first code, and the screen answers with a toast and no next
        // screen.
        ShopTestApp.await(() -> "申请码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(a).getNextStartedActivity());
        ((EditText) dialog.findViewById(R.id.et_verify)).setText("860202");
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The accepted code opens PayActivity, carrying the loaded product 2 as a serializable
        // extra.
        ShopTestApp.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(2, ((ProductItem) pay.getSerializableExtra("product")).getId().intValue());
    }
}
