/*
 * Implements ShopApi by passing every call, with its arguments unchanged and in the same order, to
 * a ShopApi given at construction, and returns that delegate's Flowable as it is. Nothing is
 * cached, retried or changed on the way. So when a request runs, on which thread, and how errors
 * arrive are all set by the delegate. Both collaborators come from the constructor, and the class
 * holds no other state.
 */
package com.dalmelia.ajid.smaos.b.remote;

import io.reactivex.Flowable;

import com.dalmelia.ajid.smaos.cache.Store;
import com.dalmelia.ajid.smaos.b.model.ApkVersion;
import com.dalmelia.ajid.smaos.b.model.DirectBank;
import com.dalmelia.ajid.smaos.b.model.DirectBankWithProducts;
import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecord;
import com.dalmelia.ajid.smaos.b.model.TradingRecordDetail;
import com.dalmelia.ajid.smaos.b.model.User;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Callers typed as ShopApi cannot tell this wrapper from the delegate, since each method keeps the
 * delegate's exact signature and generic result type.
 */
public class ForwardingShopApi implements ShopApi, Store {

    /**
     * Target of every call. It is package-private and not final, so code in this package can
     * replace it after construction, and later calls then go to the new object.
     */
    ShopApi shopApi;
    Store store;

    /**
     * Neither argument is checked for null; a null shopApi shows up only as a NullPointerException
     * on the first forwarded call.
     */
    public ForwardingShopApi(ShopApi shopApi, Store store) {
        this.shopApi = shopApi;
        this.store = store;
    }

    /**
     * Returns the delegate's Flowable without subscribing to it, so any work behind it starts only
     * when the caller subscribes.
     */
    @Override
    public Flowable<Result<String>> sendMessage(int type, String phone, String startTime) {
        return shopApi.sendMessage(type, phone, startTime);
    }

    @Override
    public Flowable<Result> verifyMessageCode(int type, String phone, String code) {
        return shopApi.verifyMessageCode(type, phone, code);
    }

    @Override
    public Flowable<Result> sign(int type, Map<String, Object> options, MultipartBody parts) {
        return shopApi.sign(type, options, parts);
    }

    @Override
    public Flowable<Result> login(Map<String, String> options) {
        return shopApi.login(options);
    }

    @Override
    public Flowable<Result<String>> sendChangePhoneMessage(int type, String phone, String startTime) {
        return shopApi.sendChangePhoneMessage(type, phone, startTime);
    }

    @Override
    public Flowable<Result> verifyChangePhonePwd(String pwd) {
        return shopApi.verifyChangePhonePwd(pwd);
    }

    @Override
    public Flowable<Result> verifyChangePhoneCode(String code) {
        return shopApi.verifyChangePhoneCode(code);
    }

    @Override
    public Flowable<Result> changePhone(String phone, String code) {
        return shopApi.changePhone(phone, code);
    }

    @Override
    public Flowable<Result> editPwd(String oldPwd, String newPwd) {
        return shopApi.editPwd(oldPwd, newPwd);
    }

    @Override
    public Flowable<Result> forgetPwd(String account, String newPwd) {
        return shopApi.forgetPwd(account, newPwd);
    }

    @Override
    public Flowable<Result<List<ProductItem>>> getProducts() {
        return shopApi.getProducts();
    }

    @Override
    public Flowable<Result<ProductItem>> getProductDetail(int productId) {
        return shopApi.getProductDetail(productId);
    }

    @Override
    public Flowable<Result<List<DirectBank>>> getBanks() {
        return shopApi.getBanks();
    }

    @Override
    public Flowable<Result<DirectBankWithProducts>> getBankProduct(int bankId) {
        return shopApi.getBankProduct(bankId);
    }

    @Override
    public Flowable<Result<User>> getUserInfo() {
        return shopApi.getUserInfo();
    }

    @Override
    public Flowable<Result<List<TradingRecordDetail>>> getTradingRecords() {
        return shopApi.getTradingRecords();
    }

    @Override
    public Flowable<Result<TradingRecordDetail>> getTradingRecordDetail(int tradingId) {
        return shopApi.getTradingRecordDetail(tradingId);
    }

    @Override
    public Flowable<Result<ApkVersion>> getAndroidInfo() {
        return shopApi.getAndroidInfo();
    }

    /**
     * Only forwards the call; this class clears no session or cached data of its own on logout.
     */
    @Override
    public Flowable<Result> logout() {
        return shopApi.logout();
    }

    @Override
    public Flowable<Result> verifyTradingAuth(int productId) {
        return shopApi.verifyTradingAuth(productId);
    }

    @Override
    public Flowable<Result> verifyTradingCode(int productId, String code) {
        return shopApi.verifyTradingCode(productId, code);
    }

    /**
     * payMode, productId and money pass through as plain ints with no range or sign check here, so
     * a zero or negative money reaches the delegate as given.
     */
    @Override
    public Flowable<Result<TradingRecord>> createOrder(int payMode, int productId, int money) {
        return shopApi.createOrder(payMode, productId, money);
    }

    @Override
    public Flowable<Result<List<String>>> getBanners() {
        return shopApi.getBanners();
    }
}
