/*
 * Walks the forgotten-password path: login, phone entry, code entry, then reset, and back to the
 * login screen with type 1. Each screen is built from the intent that the screen before it
 * started, and next() takes that intent. The helpers are public and static so other tests can use
 * them. The last step logs in with the old password and then with the new one.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ShopTestApp;
import com.dalmelia.ajid.smaos.component.CodeTimerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.dalmelia.ajid.smaos.ShopTestApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class ForgetPasswordTest {

    /**
     * peek leaves the intent queued while polling; get then removes it, so a later call returns
     * the following start.
     */
    public static Intent next(Activity a) throws Exception {
        ShopTestApp.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Sets the text directly instead of sending key events.
     */
    public static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }


    /** Logs in on the screen; returns the toast of the answer. */
    public static String login(Activity login, String phone, String password) throws Exception {
        // Clears earlier toasts, so the wait below ends on this login's answer and not on an older
        // toast.
        ShadowToast.reset();
        ShopTestApp.submitLogin(login, phone, password);
        ShopTestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void forgottenPasswordIsReplacedAndTheNewOneLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login, R.id.tv_forget);
        Activity forget = Robolectric.buildActivity(ForgetPasswordActivity.class, next(login)).setup().get();
        // Ten digits is one short of a phone number, so the button must start nothing.
        type(forget, R.id.et_phone, "1380013800");
        click(forget, R.id.btn_next);
        // Runs any posted work first, so a start queued on the looper would already show up in the
        // null check.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(forget).getNextStartedActivity());
        type(forget, R.id.et_phone, "13800138000");
        click(forget, R.id.btn_next);

        Activity code = Robolectric.buildActivity(ForgetPhoneCodeActivity.class, next(forget)).setup().get();
        // The code screen starts CodeTimerService by itself when it is created; the get-time tap
        // starts it a second time.
        ShopTestApp.await(() -> shadowOf(code).peekNextStartedService() != null);
        assertEquals(CodeTimerService.class.getName(), shadowOf(code).getNextStartedService().getComponent().getClassName());
        click(code, R.id.tv_get_time);
        ShopTestApp.await(() -> shadowOf(code).peekNextStartedService() != null);
        // Typing the server's latest code for this phone is enough to move on; no button is
        // pressed before next(code).
        type(code, R.id.code_text, ShopTestApp.server.lastCode("13800138000"));

        Activity reset = Robolectric.buildActivity(ForgetResetPasswordActivity.class, next(code)).setup().get();
        // Empty fields give one toast; "new456" against "new457" gives the mismatch toast; only
        // equal passwords go through.
        click(reset, R.id.btn_next);
        assertEquals("不可为空", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_new_pwd, "new456");
        type(reset, R.id.et_reset_new_pwd, "new457");
        click(reset, R.id.btn_next);
        assertEquals("两次密码不一致", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.et_reset_new_pwd, "new456");
        click(reset, R.id.btn_next);
        Intent again = next(reset);
        // The reset request's query carries only the account.
        assertEquals("account=13800138000", ShopTestApp.server.lastUrl().query());
        assertEquals(1, again.getIntExtra("type", 0));

        LoginActivity relogin = Robolectric.buildActivity(LoginActivity.class, again).setup().get();
        // The old password must now fail and the new one must lead to MainActivity.
        assertEquals("密码错误", login(relogin, "13800138000", "abc123"));
        login(relogin, "13800138000", "new456");
        assertEquals(MainActivity.class.getName(), next(relogin).getComponent().getClassName());
    }
}
