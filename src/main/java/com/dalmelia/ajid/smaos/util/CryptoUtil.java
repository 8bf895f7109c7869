/*
 * encrypt creates and initialises a new Mac on every call, so no state is kept between calls or
 * shared across threads.
 */
package com.dalmelia.ajid.smaos.util;

import android.content.Context;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Passwords leave the app as an HMAC-SHA256 hex digest keyed with the package name, so equal
 * input always gives equal output.
 */
public class CryptoUtil {

    public static String encrypt(String text, Context context) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(context.getPackageName().getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            StringBuilder hex = new StringBuilder();
            // Both key and text are encoded as UTF-8, so the result does not depend on the
            // platform charset.
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                // %02x prints each byte as an unsigned two-digit value, for example -1 as ff and
                // 10 as 0a, so the result is always 64 characters.
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
