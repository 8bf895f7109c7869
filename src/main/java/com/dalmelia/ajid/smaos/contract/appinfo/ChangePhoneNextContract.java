package com.dalmelia.ajid.smaos.contract.appinfo;

/**
 * Sends a phone-change code by type and phone, and checks an entered code.
 */
public interface ChangePhoneNextContract {
    void sendChangePhoneMessage(int type, String phone, String startTime);

    void verifyChangePhoneCode(String code);
}
