// Stand-in for FlycoTabLayout's CustomTabEntity (com.flyco.tablayout.listener): one tab's title and icons.
package com.flyco.tablayout.listener;

public interface CustomTabEntity {

    String getTabTitle();

    /** A drawable id, or 0 for none. */
    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
