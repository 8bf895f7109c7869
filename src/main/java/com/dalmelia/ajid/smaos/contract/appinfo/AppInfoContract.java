package com.dalmelia.ajid.smaos.contract.appinfo;

public interface AppInfoContract {
    void fetchAppInfo(int start, String num, String categoryId);

    void searchAppInfo(String keywords);
}
