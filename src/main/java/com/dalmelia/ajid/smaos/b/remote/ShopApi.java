package com.dalmelia.ajid.smaos.b.remote;

import a.a.c_2;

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

public interface ShopApi {

    //验证手机号
    c_2<Result<String>> sendMessage(
            int type, String phone, String startTime
    );
    //验证短信
    c_2<Result> verifyMessageCode(
            int type, String phone, String code
    );
    //注册
    c_2<Result> sign(
            int type, Map<String, Object> options, MultipartBody parts
    );
    //登录
    c_2<Result> login(
            Map<String, String> options
    );
    //发送修改手机号验证码
    c_2<Result<String>> sendChangePhoneMessage(
            int type, String phone, String startTime
    );
    //验证修改手机号密码
    c_2<Result> verifyChangePhonePwd(
             String pwd
    );
    //验证修改手机号验证码
    c_2<Result> verifyChangePhoneCode(
            String code
    );
    //修改手机号
    c_2<Result> changePhone(
            String phone, String code
    );
    //修改密码
    c_2<Result> editPwd(
            String oldPwd, String newPwd
    );
    //忘记密码
    c_2<Result> forgetPwd(
            String account, String newPwd
    );
    //获取产品信息
    c_2<Result<List<ProductItem>>> getProducts();
    //获取产品详情
    c_2<Result<ProductItem>> getProductDetail(
            int productId
    );
    //银行列表获取
    c_2<Result<List<DirectBank>>> getBanks();
    //根据银行获取产品
    c_2<Result<DirectBankWithProducts>> getBankProduct(
            int bankId
    );
    //获取用户信息
    c_2<Result<User>> getUserInfo();

    //交易记录
    c_2<Result<List<TradingRecordDetail>>> getTradingRecords();
    //交易记录详情
    c_2<Result<TradingRecordDetail>> getTradingRecordDetail(
            int tradingId
    );
    //获取安卓版本信息
    c_2<Result<ApkVersion>> getAndroidInfo();
    //登出
    c_2<Result> logout();
    //验证交易权限
    c_2<Result> verifyTradingAuth(
            int productId
    );
    //验证交易码
    c_2<Result> verifyTradingCode(
            int productId, String code
    );
    //生成交易订单号
    c_2<Result<TradingRecord>> createOrder(
            int payMode, int productId, int money
    );

    //获取轮播图
    c_2<Result<List<String>>> getBanners();
}
