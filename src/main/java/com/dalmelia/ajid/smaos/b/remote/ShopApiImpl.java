/*
 * Adapts the ShopApi operations onto the Retrofit ShopService. Each method hands its arguments, in
 * the same order, to the ShopService method of the same name and returns the resulting Flowable
 * untouched. Nothing happens at call time beyond that delegation. Retrofit makes the HTTP request
 * when the Flowable is subscribed, and its errors reach the subscriber unchanged. The service
 * arrives through the constructor, either from Dagger via @Inject or from ShopApiFactory, which
 * passes one in from its Provider.
 */
package com.dalmelia.ajid.smaos.b.remote;

import io.reactivex.Flowable;

import com.dalmelia.ajid.smaos.b.model.ApkVersion;
import com.dalmelia.ajid.smaos.b.model.DirectBank;
import com.dalmelia.ajid.smaos.b.model.DirectBankWithProducts;
import com.dalmelia.ajid.smaos.b.model.ProductItem;
import com.dalmelia.ajid.smaos.b.model.Result;
import com.dalmelia.ajid.smaos.b.model.TradingRecord;
import com.dalmelia.ajid.smaos.b.model.TradingRecordDetail;
import com.dalmelia.ajid.smaos.b.model.User;
import com.dalmelia.ajid.smaos.b.remote.service.ShopService;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MultipartBody;

public class ShopApiImpl implements ShopApi {
    /**
     * Set once in the constructor and never reassigned in this class; a null service fails only
     * when a method is first called.
     */
    private ShopService service;
    @Inject
    public ShopApiImpl(ShopService service) {
        this.service = service;
    }

    @Override
    public Flowable<Result<String>> sendMessage(int type, String phone, String startTime) {
        return service.sendMessage(type, phone, startTime);
    }

    @Override
    public Flowable<Result> verifyMessageCode(int type, String phone, String code) {
        return service.verifyMessageCode(type, phone, code);
    }

    /**
     * The MultipartBody is passed through as the request body, and the options map becomes query
     * parameters, as set by the ShopService annotations.
     */
    @Override
    public Flowable<Result> sign(int type, Map<String, Object> options, MultipartBody parts) {
        return service.sign(type, options, parts);
    }

    /**
     * Login data travels only in the options map, which ShopService sends as query parameters, one
     * per entry.
     */
    @Override
    public Flowable<Result> login(Map<String, String> options) {
        return service.login(options);
    }

    @Override
    public Flowable<Result<String>> sendChangePhoneMessage(int type, String phone, String startTime) {
        return service.sendChangePhoneMessage(type, phone, startTime);
    }

    @Override
    public Flowable<Result> verifyChangePhonePwd(String pwd) {
        return service.verifyChangePhonePwd(pwd);
    }

    @Override
    public Flowable<Result> verifyChangePhoneCode(String code) {
        return service.verifyChangePhoneCode(code);
    }

    @Override
    public Flowable<Result> changePhone(String phone, String code) {
        return service.changePhone(phone, code);
    }

    @Override
    public Flowable<Result> editPwd(String oldPwd, String newPwd) {
        return service.editPwd(oldPwd, newPwd);
    }

    /**
     * account and newPwd reach the service unchanged; ShopService puts account in the query string
     * and newPwd in the form body.
     */
    @Override
    public Flowable<Result> forgetPwd(String account, String newPwd) {
        return service.forgetPwd(account, newPwd);
    }

    @Override
    public Flowable<Result<List<ProductItem>>> getProducts() {
        return service.getProducts();
    }

    @Override
    public Flowable<Result<ProductItem>> getProductDetail(int productId) {
        return service.getProductDetail(productId);
    }

    @Override
    public Flowable<Result<List<DirectBank>>> getBanks() {
        return service.getBanks();
    }

    @Override
    public Flowable<Result<DirectBankWithProducts>> getBankProduct(int bankId) {
        return service.getBankProduct(bankId);
    }

    @Override
    public Flowable<Result<User>> getUserInfo() {
        return service.getUserInfo();
    }

    @Override
    public Flowable<Result<List<TradingRecordDetail>>> getTradingRecords() {
        return service.getTradingRecords();
    }

    @Override
    public Flowable<Result<TradingRecordDetail>> getTradingRecordDetail(int tradingId) {
        return service.getTradingRecordDetail(tradingId);
    }

    @Override
    public Flowable<Result<ApkVersion>> getAndroidInfo() {
        return service.getAndroidInfo();
    }

    @Override
    public Flowable<Result> logout() {
        return service.logout();
    }

    @Override
    public Flowable<Result> verifyTradingAuth(int productId) {
        return service.verifyTradingAuth(productId);
    }

    @Override
    public Flowable<Result> verifyTradingCode(int productId, String code) {
        return service.verifyTradingCode(productId, code);
    }

    /**
     * Each int is forwarded as is. ShopService puts payMode into the URL path and productId and
     * money into the query, so no conversion of the amount happens here.
     */
    @Override
    public Flowable<Result<TradingRecord>> createOrder(int payMode, int productId, int money) {
        return service.createOrder(payMode, productId, money);
    }

    @Override
    public Flowable<Result<List<String>>> getBanners() {
        return service.getBanners();
    }
}
