package com.dalmelia.ajid.smaos;

import android.os.Looper;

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

    public static ShopServer server;

    @Override
    public void onCreate() {
        try {
            if (server != null) server.shutdown();
            server = new ShopServer(p -> CryptoUtil.encrypt(p, this));
            server.start();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        getSharedPreferences("sys_setting", MODE_PRIVATE).edit().putString("host", server.host()).commit();
        component = null;
        super.onCreate();
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
