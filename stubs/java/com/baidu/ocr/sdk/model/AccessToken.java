// Stand-in for Baidu OCR SDK's AccessToken: recognition runs locally, so the token carries nothing.
package com.baidu.ocr.sdk.model;

/**
 * Has no members, unlike the SDK's, which holds the token string.
 */
public class AccessToken {
}
