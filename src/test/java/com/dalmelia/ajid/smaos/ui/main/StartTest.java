/*
 * Follows a start from the launcher. The splash must hand over to MainActivity after at least 2000
 * ms, the list shows five product rows, both the toolbar button and the tab icon open the drawer,
 * and a back press shows a toast. screen() saves a PNG of each state under target/screens and
 * prints the shown texts. A second test checks that the loading dialog goes away when the server
 * refuses connections. The qualifiers fix a 360×800 dp hdpi screen, so layouts and PNGs keep one
 * size.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ShopTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start from the launcher; also the README's start command: PNGs in target/screens, texts printed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class, qualifiers = "w360dp-h800dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void launcherToProductsDrawerAndBackToast() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The package manager gives the manifest's launcher intent, so the splash is built exactly
        // as a launcher would start it.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        long start = SystemClock.uptimeMillis();
        Activity splash = Robolectric.buildActivity(AnimActivity.class, launch).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The uptime difference on Robolectric's clock shows the splash waited at least 2000 ms
        // before starting MainActivity and finishing.
        assertTrue(SystemClock.uptimeMillis() - start >= 2000 && splash.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RecyclerView list = main.findViewById(R.id.recyclerView);
        // A child count of 5 means every row is laid out on the 800 dp screen.
        ShopTestApp.await(() -> list.getChildCount() == 5);
        // Positions cycle 1, 2, 3; a status text or a share amount fills the third column, and
        // rates show two decimals.
        String[] rows = {"1 稳盈1号 份额1,000,000元 6.50%", "2 稳盈2号 份额500,000元 5.80%", "3 安享3号 暂未开放 5.20%",
                "1 安享4号 已结束 6.00%", "2 鑫享5号 份额300,000元 7.00%"};
        for (int i = 0; i < rows.length; i++) assertEquals(rows[i], row(list.getChildAt(i)));
        screen(main, "main");

        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The navigation button is the toolbar's ImageButton child; clicking every ImageButton
        // found avoids relying on an id.
        for (int i = 0; i < toolbar.getChildCount(); i++) if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        assertTrue(drawerOpens(main));
        // With animation off the drawer closes at once, so the next open starts from rest.
        main.mDrawerLayout.closeDrawer(Gravity.START, false);
        assertFalse(main.mDrawerLayout.isDrawerOpen(Gravity.START));
        main.findViewById(R.id.iv_tab_icon).performClick();
        assertTrue(drawerOpens(main));
        // Logged out, the drawer shows the login button and hides the logged-in header.
        assertTrue(main.findViewById(R.id.btn_login).isShown());
        assertFalse(main.findViewById(R.id.ll_is_login).isShown());
        screen(main, "drawer");

        main.mDrawerLayout.closeDrawer(Gravity.START, false);
        // A first back press only shows the toast and does not exit.
        main.onBackPressed();
        assertEquals("再按一次后退键退出程序", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS); // clears the static exit flag for later tests
    }

    /** The server drops every connection: the start's requests fail, and the loading goes away. */
    @Test
    public void startWithoutServerTakesLoadingAway() throws Exception {
        ShopTestApp.server.setReachable(false);
        Robolectric.buildActivity(MainActivity.class).setup();
        // A dialog must already be showing when setup returns; the wait then needs every shown
        // dialog closed.
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        ShopTestApp.await(() -> ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
    }

    /**
     * Advances one second of looper time, draws a frame so the sliding drawer moves, then runs
     * whatever the frame posted before reading the state.
     */
    private static boolean drawerOpens(MainActivity main) {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        draw(main);
        ShadowLooper.idleMainLooper();
        return main.mDrawerLayout.isDrawerOpen(Gravity.START);
    }

    private static String row(View v) {
        return text(v, R.id.tv_position) + " " + text(v, R.id.tv_name) + " " + text(v, R.id.tv_bank) + " " + text(v, R.id.tv_num);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** Robolectric draws no frames of its own; a drawing also moves a sliding drawer on. */
    private static Bitmap draw(Activity a) {
        View root = a.getWindow().getDecorView();
        // The bitmap takes the laid-out window size; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes name.png and prints "name:" followed by " | " and each text, in tree order.
     */
    private static void screen(Activity a, String name) throws Exception {
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            draw(a).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        StringBuilder texts = new StringBuilder(name + ":");
        texts(a.getWindow().getDecorView(), texts);
        System.out.println(texts);
    }

    private static void texts(View v, StringBuilder out) {
        // Skips hidden subtrees and empty text views, walking children depth first.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).length() > 0) out.append(" | ").append(((TextView) v).getText());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
    }
}
