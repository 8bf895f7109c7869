/*
 * Registration tests against the shop server in ShopTestApp.server. picture() writes PNGs with
 * lines of text into the files that FileUtil names. shoot() passes the screen's camera request and
 * the camera's answer back by hand, and awaitOcrAnswer() waits until the recognised text is posted
 * to the main looper. start() follows each screen to the next by its started intent. A person goes
 * from ID card photos to a first login, while a company is held back until its licence shows a
 * credit code. NATIVE graphics make the drawn text real pixels for recognition.
 */
package com.dalmelia.ajid.smaos.ui.main;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Looper;

import com.baidu.ocr.ui.camera.CameraActivity;
import com.dalmelia.ajid.smaos.R;
import com.dalmelia.ajid.smaos.ShopTestApp;
import com.dalmelia.ajid.smaos.component.CodeTimerService;
import com.dalmelia.ajid.smaos.util.FileUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static com.dalmelia.ajid.smaos.ShopTestApp.click;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Registration of a person and a company, pictures read by the OCR stand-in, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest {

    /**
     * PHONE and ID pass the checks asserted in idNumberAndPhoneRules; ID with a last digit of 7
     * fails.
     */
    private static final String PHONE = "13912345678";
    private static final String ID = "110105194912310038";
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Granting CAMERA lets the screens open the camera instead of asking for permission.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Runs any work still posted, so it cannot spill into the next test.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void personRegistersFromIdPhotosAndLogsIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_personal));
        PersonalInfomationActivity info = start(login, PersonalInfomationActivity.class);
        // The front picture carries the name and number lines that must reach cardName and
        // cardNumber; the back carries only the issuing line.
        picture(FileUtil.getIdCardFrontFile(app), "姓名张三丰", "公民身份号码" + ID);
        picture(FileUtil.getIdCardBackFile(app), "签发机关北京市公安局");
        click(info.cardFront);
        shoot(info);
        awaitOcrAnswer();
        assertEquals("张三丰", info.cardName.getText().toString());
        assertEquals(ID, info.cardNumber.getText().toString());
        click(info.cardBack);
        shoot(info);
        // Without the agreement box checked, next only shows a toast and starts nothing.
        click(info.findViewById(R.id.tv_next));
        assertEquals("请仔细阅读示例平台协议", ShadowToast.getTextOfLatestToast());
        click(info.findViewById(R.id.tv_remember));
        // start() takes the agreement intent off the queue, so the following start(info, ...) sees
        // the phone screen.
        assertNotNull(start(info, AgreementActivity.class).toolbar);
        info.checkBox.setChecked(true);
        click(info.findViewById(R.id.tv_next));

        PersonalRevisePhoneActivity phone = start(info, PersonalRevisePhoneActivity.class);
        phone.checkEditText.setText(PHONE);
        click(phone.btnNext);
        PersonalPhoneCodeActivity code = start(phone, PersonalPhoneCodeActivity.class);
        // The code screen starts CodeTimerService; nextService() returns null until then, so the
        // wait can poll.
        ShopTestApp.await(() -> CodeTimerService.class.getName().equals(nextService()));
        // Entering the server's latest code moves on to the password screen without a button.
        code.editText.setText(ShopTestApp.server.lastCode(PHONE));
        PersonalPasswordActivity pwd = start(code, PersonalPasswordActivity.class);
        click(pwd.findViewById(R.id.btn_next));
        assertEquals("不可为空", ShadowToast.getTextOfLatestToast());
        pwd.etPwd.setText("pass123");
        pwd.etResetPwd.setText("pass123");
        click(pwd.findViewById(R.id.btn_next));
        PersonalFinshReviseActivity finish = start(pwd, PersonalFinshReviseActivity.class);
        // The server must keep the recognised name and number, and the uploads must match the
        // picture files byte for byte.
        assertEquals("张三丰", ShopTestApp.server.user(PHONE).get("name").getAsString());
        assertEquals(ID, ShopTestApp.server.user(PHONE).get("identityNo").getAsString());
        assertArrayEquals(Files.readAllBytes(FileUtil.getIdCardFrontFile(app).toPath()), ShopTestApp.server.uploads(PHONE).get("identityfront"));
        assertArrayEquals(Files.readAllBytes(FileUtil.getIdCardBackFile(app).toPath()), ShopTestApp.server.uploads(PHONE).get("identityback"));

        click(finish.findViewById(R.id.tv_finish));
        LoginActivity again = start(finish, LoginActivity.class);
        again.phone.setText(PHONE);
        again.password.setText("pass123");
        click(again.btnLogin);
        // A successful login leaves a loginRecord on the server, then a toast, then the start of
        // MainActivity.
        ShopTestApp.await(() -> ShopTestApp.server.user(PHONE).has("loginRecord"));
        ShopTestApp.await(() -> "登录成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void companyWaitsForCreditCodeOnLicence() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_company));
        CompanyInfomationActivity company = start(login, CompanyInfomationActivity.class);
        // typed in place of an ID front picture, to keep OCR runs few; the name keeps Chinese only
        company.cardName.setText("李 四4");
        // "李 四4" loses its space and digit, leaving "李四".
        assertEquals("李四", company.cardName.getText().toString());
        company.cardNumber.setText(ID);
        company.checkBox.setChecked(true);
        picture(FileUtil.getIdCardBackFile(app), "签发机关北京市公安局");
        click(company.cardBack);
        shoot(company);

        // A licence without the credit code line: next shows a toast and starts no screen.
        picture(FileUtil.getBusinessLicenseFile(app), "营业执照", "名称示例科技有限公司");
        click(company.businessLicense);
        shoot(company);
        awaitOcrAnswer();
        click(company.findViewById(R.id.tv_next));
        assertEquals("请检查身份证和营业执照保证清晰", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(company).getNextStartedActivity());

        picture(FileUtil.getBusinessLicenseFile(app), "营业执照", "统一社会信用代码911101055926345071");
        click(company.businessLicense);
        shoot(company);
        awaitOcrAnswer();
        click(company.findViewById(R.id.tv_next));
        Intent next = shadowOf(company).getNextStartedActivity();
        assertEquals(PersonalRevisePhoneActivity.class.getName(), next.getComponent().getClassName());
        // The extra is a Serializable map; its "type" must equal an Integer 1, as a Long would
        // fail.
        assertEquals(1, ((java.util.Map<?, ?>) next.getSerializableExtra("message")).get("type"));
    }

    @Test
    public void idNumberAndPhoneRules() {
        // These cases show a valid number, an X accepted as the final character, a changed last
        // digit failing, 17 characters failing and an X in another place failing.
        assertTrue(PersonalInfomationActivity.isValidIdNumber(ID));
        assertTrue(PersonalInfomationActivity.isValidIdNumber("11010519491231002X"));
        assertFalse(PersonalInfomationActivity.isValidIdNumber("110105194912310037"));
        assertFalse(PersonalInfomationActivity.isValidIdNumber("11010519491231003"));
        assertFalse(CompanyInfomationActivity.isValidIdNumber("1101051949123100X8"));
        // Eleven digits starting 13 pass; a 129 prefix, ten digits or an empty string fail.
        assertTrue(PersonalRevisePhoneActivity.isValidPhone(PHONE));
        assertFalse(PersonalRevisePhoneActivity.isValidPhone("12912345678"));
        assertFalse(PersonalRevisePhoneActivity.isValidPhone("1391234567"));
        assertFalse(PersonalRevisePhoneActivity.isValidPhone(""));
    }

    /**
     * Each line takes 160 pixels plus an 80-pixel margin, with baselines at 140 + 160·i. Two lines
     * give a 1600×400 image with baselines at 140 and 300.
     */
    private static void picture(File file, String... lines) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(1600, 160 * lines.length + 80, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(72);
        for (int i = 0; i < lines.length; i++) canvas.drawText(lines[i], 40, 140 + 160 * i, paint);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The camera stand-in takes the screen's request and its answer goes back to the screen. */
    private static void shoot(Activity screen) {
        // Runs the posted tap first, so the camera request has been made before it is read.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult request = shadowOf(screen).getNextStartedActivityForResult();
        // The camera is only created; the result it has set by then is what goes back to the
        // screen.
        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, request.intent).create().get();
        // The same start also sits in the plain started-activity queue, so it is dropped to keep
        // later start() calls from reading it.
        shadowOf(screen).getNextStartedActivity();
        // Delivers the camera's code and intent to the screen, matched to the request that the
        // request intent stands for.
        shadowOf(screen).receiveResult(request.intent, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
    }

    /** Waits for the OCR stand-in's answer, the only thing posted to the paused main looper meanwhile. */
    private static void awaitOcrAnswer() throws Exception {
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs what is already queued, so the loop below waits only for work posted later.
        main.idle();
        // Polls every 20 ms while nothing is queued and fails after 60 seconds; once something is
        // posted, the last idle runs it.
        for (long end = System.currentTimeMillis() + 60000; main.isIdle(); Thread.sleep(20)) {
            assertTrue(System.currentTimeMillis() < end);
        }
        main.idle();
    }


    private String nextService() {
        Intent service = shadowOf(app).getNextStartedService();
        return service == null ? null : service.getComponent().getClassName();
    }

    /**
     * Waits for from's next start, checks that it is the expected screen, consumes the intent and
     * builds that screen from it.
     */
    private static <T extends Activity> T start(Activity from, Class<T> screen) throws Exception {
        ShopTestApp.await(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
