/*
 * Stand-in for the Umeng share SDK, which no registry serves: a plain replacement that lets the
 * app run. The platforms a share can go to.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN;

    /** The platform as the share board lists it. */
    public SnsPlatform toSnsPlatform() {
        return new SnsPlatform(this);
    }
}
