/*
 * Walks the bank screens with Robolectric and reads each screen as one string. texts joins every
 * visible TextView's text, each followed by '|', in tree order. row forces a layout so that
 * RecyclerView rows exist, and open waits for BankActivity's data before returning.
 */
package com.dalmelia.ajid.smaos.ui.bank;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ShopTestApp;
import com.dalmelia.ajid.smaos.base.BaseFragmentPagerAdapter;
import com.dalmelia.ajid.smaos.ui.bank.activity.BankActivity;
import com.dalmelia.ajid.smaos.ui.home.activity.ProductActivity;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Direct banks: from the drawer to the bank list, a bank's tabs and one of its products. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class BankTest {

    /**
     * Depth first. An invisible or gone view yields "" together with its whole subtree, and
     * Buttons count because they are TextViews. A row holding a name, a parent bank and a button
     * gives "A|B|C|".
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /**
     * The bank list is page 1 of the main pager, and its fragment view is read through the
     * adapter.
     */
    private static View bankPage(MainActivity main) {
        return ((BaseFragmentPagerAdapter) main.mViewPager.getAdapter()).getItem(1).getView();
    }

    private static RecyclerView.ViewHolder row(RecyclerView rv, int position) throws Exception {
        ShopTestApp.await(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > position);
        // Robolectric does no layout pass on its own. Without this exact measure and layout no
        // view holders are bound, and findViewHolderForAdapterPosition would return null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv.findViewHolderForAdapterPosition(position);
    }

    private static BankActivity open(Intent intent) throws Exception {
        BankActivity bank = Robolectric.buildActivity(BankActivity.class, intent).setup().get();
        // The pager's adapter is only set once the bank data has loaded, so its presence is the
        // signal that the screen is ready.
        ShopTestApp.await(() -> ((ViewPager) bank.findViewById(R.id.viewPager)).getAdapter() != null);
        return bank;
    }

    @Test
    public void drawerEntryToBankListToProduct() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(0, main.mViewPager.getCurrentItem());
        TextView entry = main.findViewById(R.id.side_bank);
        assertEquals("直销银行", entry.getText().toString());
        // The drawer entry is expected to switch the main pager to the bank page rather than start
        // a new activity.
        entry.performClick();
        assertEquals(1, main.mViewPager.getCurrentItem());
        RecyclerView rv = bankPage(main).findViewById(R.id.recyclerView);
        RecyclerView.ViewHolder second = row(rv, 1);
        assertEquals(3, rv.getAdapter().getItemCount());
        // The second bank row lists the bank name, its parent bank and the product button text, in
        // that order.
        assertEquals("南京示范直销银行|江苏示范银行|查看产品|", texts(second.itemView));

        second.itemView.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BankActivity.class.getName(), next.getComponent().getClassName());
        BankActivity bank = open(next);
        String page = texts(bank.getWindow().getDecorView());
        assertTrue(page, page.startsWith("南京示范直销银行|南京示范直销银行|示范银行|直销银行|"));
        assertTrue(page, page.contains("保理产品(3)|基本信息|"));

        RecyclerView products = bank.findViewById(R.id.recycleView);
        assertEquals(3, products.getAdapter().getItemCount());
        // Position 2 is the third product row. The started ProductActivity carries that product's
        // id, 5, in its "position" extra.
        row(products, 2).itemView.performClick();
        Intent product = shadowOf(bank).getNextStartedActivity();
        assertEquals(ProductActivity.class.getName(), product.getComponent().getClassName());
        assertEquals(5, product.getIntExtra("position", 0));

        // With the bank page showing, back returns the pager to page 0 instead of leaving.
        main.onBackPressed();
        assertEquals(0, main.mViewPager.getCurrentItem());
    }

    @Test
    public void bankWithoutProductsShowsEmptyViewAndAddress() throws Exception {
        // Bank 3 has no products, so its product tab shows a count of 0 and the empty view.
        BankActivity bank = open(new Intent(RuntimeEnvironment.getApplication(), BankActivity.class).putExtra("position", 3));
        String page = texts(bank.getWindow().getDecorView());
        assertTrue(page, page.contains("保理产品(0)|"));
        assertFalse(page, page.contains("直销银行"));
        assertEquals(View.VISIBLE, bank.findViewById(R.id.view_empty_product).getVisibility());
        ((ViewPager) bank.findViewById(R.id.viewPager)).setCurrentItem(1);
        // The address is on the second tab, and its view only exists once that page has been
        // created.
        ShopTestApp.await(() -> bank.findViewById(R.id.tv_address) != null);
        assertEquals("广东省广州市", ((TextView) bank.findViewById(R.id.tv_address)).getText().toString());
    }

    @Test
    public void failedLoadShowsRetryAndRetryLoadsAgain() throws Exception {
        // With the server unreachable, MainActivity's "type" extra of 1 opens straight onto the
        // bank page, where the load fails.
        ShopTestApp.server.setReachable(false);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("type", 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertEquals(1, main.mViewPager.getCurrentItem());
        View page = bankPage(main);
        // The retry view only appears after the failed load, and the list stays gone meanwhile.
        ShopTestApp.await(() -> page.findViewById(R.id.tv_reset) != null);
        RecyclerView rv = page.findViewById(R.id.recyclerView);
        assertEquals(View.GONE, rv.getVisibility());

        ShopTestApp.server.setReachable(true);
        // A tap on retry with the server reachable again loads the list. The first row then shows,
        // and the empty view is hidden.
        page.findViewById(R.id.tv_reset).performClick();
        assertEquals("浙江示例银行|", texts(row(rv, 0).itemView.findViewById(R.id.tv_bank)));
        assertEquals(View.VISIBLE, rv.getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.view_empty_demand).getVisibility());
    }
}
