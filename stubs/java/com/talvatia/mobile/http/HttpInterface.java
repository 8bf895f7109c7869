// Stand-in for the payment SDK's HttpInterface: the answer of a gateway request.
package com.talvatia.mobile.http;

public interface HttpInterface {
    void requestSuccess(HttpResponse response);

    void requestFailed(HttpResponse response);

    void executeFailed(HttpResponse response);
}
