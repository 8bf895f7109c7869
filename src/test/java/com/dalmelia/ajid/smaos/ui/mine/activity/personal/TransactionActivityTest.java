/*
 * Follows the transaction list into its detail screens, opened from the MainActivity drawer and
 * from UnderPayActivity. Users log in through LoginActivity, and orders are added straight through
 * App.getComponent().getService(). Each screen is built from the intent the previous one started,
 * via next. The list fills its adapter after a load, so tests wait for adapter to be set before
 * reading rows. A user with no records sees an empty view until a refresh returns an order.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ShopTestApp;
import com.dalmelia.ajid.smaos.app.App;
import com.dalmelia.ajid.smaos.ui.home.activity.UnderPayActivity;
import com.dalmelia.ajid.smaos.ui.main.LoginActivity;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class TransactionActivityTest {

    /**
     * The intent may be null for a plain login. The password is fixed at abc123, and the wait ends
     * once LoginActivity finishes.
     */
    private static void login(Intent intent, String phone) throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShopTestApp.submitLogin(login, phone, "abc123");
        ShopTestApp.await(login::isFinishing);
    }

    /**
     * Takes the activity that from started last, checks its class and builds it from that intent.
     * The raw Class cast is what lets one helper return any activity type.
     */
    private static <T> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return (T) Robolectric.buildActivity((Class) type, intent).setup().get();
    }

    private static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(TransactionActivity list, int position) {
        // Robolectric lays nothing out by itself, and RecyclerView binds holders only during
        // layout. Without measure and layout, the holder lookup would find nothing.
        list.recyclerView.measure(1000, 2000);
        list.recyclerView.layout(0, 0, 1000, 2000);
        return list.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void offlineOrderAndPaidRecordFromTheDrawer() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.side_transaction).performClick();
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.btn_login).performClick();
        Intent toLogin = shadowOf(main).getNextStartedActivityForResult().intent;
        login(toLogin, "13800138000");
        // The order is made after login, so it belongs to this user. With the paid record already
        // on the server, the list has two rows, and the new unpaid order comes first.
        App.getComponent().getService().createOrder(2, 1, 10000).blockingFirst();
        // Result code 201 from login is what makes Main show its logged-in drawer section.
        shadowOf(main).receiveResult(toLogin, 201, null);
        ShopTestApp.await(() -> main.findViewById(R.id.ll_is_login).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.side_transaction).performClick();
        TransactionActivity list = next(main, TransactionActivity.class);
        ShopTestApp.await(() -> list.adapter != null);
        assertEquals(2, list.adapter.getItemCount());
        assertEquals("稳盈1号", ((TextView) row(list, 0).findViewById(R.id.tv_product)).getText().toString());
        assertEquals("待支付", ((TextView) row(list, 0).findViewById(R.id.tv_status)).getText().toString());

        // An unpaid row opens TransactionUnderActivity and a paid one opens
        // TransactionDetailActivity. The under screen shows the order's amount, 10000, as plain
        // text.
        row(list, 0).performClick();
        TransactionUnderActivity under = next(list, TransactionUnderActivity.class);
        assertEquals("稳盈1号", text(under, R.id.tv_product));
        assertEquals("10000", text(under, R.id.tv_money));

        row(list, 1).performClick();
        TransactionDetailActivity detail = next(list, TransactionDetailActivity.class);
        // Detail fields arrive after a load, so the wait is on the order number.
        ShopTestApp.await(() -> !text(detail, R.id.tv_order_real).isEmpty());
        assertEquals("安享4号", text(detail, R.id.tv_product));
        // The amount is expected with a leading dash, "—100000".
        assertEquals("—100000", text(detail, R.id.tv_money));
        assertEquals("线下支付", text(detail, R.id.tv_pay_real));
        // The time is formatted in the JVM's default zone, so the same pattern is applied here
        // instead of comparing with a fixed string.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(1740000000000L)),
                text(detail, R.id.tv_creatTime_real));
        assertEquals("SM202502200001", text(detail, R.id.tv_order_real));

        // Back from the list must start Main.
        list.onBackPressed();
        assertEquals(MainActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void userWithoutRecordsSeesEmptyViewUntilRefreshFindsAnOrder() throws Exception {
        // A new user with no orders, so the list starts empty.
        ShopTestApp.server.addUser("{\"phone\":\"13900139000\",\"password\":\"abc123\",\"name\":\"李四\",\"type\":0}");
        login(null, "13900139000");
        UnderPayActivity underPay = Robolectric.buildActivity(UnderPayActivity.class).setup().get();
        underPay.findViewById(R.id.btn_transaction).performClick();
        TransactionActivity list = next(underPay, TransactionActivity.class);
        ShopTestApp.await(() -> list.findViewById(R.id.view_empty_transaction) != null);
        assertEquals(View.GONE, list.recyclerView.getVisibility());

        App.getComponent().getService().createOrder(2, 1, 20000).blockingFirst();
        // autoRefresh reloads the list. The one new order makes the recycler visible and removes
        // the empty view.
        list.refreshLayout.autoRefresh();
        ShopTestApp.await(() -> list.adapter != null);
        assertEquals(1, list.adapter.getItemCount());
        assertEquals(View.VISIBLE, list.recyclerView.getVisibility());
        assertNull(list.findViewById(R.id.view_empty_transaction));
    }
}
