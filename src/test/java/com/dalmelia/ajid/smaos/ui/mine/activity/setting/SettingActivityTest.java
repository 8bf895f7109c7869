/*
 * Checks the login gate on the Main drawer's Settings and Transactions entries. It also checks
 * that logout from SettingActivity ends the session both in local storage and at the server. The
 * stored login flag is read through PreferenceHelper. Main learns of both login and logout through
 * result code 201.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ShopTestApp;
import com.dalmelia.ajid.smaos.app.App;
import com.dalmelia.ajid.smaos.ui.main.LoginActivity;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;
import com.dalmelia.ajid.smaos.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import retrofit2.HttpException;

import static com.dalmelia.ajid.smaos.ShopTestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class SettingActivityTest {

    /**
     * Reads the login key of the susu preferences, giving -1 when it was never written.
     */
    private static int flag() {
        return new PreferenceHelper(RuntimeEnvironment.getApplication(), "susu").get("login", -1);
    }

    /**
     * Waits until Main has stored flag 0, the same value logout leaves behind.
     */
    private static MainActivity main() throws Exception {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopTestApp.await(() -> flag() == 0);
        return m;
    }


    @Test
    public void settingsAndTransactionsNeedLogin() throws Exception {
        MainActivity m = main();
        click(m, R.id.side_setting);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        click(m, R.id.side_transaction);
        // Both taps show a toast, and neither starts an activity.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(m).getNextStartedActivity());
    }

    @Test
    public void logoutEndsSessionAndDrawerShowsLoginButton() throws Exception {
        MainActivity m = main();
        click(m, R.id.btn_login);
        Intent toLogin = shadowOf(m).getNextStartedActivityForResult().intent;
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) login.findViewById(R.id.et_password)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        ShopTestApp.await(login::isFinishing);
        // 201 tells Main the login succeeded, and the drawer then shows its logged-in section.
        shadowOf(m).receiveResult(toLogin, 201, null);
        ShopTestApp.await(() -> m.findViewById(R.id.ll_is_login).getVisibility() == View.VISIBLE);

        click(m, R.id.side_setting);
        Intent toSetting = shadowOf(m).getNextStartedActivityForResult().intent;
        SettingActivity s = Robolectric.buildActivity(SettingActivity.class, toSetting).setup().get();
        ShopTestApp.await(() -> s.user != null);
        s.findViewById(R.id.tv_logout).performClick();
        ShopTestApp.await(s::isFinishing);
        // Logout finishes Settings with 201 and sets the flag back to 0.
        assertEquals(201, shadowOf(s).getResultCode());
        assertEquals(0, flag());
        try {
            // The session must also be gone at the server: fetching the user now fails, and the
            // test expects HTTP 411.
            App.getComponent().getService().getUserInfo().blockingFirst();
            fail();
        } catch (HttpException e) {
            assertEquals(411, e.code());
        }

        // Passing the logout result to Main hides the logged-in section and shows ll_head.
        shadowOf(m).receiveResult(toSetting, 201, null);
        ShopTestApp.await(() -> m.findViewById(R.id.ll_head).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, m.findViewById(R.id.ll_is_login).getVisibility());
    }
}
