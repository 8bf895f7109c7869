package com.dalmelia.ajid.smaos.contract;

public interface PersonalPhoneCodeContract {

    interface ListView extends ListContract.ListView {
    }
}
