/*
 * Part of a small working replacement for FlycoTabLayout, which no registry serves, written from
 * the app's calls alone: told when the user taps a tab, another one or the one already chosen.
 */
package com.flyco.tablayout.listener;

public interface OnTabSelectListener {
    void onTabSelect(int position);

    void onTabReselect(int position);
}
