package com.dalmelia.ajid.smaos.contract.detail;

public interface DetailContract {
    void loadDetail();

    void loadComments(String userId, String password);

    void fetchDetail(int start, String num, String categoryId);
}
