/*
 * Drives two presenters against the running server through App's component and checks what reaches
 * their views. The shared calls list records each view callback as a string in order. Each test
 * waits with ShopTestApp.await until its signal callback has been recorded.
 */
package com.dalmelia.ajid.smaos.presenter;

import com.dalmelia.ajid.smaos.ShopTestApp;
import com.dalmelia.ajid.smaos.app.App;
import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.User;
import com.dalmelia.ajid.smaos.contract.HomeContract;
import com.dalmelia.ajid.smaos.contract.SettingContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The core network stack, as DaggerAppComponent builds it, against the shop server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ShopTestApp.class)
public class CoreNetworkTest {

    /**
     * Shared by every view built in a test, so asserts can check which callbacks fired and which
     * did not.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Holds the view methods that both contracts need; each test's local class adds only its own
     * result callbacks.
     */
    private abstract class RecordingView {
        public void showToast(String msg) { calls.add("toast " + msg); }
        public void showLoading() { calls.add("loading"); }
        public void showHttpError() { calls.add("httpError"); }
        public void hideLoading() { calls.add("hideLoading"); }
        public void goLogin() { calls.add("goLogin"); }
    }

    @Test
    public void productsAndDetailArriveWithEpochDates() throws Exception {
        final List<Result<List<ProductItem>>> list = new ArrayList<>();
        HomeMainPresenter presenter = new HomeMainPresenter(App.getComponent().getService());
        // A local class, so it can add to this test's list of product results.
        class View extends RecordingView implements HomeContract.View {
            public void showProducts(Result<List<ProductItem>> result) { list.add(result); }
            public void showBanners(Result<List<String>> result) { }
        }
        presenter.attachView(new View());
        presenter.loadProducts();
        ShopTestApp.await(() -> !list.isEmpty());
        List<ProductItem> products = list.get(0).getData();
        assertEquals(5, products.size());

        // Calls the service directly, and blockingFirst waits for the first emission without going
        // through a presenter.
        ProductItem detail = App.getComponent().getService().getProductDetail(1).blockingFirst().getData();
        assertEquals("稳盈1号", detail.getName());
        // 2025-01-01 00:00 in Beijing, as the seed data gives it in epoch milliseconds
        assertEquals(1735660800000L, detail.getStartDay().getTime());
    }

    @Test
    public void userInfoWithoutSessionGoesToLogin() throws Exception {
        AccountPresenter presenter = new AccountPresenter(App.getComponent().getService());
        class View extends RecordingView implements SettingContract.View {
            public void onUserInfoResult(Result<User> result) { calls.add("user"); }
            public void onLogoutResult(Result result) { }
        }
        presenter.attachView(new View());
        presenter.loadUserInfo();
        // No login has run in this test, so the user-info request has no session, and the
        // presenter is expected to send the view to login.
        ShopTestApp.await(() -> calls.contains("goLogin"));
        assertTrue(calls.contains("hideLoading"));
        // A missing session must reach neither the user callback nor the network-error path.
        assertTrue(!calls.contains("user") && !calls.contains("httpError"));
    }
}
