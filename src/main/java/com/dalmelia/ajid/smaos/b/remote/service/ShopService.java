/*
 * Declares the backend's HTTP endpoints for Retrofit, which builds the implementation. Through an
 * RxJava 2 call adapter, each returned Flowable performs its request on subscription and emits the
 * parsed Result. @Path values fill the braces in the relative URL, and @Query and @QueryMap values
 * are added to the query string, even on POST. @Field values go into a form-encoded body, and
 * @Body sends the MultipartBody as the whole request body. ShopApiImpl calls these methods one to
 * one, so a change of signature here must be matched there.
 */
package com.dalmelia.ajid.smaos.b.remote.service;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import com.dalmelia.ajid.smaos.app.AppConfig;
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

public interface ShopService {

    /**
     * Interface fields are implicitly public static final, so this holds the value
     * AppConfig.baseUrl had when ShopService was first initialized. Later changes to
     * AppConfig.baseUrl are not seen through this constant.
     */
    String BASE_URL = AppConfig.baseUrl;

    //验证手机号
    @POST("user/send/message/{type}")
    Flowable<Result<String>> sendMessage(
            @Path("type") int type, @Query("phone") String phone, @Query("startTime") String startTime
    );
    //验证短信
    @POST("user/verify/msg/code/{type}")
    Flowable<Result> verifyMessageCode(
            @Path("type") int type, @Query("phone") String phone, @Query("code") String code
    );
    //注册
    @POST("user/sign/{type}")
    Flowable<Result> sign(
            @Path("type") int type, @QueryMap Map<String, Object> options, @Body MultipartBody parts
    );
    //登录
    @POST("user/login")
    Flowable<Result> login(
            @QueryMap Map<String, String> options
    );
    //发送修改手机号验证码
    @POST("user/change/phone/message/{type}")
    Flowable<Result<String>> sendChangePhoneMessage(
            @Path("type") int type, @Query("phone") String phone, @Query("startTime") String startTime
    );
    //验证修改手机号密码
    @POST("user/change/phone/verify/pwd")
    Flowable<Result> verifyChangePhonePwd(
            @Query("pwd") String pwd
    );
    //验证修改手机号验证码
    @POST("user/change/phone/verify/msg/code")
    Flowable<Result> verifyChangePhoneCode(
            @Query("code") String code
    );
    //修改手机号
    @POST("user/change/phone")
    Flowable<Result> changePhone(
            @Query("phone") String phone, @Query("code") String code
    );
    //修改密码
    @FormUrlEncoded
    @POST("user/edit/pwd")
    Flowable<Result> editPwd(
            @Field("oldPwd") String oldPwd, @Field("newPwd") String newPwd
    );
    //忘记密码
    @FormUrlEncoded
    @POST("user/forget/pwd")
    Flowable<Result> forgetPwd(
            @Query("account") String account, @Field("newPwd") String newPwd
    );
    //获取产品信息
    @GET("product/get/product")
    Flowable<Result<List<ProductItem>>> getProducts();
    //获取产品详情
    @GET("product/get/product/detail/{productId}")
    Flowable<Result<ProductItem>> getProductDetail(
            @Path("productId") int productId
    );
    //银行列表获取
    @GET("product/get/bank")
    Flowable<Result<List<DirectBank>>> getBanks();
    //根据银行获取产品
    @GET("product/get/bank/product/{bankId}")
    Flowable<Result<DirectBankWithProducts>> getBankProduct(
            @Path("bankId") int bankId
    );
    //获取用户信息
    @GET("user/info")
    Flowable<Result<User>> getUserInfo();

    //交易记录
    @GET("user/get/trading/record")
    Flowable<Result<List<TradingRecordDetail>>> getTradingRecords();
    //交易记录详情
    @GET("user/get/trading/record/detail/{tradingId}")
    Flowable<Result<TradingRecordDetail>> getTradingRecordDetail(
            @Path("tradingId") int tradingId
    );
    //获取安卓版本信息
    @GET("android/info")
    Flowable<Result<ApkVersion>> getAndroidInfo();
    //登出
    @GET("user/off")
    Flowable<Result> logout();
    //验证交易权限
    @POST("user/verify/trading/auth")
    Flowable<Result> verifyTradingAuth(
            @Query("productId") int productId
    );
    //验证交易码
    @POST("user/verify/trading/code")
    Flowable<Result> verifyTradingCode(
            @Query("productId") int productId, @Query("code") String code
    );
    //生成交易订单号
    @POST("user/get/orderno/{payMode}")
    Flowable<Result<TradingRecord>> createOrder(
            @Path("payMode") int payMode, @Query("productId") int productId, @Query("money") int money
    );

    //获取轮播图
    @GET("banner/show/mobile")
    Flowable<Result<List<String>>> getBanners();
}
