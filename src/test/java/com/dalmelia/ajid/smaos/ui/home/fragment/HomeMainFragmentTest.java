/*
 * Robolectric tests of the home list in MainActivity, run against the test server held in
 * ShopTestApp.server. The setup builds the activity and keeps its list, refresh layout and banner
 * pager. It then waits until five rows, a banner adapter and no showing dialog are all present,
 * and every test starts from that state. Each test changes the server (a new product, or
 * reachability), starts a refresh or a retry, and polls with ShopTestApp.await until the screen
 * settles. A load counts as running for as long as any dialog is still showing.
 */
package com.dalmelia.ajid.smaos.ui.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ShopTestApp;
import com.dalmelia.ajid.smaos.ui.home.activity.ProductActivity;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page's pull to refresh, tapped rows, and an unreachable server with its retry. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class HomeMainFragmentTest {

    private MainActivity main;
    private RecyclerView list;
    private SmartRefreshLayout refresh;
    private ViewPager banners;

    @Before
    public void start() throws Exception {
        // setup() runs create, start and resume, so the fragment is attached and its first
        // requests have gone out before the lookups below.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = main.findViewById(R.id.recyclerView);
        refresh = main.findViewById(R.id.refreshLayout);
        // The banner view's first child is taken as its pager; the cast holds only while the
        // layout keeps a ViewPager there.
        banners = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        ShopTestApp.await(() -> count() == 5 && banners.getAdapter() != null && !loading());
    }

    @Test
    public void pullDownShowsProductAddedOnServer() throws Exception {
        // The adapter is kept so the test can show that a pull refreshes the list without
        // replacing the banners.
        PagerAdapter shown = banners.getAdapter();
        ShopTestApp.server.addProduct("{\"name\":\"新品6号\",\"status\":1,\"isSell\":2,\"rate\":0.045,\"limitMoney\":100000}");
        // autoRefresh returns true only when it starts a refresh, so a false here means the layout
        // was still busy.
        assertTrue(refresh.autoRefresh());
        ShopTestApp.await(() -> count() == 6);
        // A translation of zero on the layout's first child means the header has slid back, so the
        // refresh has finished.
        assertEquals(0, refresh.getChildAt(0).getTranslationY(), 0);
        assertSame(shown, banners.getAdapter());
        // Row 5 may lie below the screen, so the list is scrolled and its holder awaited before
        // the texts are read.
        list.scrollToPosition(5);
        ShopTestApp.await(() -> list.findViewHolderForAdapterPosition(5) != null);
        View row = list.findViewHolderForAdapterPosition(5).itemView;
        // The sixth row gets position 3, continuing the 1, 2, 3 cycle. The server's rate 0.045
        // appears as a percentage with two decimals, 4.50%.
        assertEquals("3 新品6号 暂未开放 4.50%", text(row, R.id.tv_position) + " " + text(row, R.id.tv_name) + " "
                + text(row, R.id.tv_bank) + " " + text(row, R.id.tv_num));
    }

    @Test
    public void tappedRowOpensProductWithItsId() throws Exception {
        // Index 1 is the second row; the extra must be 2, the product's id, and not its zero-based
        // index.
        list.getChildAt(1).performClick();
        // The row starts ProductActivity for a result, so the plain started-activity queue is not
        // the one read here.
        Intent intent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ProductActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("position", 0));
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, intent).setup().get();
        // The title arrives only after the product screen has asked the server for that id.
        ShopTestApp.await(() -> "稳盈2号".equals(text(product.getWindow().getDecorView(), R.id.tv_title)));
    }

    @Test
    public void unreachableServerShowsErrorViewAndRetryBringsListBack() throws Exception {
        // The frame holds the list and the error view; a child count of 2 shows that failures and
        // retries never stack another error view.
        ViewGroup frame = main.findViewById(R.id.framelayout);
        ShopTestApp.server.setReachable(false);
        assertTrue(refresh.autoRefresh());
        ShopTestApp.await(() -> !loading());
        View error = main.findViewById(R.id.view_empty_demand);
        assertTrue(error.isShown() && !list.isShown());
        assertEquals(0, refresh.getChildAt(0).getTranslationY(), 0);
        // A retry while the server is still down must leave the same error view and still only two
        // children.
        retry();
        assertTrue(error.isShown() && frame.getChildCount() == 2);

        // With the server down, a product screen shows a dialog; confirming closes it, and
        // finishing the screen keeps it out of later checks.
        ProductActivity product = Robolectric.buildActivity(ProductActivity.class, new Intent().putExtra("position", 1)).setup().get();
        ShopTestApp.await(() -> ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        product.finish();

        ShopTestApp.server.setReachable(true);
        retry();
        // Once the server is reachable, one retry brings all five rows back and hides the error
        // view.
        assertTrue(list.isShown() && !error.isShown() && count() == 5);
        assertEquals(0, refresh.getChildAt(0).getTranslationY(), 0);

        // A second failure after recovery shows the error view again, still without adding a third
        // child to the frame.
        ShopTestApp.server.setReachable(false);
        assertTrue(refresh.autoRefresh());
        ShopTestApp.await(() -> !loading());
        assertTrue(error.isShown() && !list.isShown() && frame.getChildCount() == 2);
    }

    /**
     * Tapping reset must show the loading dialog before it returns; the method then waits for that
     * dialog to close.
     */
    private void retry() throws Exception {
        main.findViewById(R.id.tv_reset).performClick();
        assertTrue(loading());
        ShopTestApp.await(() -> !loading());
    }

    /**
     * Returns zero while no adapter is set, so the await conditions can poll safely before the
     * first load.
     */
    private int count() {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * The shown-dialog list can hold dialogs that were already dismissed, so each one is checked
     * for isShowing.
     */
    private static boolean loading() {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing()) return true;
        return false;
    }

    /**
     * The cast assumes the id names a TextView inside v.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }
}
