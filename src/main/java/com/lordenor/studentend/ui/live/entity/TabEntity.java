package com.lordenor.studentend.ui.live.entity;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 标签：a tab of a CommonTabLayout with its title only (no icons).
 */
public class TabEntity implements CustomTabEntity {
    private String title;

    public TabEntity(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
