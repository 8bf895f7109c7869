// Stand-in for the payment SDK's HttpClient: no gateway can be reached, so every order is answered
// as unpaid (the request's fields with a non-success code), on the main thread like a real answer.
package com.talvatia.mobile.http;

import android.os.Handler;
import android.os.Looper;

import com.talvatia.mobile.FyPay;

import java.util.HashMap;

public class HttpClient {
    public static void getXMLWithPostUrl(String url, HashMap<String, String> params, HttpInterface callback) {
        HashMap<String, String> answer = new HashMap<>(params);
        answer.put("RESPONSECODE", FyPay.RSP_CODE_CANCEL);
        answer.put("RESPONSEMSG", "订单未支付");
        new Handler(Looper.getMainLooper()).post(() -> callback.requestSuccess(new HttpResponse(new XmlNodeData(answer))));
    }
}
