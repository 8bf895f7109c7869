package com.dalmelia.ajid.smaos.contract.category;

public interface CategoryContract {
    void verifyChangePhonePwd(String pwd);
}
