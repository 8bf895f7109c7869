/*
 * Before App's own startup runs, this replaces the static server with a new one that encrypts its
 * payloads through CryptoUtil. It stores that server's host in the setting App reads, and clears
 * component. The static helpers then drive the UI from tests: click idles the main looper around a
 * tap, and await polls a condition while idling the looper.
 */
package com.dalmelia.ajid.smaos;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dalmelia.ajid.smaos.app.App;
import com.dalmelia.ajid.smaos.server.ShopServer;
import com.dalmelia.ajid.smaos.util.CryptoUtil;

import java.io.IOException;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app as tests run it: each test gets a fresh shop server stand-in, and the "host" setting
 * that App.onCreate reads points at it.
 */
public class ShopTestApp extends App {

    /**
     * Static so that tests can reach the current server and change it, for example with
     * setReachable or addProduct.
     */
    public static ShopServer server;

    @Override
    public void onCreate() {
        try {
            // A new application is created for each test while this field persists, so the
            // previous server is shut down before its replacement starts.
            if (server != null) server.shutdown();
            server = new ShopServer(p -> CryptoUtil.encrypt(p, this));
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        // commit writes synchronously, so the host is in place before super.onCreate reads the
        // setting.
        getSharedPreferences("sys_setting", MODE_PRIVATE).edit().putString("host", server.host()).commit();
        // Cleared so that super.onCreate runs with no component left over from an earlier test.
        component = null;
        super.onCreate();
    }

    /**
     * Taps a view. Butter Knife ignores a tap until the main looper has run since the last one,
     * so the looper runs before and after it, as it does between a person's taps.
     */
    public static void click(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Fills the login screen's account and password and taps its login button. */
    public static void submitLogin(Activity login, String phone, String password) {
        ((TextView) login.findViewById(R.id.et_phone)).setText(phone);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        click(login, R.id.btn_login);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        // The condition is checked first, so a condition that is already true returns without
        // waiting. After that it is checked every 20 ms, and an exception thrown by the condition
        // ends the wait.
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
