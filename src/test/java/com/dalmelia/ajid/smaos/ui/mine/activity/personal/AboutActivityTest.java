/*
 * Drives the update check from AboutActivity and MainActivity under Robolectric, with
 * ShopTestApp.server set per test to report a version, a description and a download flag. Each
 * test either taps the version text on About or starts Main, then waits on a toast or on the
 * dialog that holds R.id.ll_content. Confirming that dialog goes through the write-storage
 * permission and a check for an already running UpdateService before UpdateService is started. The
 * service is then run by hand, and its install intent and downloaded file are checked. The last
 * test also follows a drawer header entry from Main to IncomeActivity.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.personal;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ShopTestApp;
import com.dalmelia.ajid.smaos.component.UpdateService;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Version check, update dialog and download from About and Main against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class AboutActivityTest {

    /**
     * Permissions are granted or denied on this Application, and its started services and
     * activities are read back from it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Builds About, checks the shown version text and taps it, which the tests rely on to start
     * the check. The activity is returned for tests that later search its window.
     */
    private AboutActivity check() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        TextView version = about.findViewById(R.id.tv_version);
        assertEquals("Version 1.0", version.getText().toString());
        version.performClick();
        return about;
    }

    private Dialog updateDialog() throws Exception {
        // The dialog must hold ll_content, so a different dialog shown first does not end the
        // wait.
        ShopTestApp.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.ll_content) != null);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * findViewsWithText matches a TextView whose text contains the given string, ignoring case, so
     * part of a longer message is enough.
     */
    private static boolean shows(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void equalServerVersionIsLatest() throws Exception {
        check();
        // No setVersion call here, so the test relies on the server reporting the app's own
        // version and expects the toast saying this is already the latest version.
        ShopTestApp.await(() -> "当前已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void newerVersionShowsOneLinePerDescriptionPart() throws Exception {
        // The description "新增产品;修复问题;优化体验" splits on ';' into three parts, so three lines are
        // expected and index 1 holds the second part, "修复问题".
        ShopTestApp.server.setVersion(2, "1.1", "新增产品;修复问题;优化体验", true);
        check();
        LinearLayout lines = updateDialog().findViewById(R.id.ll_content);
        assertEquals(3, lines.getChildCount());
        assertEquals("修复问题", ((TextView) lines.getChildAt(1)).getText().toString());
    }

    @Test
    public void notDownloadableSaysFileMissing() throws Exception {
        // With the fourth argument false, the expected outcome is a toast saying the update file
        // cannot be found.
        ShopTestApp.server.setVersion(2, "1.1", "新增产品", false);
        check();
        ShopTestApp.await(() -> "找不到更新文件!请稍后再试！".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void confirmWithoutPermissionShowsMessage() throws Exception {
        ShopTestApp.server.setVersion(2, "1.1", "新增产品", true);
        // With storage permission denied, confirm must show the permission message in About's
        // window and start no service.
        shadowOf(app).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AboutActivity about = check();
        updateDialog().findViewById(R.id.btn_confirm).performClick();
        ShopTestApp.await(() -> shows(about, "下载应用需要文件写入权限!"));
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void confirmWithPermissionDownloadsAndOffersInstall() throws Exception {
        ShopTestApp.server.setVersion(2, "1.1", "新增产品", true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        check();
        Dialog dialog = updateDialog();
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The dialog closes on confirm, before the started service is looked at.
        assertFalse(dialog.isShowing());
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(UpdateService.class.getName(), started.getComponent().getClassName());

        // Robolectric records started services without running them, so UpdateService is built
        // from the captured intent and given one start command to perform the download.
        Robolectric.buildService(UpdateService.class, started).create().startCommand(0, 1);
        ShopTestApp.await(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The install intent must let the package installer read the APK's content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals("content", install.getData().getScheme());
        // The file is expected in the cache dir's data folder, named by the URI's last segment,
        // with the same bytes as server.apk().
        File file = new File(app.getCacheDir(), "data/" + install.getData().getLastPathSegment());
        assertArrayEquals(ShopTestApp.server.apk(), Files.readAllBytes(file.toPath()));
    }

    @Test
    public void runningDownloadIsNotStartedAgain() throws Exception {
        ShopTestApp.server.setVersion(2, "1.1", "新增产品", true);
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Reports UpdateService as running to ActivityManager, so confirm must only show the
        // in-progress toast and start no second service.
        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, UpdateService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setServices(Collections.singletonList(running));
        check();
        updateDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("正在下载中请稍后...", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void mainChecksAtStartAndDrawerOpensIncome() throws Exception {
        // Main runs the check on its own at start. The two description parts give two lines.
        ShopTestApp.server.setVersion(3, "1.2", "新增产品;修复问题", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout lines = updateDialog().findViewById(R.id.ll_content);
        assertEquals(2, lines.getChildCount());
        ((android.support.design.widget.NavigationView) main.findViewById(R.id.navigation)).getHeaderView(0)
                .findViewById(R.id.side_common_problem).performClick();
        // The common-problem entry in the drawer header starts IncomeActivity, which must then
        // show that title.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IncomeActivity.class.getName(), intent.getComponent().getClassName());
        IncomeActivity income = Robolectric.buildActivity(IncomeActivity.class, intent).setup().get();
        assertTrue(shows(income, "常见问题"));
    }
}
