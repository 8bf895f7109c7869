/*
 * Tests LoginActivity against the test server. An empty password is stopped before any request,
 * and a wrong one shows the server's message. A right login stores a login flag, returns result
 * 201 and leaves MainActivity's drawer header showing the user. An intent with type 1 makes the
 * screen start MainActivity instead of finishing.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ShopTestApp;
import com.dalmelia.ajid.smaos.app.App;
import com.dalmelia.ajid.smaos.util.PreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class LoginActivityTest {

    /**
     * A null intent is a plain launch. The method submits and returns at once, so each test
     * chooses what to wait for.
     */
    static LoginActivity login(Intent intent, String account, String password) {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShopTestApp.submitLogin(a, account, password);
        return a;
    }

    /**
     * Reads the "login" key of the "susu" preferences; -1 means the key was never written.
     */
    static int loginFlag() {
        return new PreferenceHelper(RuntimeEnvironment.getApplication(), "susu").get("login", -1);
    }

    @Test
    public void emptyPasswordSendsNothing() throws Exception {
        login(null, "13800138000", "");
        assertEquals("用户名密码不能为空！", ShadowToast.getTextOfLatestToast());
        // The pause gives a request time to reach the server, so a count of 0 shows that nothing
        // was sent.
        Thread.sleep(300);
        assertEquals(0, ShopTestApp.server.requestCount());
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity a = login(null, "13800138000", "wrong");
        ShopTestApp.await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A failed login leaves the screen open and the flag unwritten.
        assertFalse(a.isFinishing());
        assertEquals(-1, loginFlag());
    }

    @Test
    public void rightLoginThenDrawerShowsUser() throws Exception {
        LoginActivity a = login(null, "13800138000", "abc123");
        ShopTestApp.await(a::isFinishing);
        assertEquals(1, loginFlag());
        // 201 is the result code the screen sets before it finishes.
        assertEquals(201, shadowOf(a).getResultCode());

        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShopTestApp.await(() -> m.findViewById(R.id.ll_is_login).getVisibility() == View.VISIBLE);
        View header = m.findViewById(R.id.ll_is_login);
        assertEquals("张三，你好！", ((TextView) header.findViewById(R.id.tv_name)).getText().toString());
        // The header must show the server's stored login time formatted with this pattern in the
        // default time zone.
        long time = ShopTestApp.server.user("13800138000").getAsJsonObject("loginRecord").get("loginTime").getAsLong();
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(time)), ((TextView) header.findViewById(R.id.tv_time)).getText().toString());
        assertEquals(Build.MODEL, ((TextView) header.findViewById(R.id.tv_phone)).getText().toString());
        // ll_head is hidden once a user is logged in.
        assertEquals(View.GONE, m.findViewById(R.id.ll_head).getVisibility());

        App.component = null; // a restart: new OkHttp client and cookie jar read back the session
        // blockingFirst waits on this thread; getting the name back shows the session was kept
        // across the rebuilt component.
        assertEquals("张三", App.getComponent().getService().getUserInfo().blockingFirst().getData().getName());
    }

    @Test
    public void typeOneOpensMainInstead() throws Exception {
        // With type 1 the screen starts MainActivity and stays open instead of finishing.
        LoginActivity a = login(new Intent().putExtra("type", 1), "13800138000", "abc123");
        ShopTestApp.await(() -> loginFlag() == 1);
        assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertFalse(a.isFinishing());
    }
}
