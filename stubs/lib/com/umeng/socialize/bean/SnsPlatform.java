/*
 * Stand-in for the Umeng share SDK, which no registry serves: a plain replacement that lets the
 * app run. A platform entry of the share board.
 */
package com.umeng.socialize.bean;

public class SnsPlatform {
    public final SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
    }
}
