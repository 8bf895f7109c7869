package com.dalmelia.ajid.smaos.contract.category;

/**
 * Single call that checks the entered password for a phone change.
 */
public interface ChangePhonePasswordContract {
    void verifyChangePhonePwd(String pwd);
}
