package com.dalmelia.ajid.smaos.contract;

/**
 * Renames LoginAndRecoveryContract.PhoneCodeView, so it keeps the login-side phone-code callbacks.
 */
public interface PhoneCodeContract {

    interface PhoneCodeView extends LoginAndRecoveryContract.PhoneCodeView {
    }
}
