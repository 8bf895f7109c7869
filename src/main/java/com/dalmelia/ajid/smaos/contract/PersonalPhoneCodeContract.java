package com.dalmelia.ajid.smaos.contract;

/**
 * The personal screen's code view is MessageCodeContract.PhoneCodeView with nothing added.
 */
public interface PersonalPhoneCodeContract {

    interface PhoneCodeView extends MessageCodeContract.PhoneCodeView {
    }
}
