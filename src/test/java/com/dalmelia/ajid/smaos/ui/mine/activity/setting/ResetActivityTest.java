/*
 * Changes the password on SettingActivity's reset screen, checking the rejections first, then logs
 * in again with the new password. submit clears earlier toasts, so its wait ends on the reply to
 * that submission.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.app.Activity;
import android.content.Intent;

import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ShopTestApp;
import com.dalmelia.ajid.smaos.ui.main.LoginActivity;
import com.dalmelia.ajid.smaos.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import static com.dalmelia.ajid.smaos.ShopTestApp.click;
import static com.dalmelia.ajid.smaos.ui.main.ForgetPasswordTest.login;
import static com.dalmelia.ajid.smaos.ui.main.ForgetPasswordTest.next;
import static com.dalmelia.ajid.smaos.ui.main.ForgetPasswordTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class ResetActivityTest {

    private Activity reset() throws Exception {
        login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800138000", "abc123");
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting, R.id.tv_reset);
        return Robolectric.buildActivity(ResetActivity.class, next(setting)).setup().get();
    }

    private String submit(Activity reset, String old, String pwd, String again) throws Exception {
        // Without the reset, the previous submission's toast would end the wait at once.
        ShadowToast.reset();
        type(reset, R.id.et_old_pwd, old);
        type(reset, R.id.et_new_pwd, pwd);
        type(reset, R.id.et_reset_new_pwd, again);
        click(reset, R.id.btn_next);
        ShopTestApp.await(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void newPasswordLogsInAndTheOldOneNoLonger() throws Exception {
        Activity reset = reset();
        // An empty new password, a mismatched pair and a wrong old password are each turned down
        // with their own toast.
        assertEquals("不可为空", submit(reset, "abc123", "", ""));
        assertEquals("两次密码不一致", submit(reset, "abc123", "new456", "new457"));
        assertEquals("原密码错误", submit(reset, "abc124", "new456", "new456"));
        submit(reset, "abc123", "new456", "new456");
        assertNull("passwords travel in the body", ShopTestApp.server.lastUrl().query());
        // Success starts Login with type extra 1. The old password then fails, and the new one
        // reaches Main.
        Intent again = next(reset);
        assertEquals(1, again.getIntExtra("type", 0));

        Activity login = Robolectric.buildActivity(LoginActivity.class, again).setup().get();
        assertEquals("密码错误", login(login, "13800138000", "abc123"));
        login(login, "13800138000", "new456");
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }
}
