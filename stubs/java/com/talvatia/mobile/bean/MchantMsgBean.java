// Stand-in for the payment SDK's MchantMsgBean: the merchant's order data.
package com.talvatia.mobile.bean;

public class MchantMsgBean {
    private String orderId;
    private String mchntCd;
    private String amt;
    private String userId;
    private String cardNo;
    private String idCardType;
    private String idNo;
    private String userName;
    private String backUrl;
    private String signKey;
    private String sdkSignTp;
    private String sdkType;
    private String sdkVersion;
    private String payType;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getMchntCd() {
        return mchntCd;
    }

    public void setMchntCd(String mchntCd) {
        this.mchntCd = mchntCd;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getCardNo() {
        return cardNo;
    }

    public void setCardNo(String cardNo) {
        this.cardNo = cardNo;
    }

    public String getIDcardType() {
        return idCardType;
    }

    public void setIDcardType(String idCardType) {
        this.idCardType = idCardType;
    }

    public String getIDNo() {
        return idNo;
    }

    public void setIDNo(String idNo) {
        this.idNo = idNo;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getSignKey() {
        return signKey;
    }

    public void setSignKey(String signKey) {
        this.signKey = signKey;
    }

    public String getSdkSignTp() {
        return sdkSignTp;
    }

    public void setSdkSignTp(String sdkSignTp) {
        this.sdkSignTp = sdkSignTp;
    }

    public String getSdkType() {
        return sdkType;
    }

    public void setSdkType(String sdkType) {
        this.sdkType = sdkType;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
