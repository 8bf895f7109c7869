/*
 * Walks through changing the phone number from SettingActivity. The change is unlocked either by a
 * code sent to the current number or by the current password, and the new number is then confirmed
 * by its own code. login, next and type come from ForgetPasswordTest and click from ShopTestApp,
 * and each screen is built from the intent the previous one started. Codes are read back from
 * ShopTestApp.server.lastCode once the screen has asked for them. After a change, the old number
 * no longer logs in and the new one does, with the same password.
 */
package com.dalmelia.ajid.smaos.ui.mine.activity.setting;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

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
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class ChangePhoneTest {

    /**
     * Settings must have loaded user before tv_changephone opens the change screen, which comes
     * prefilled with the logged-in number.
     */
    private Activity changePhone() throws Exception {
        login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800138000", "abc123");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ShopTestApp.await(() -> setting.user != null);
        return openChange(setting);
    }

    private Activity openChange(SettingActivity setting) throws Exception {
        click(setting, R.id.tv_changephone);
        Activity change = Robolectric.buildActivity(ChangePhoneActivity.class, next(setting)).setup().get();
        assertEquals("13800138000", ((TextView) change.findViewById(R.id.et_phone)).getText().toString());
        return change;
    }

    /**
     * unlocked is the screen whose success started NewPhoneActivity. A number starting with 12 is
     * refused with a toast and starts nothing. A valid number leads to the code screen, where
     * typing the code alone moves on to Main, which shows the user logged out.
     */
    private void newPhone(Activity unlocked, String phone) throws Exception {
        Activity entry = Robolectric.buildActivity(NewPhoneActivity.class, next(unlocked)).setup().get();
        type(entry, R.id.et_phone, "12800138000");
        click(entry, R.id.btn_next);
        assertEquals("手机号码有误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(entry).getNextStartedActivity());
        type(entry, R.id.et_phone, phone);
        click(entry, R.id.btn_next);

        Activity code = Robolectric.buildActivity(NewPhoneNextActivity.class, next(entry)).setup().get();
        // The code exists only after the screen has requested it.
        ShopTestApp.await(() -> ShopTestApp.server.lastCode(phone) != null);
        type(code, R.id.code_text, ShopTestApp.server.lastCode(phone));
        Intent home = next(code);
        assertEquals("变更成功", ShadowToast.getTextOfLatestToast());
        Activity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        ShopTestApp.await(() -> main.findViewById(R.id.ll_is_login).getVisibility() == View.GONE);
        click(main, R.id.btn_login);

        Activity login = Robolectric.buildActivity(LoginActivity.class, next(main)).setup().get();
        // login returns the toast text. The old number is now reported as an account that does not
        // exist.
        assertEquals("账号不存在", login(login, "13800138000", "abc123"));
        login(login, phone, "abc123");
        // The last toast is used as the failure message, so a refused login says why.
        assertEquals(ShadowToast.getTextOfLatestToast(), true, login.isFinishing());
    }

    @Test
    public void codeToCurrentPhoneUnlocksTheChange() throws Exception {
        Activity change = changePhone();
        click(change, R.id.btn_next);
        Activity code = Robolectric.buildActivity(ChangePhoneNextActivity.class, next(change)).setup().get();
        ShopTestApp.await(() -> ShopTestApp.server.lastCode("13800138000") != null);
        type(code, R.id.code_text, ShopTestApp.server.lastCode("13800138000"));
        newPhone(code, "13900139000");
    }

    @Test
    public void numberShorterThanSevenIsShownAsItIs() throws Exception {
        Activity change = changePhone();
        // Six digits are typed over the prefilled number before Next, and the code screen shows
        // them unchanged.
        type(change, R.id.et_phone, "138001");
        click(change, R.id.btn_next);
        Activity code = Robolectric.buildActivity(ChangePhoneNextActivity.class, next(change)).setup().get();
        assertEquals("138001", ((TextView) code.findViewById(R.id.tv_phoneNumber)).getText().toString());
    }

    @Test
    public void changeTappedBeforeTheUserLoadedLoadsItFirst() throws Exception {
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Opening Settings while logged out redirects to Login.
        assertEquals(LoginActivity.class.getName(), next(setting).getComponent().getClassName());
        login(Robolectric.buildActivity(LoginActivity.class).setup().get(), "13800138000", "abc123");
        // The tap comes before user is loaded, so nothing starts until the load has finished.
        // openChange then taps again.
        click(setting, R.id.tv_changephone);
        ShopTestApp.await(() -> setting.user != null);
        assertNull(shadowOf(setting).getNextStartedActivity());
        openChange(setting);
    }

    @Test
    public void currentPasswordUnlocksTheChange() throws Exception {
        Activity change = changePhone();
        click(change, R.id.tv_not_find);
        Activity pwd = Robolectric.buildActivity(ChangePhonePasswordActivity.class, next(change)).setup().get();
        // On this screen, the current password is typed into the field with id et_phone.
        type(pwd, R.id.et_phone, "abc123");
        click(pwd, R.id.btn_next);
        newPhone(pwd, "13700137000");
    }
}
