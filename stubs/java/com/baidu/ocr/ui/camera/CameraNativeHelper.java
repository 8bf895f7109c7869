// Stand-in for Baidu OCR UI's CameraNativeHelper: there is no native quality-control model to load, so init and release have nothing to do.
package com.baidu.ocr.ui.camera;

import android.content.Context;

public class CameraNativeHelper {
    public interface CameraNativeInitCallback {
        void onError(int errorCode, Throwable e);
    }

    /**
     * Never calls callback; the SDK reports init failures.
     */
    public static void init(Context context, String license, CameraNativeInitCallback callback) {
    }

    public static void release() {
    }
}
