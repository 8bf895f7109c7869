package com.dalmelia.ajid.smaos.contract.category;

public interface CategoryContract {
    void loadCategory(String token);
}
