/*
 * Part of a small working replacement for FlycoTabLayout, which no registry serves, written from
 * the app's calls alone: one tab's title and icons.
 */
package com.flyco.tablayout.listener;

public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
