/*
 * Declares the shop backend operations the rest of the app calls, each returning an RxJava
 * Flowable of Result. Operations that yield only a status use the raw Result type, while those
 * that yield data carry it as the type argument, such as a List of ProductItem or a User.
 * ShopApiImpl implements it by handing each call to the Retrofit ShopService. ForwardingShopApi
 * wraps another ShopApi and passes each call through, so a caller holding a ShopApi can be given
 * either one.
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

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Parameter lists and result types mirror ShopService one to one. A method added or changed here
 * must be matched in ShopService, ShopApiImpl and ForwardingShopApi. Both classes are concrete and
 * implement every method, so they stop compiling until they are updated.
 */
public interface ShopApi {

    //验证手机号
    Flowable<Result<String>> sendMessage(
            int type, String phone, String startTime
    );
    //验证短信
    Flowable<Result> verifyMessageCode(
            int type, String phone, String code
    );
    //注册
    Flowable<Result> sign(
            int type, Map<String, Object> options, MultipartBody parts
    );
    //登录
    Flowable<Result> login(
            Map<String, String> options
    );
    //发送修改手机号验证码
    Flowable<Result<String>> sendChangePhoneMessage(
            int type, String phone, String startTime
    );
    //验证修改手机号密码
    Flowable<Result> verifyChangePhonePwd(
             String pwd
    );
    //验证修改手机号验证码
    Flowable<Result> verifyChangePhoneCode(
            String code
    );
    //修改手机号
    Flowable<Result> changePhone(
            String phone, String code
    );
    //修改密码
    Flowable<Result> editPwd(
            String oldPwd, String newPwd
    );
    //忘记密码
    Flowable<Result> forgetPwd(
            String account, String newPwd
    );
    //获取产品信息
    Flowable<Result<List<ProductItem>>> getProducts();
    //获取产品详情
    Flowable<Result<ProductItem>> getProductDetail(
            int productId
    );
    //银行列表获取
    Flowable<Result<List<DirectBank>>> getBanks();
    //根据银行获取产品
    Flowable<Result<DirectBankWithProducts>> getBankProduct(
            int bankId
    );
    //获取用户信息
    Flowable<Result<User>> getUserInfo();

    //交易记录
    Flowable<Result<List<TradingRecordDetail>>> getTradingRecords();
    //交易记录详情
    Flowable<Result<TradingRecordDetail>> getTradingRecordDetail(
            int tradingId
    );
    //获取安卓版本信息
    Flowable<Result<ApkVersion>> getAndroidInfo();
    //登出
    Flowable<Result> logout();
    //验证交易权限
    Flowable<Result> verifyTradingAuth(
            int productId
    );
    //验证交易码
    Flowable<Result> verifyTradingCode(
            int productId, String code
    );
    //生成交易订单号
    Flowable<Result<TradingRecord>> createOrder(
            int payMode, int productId, int money
    );

    //获取轮播图
    Flowable<Result<List<String>>> getBanners();
}
