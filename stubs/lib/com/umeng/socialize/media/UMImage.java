/*
 * Stand-in for the Umeng share SDK, which no registry serves: a plain replacement that lets the
 * app run. An image of the app's resources attached to a share.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {
    public final int resId;

    public UMImage(Context context, int resId) {
        this.resId = resId;
    }
}
