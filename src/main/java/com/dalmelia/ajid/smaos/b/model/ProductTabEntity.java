/*
 * Wraps one title string as a tab entry for the tab layout library's CustomTabEntity interface.
 */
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

    @Override
    public int getTabSelectedIcon() {
        // Zero is never a valid resource id, so the tab has no icon whether it is selected or not.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
