package com.dalmelia.ajid.smaos.b.remote;

import a.a.c_2;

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

public class ForwardingShopApi implements ShopApi, Store {

    ShopApi shopApi;
    Store secondaryApi;

    public ForwardingShopApi(ShopApi shopApi, Store secondaryApi) {
        this.shopApi = shopApi;
        this.secondaryApi = secondaryApi;
    }

    @Override
    public c_2<Result<String>> sendMessage(int type, String phone, String startTime) {
        return shopApi.sendMessage(type, phone, startTime);
    }

    @Override
    public c_2<Result> verifyMessageCode(int type, String phone, String code) {
        return shopApi.verifyMessageCode(type, phone, code);
    }

    @Override
    public c_2<Result> sign(int type, Map<String, Object> options, MultipartBody parts) {
        return shopApi.sign(type, options, parts);
    }

    @Override
    public c_2<Result> login(Map<String, String> options) {
        return shopApi.login(options);
    }

    @Override
    public c_2<Result<String>> sendChangePhoneMessage(int type, String phone, String startTime) {
        return shopApi.sendChangePhoneMessage(type, phone, startTime);
    }

    @Override
    public c_2<Result> verifyChangePhonePwd(String pwd) {
        return shopApi.verifyChangePhonePwd(pwd);
    }

    @Override
    public c_2<Result> verifyChangePhoneCode(String code) {
        return shopApi.verifyChangePhoneCode(code);
    }

    @Override
    public c_2<Result> changePhone(String phone, String code) {
        return shopApi.changePhone(phone, code);
    }

    @Override
    public c_2<Result> editPwd(String oldPwd, String newPwd) {
        return shopApi.editPwd(oldPwd, newPwd);
    }

    @Override
    public c_2<Result> forgetPwd(String account, String newPwd) {
        return shopApi.forgetPwd(account, newPwd);
    }

    @Override
    public c_2<Result<List<ProductItem>>> getProducts() {
        return shopApi.getProducts();
    }

    @Override
    public c_2<Result<ProductItem>> getProductDetail(int productId) {
        return shopApi.getProductDetail(productId);
    }

    @Override
    public c_2<Result<List<DirectBank>>> getBanks() {
        return shopApi.getBanks();
    }

    @Override
    public c_2<Result<DirectBankWithProducts>> getBankProduct(int bankId) {
        return shopApi.getBankProduct(bankId);
    }

    @Override
    public c_2<Result<User>> getUserInfo() {
        return shopApi.getUserInfo();
    }

    @Override
    public c_2<Result<List<TradingRecordDetail>>> getTradingRecords() {
        return shopApi.getTradingRecords();
    }

    @Override
    public c_2<Result<TradingRecordDetail>> getTradingRecordDetail(int tradingId) {
        return shopApi.getTradingRecordDetail(tradingId);
    }

    @Override
    public c_2<Result<ApkVersion>> getAndroidInfo() {
        return shopApi.getAndroidInfo();
    }

    @Override
    public c_2<Result> logout() {
        return shopApi.logout();
    }

    @Override
    public c_2<Result> verifyTradingAuth(int productId) {
        return shopApi.verifyTradingAuth(productId);
    }

    @Override
    public c_2<Result> verifyTradingCode(int productId, String code) {
        return shopApi.verifyTradingCode(productId, code);
    }

    @Override
    public c_2<Result<TradingRecord>> createOrder(int payMode, int productId, int money) {
        return shopApi.createOrder(payMode, productId, money);
    }

    @Override
    public c_2<Result<List<String>>> getBanners() {
        return shopApi.getBanners();
    }
}
