// Stand-in for the payment SDK's FyWeChatPayCallBack.
package com.talvatia.mobile.wxapi;

import com.tencent.mm.sdk.modelpay.PayReq;

public interface FyWeChatPayCallBack {
    void onWeChatPayComplete(String rspCode, String rspMsg, PayReq payReq);
}
