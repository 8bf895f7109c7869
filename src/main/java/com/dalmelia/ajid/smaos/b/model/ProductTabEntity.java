package com.dalmelia.ajid.smaos.b.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * A text-only tab of CommonTabLayout.
 */
public class ProductTabEntity implements CustomTabEntity {
    private String title;

    public ProductTabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }
}
