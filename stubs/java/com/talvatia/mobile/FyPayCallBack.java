// Stand-in for the payment SDK's FyPayCallBack.
package com.talvatia.mobile;

import android.os.Bundle;

public interface FyPayCallBack {
    void onPayComplete(String rspCode, String rspDesc, Bundle bundle);

    void onPayBackMessage(String message);
}
