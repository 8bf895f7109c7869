// Stand-in for the payment SDK's EncryptUtils.
package com.talvatia.mobile.util;

public class EncryptUtils {
    public static String md5Encrypt(String text) {
        return MD5UtilString.MD5Encode(text);
    }
}
