package com.dalmelia.ajid.smaos.contract.detail;

/**
 * Calls for the new-phone step: sending a code, changing the number and logging out.
 */
public interface NewPhoneNextContract {
    void logout();

    void changePhone(String phone, String code);

    void sendChangePhoneMessage(int type, String phone, String startTime);
}
