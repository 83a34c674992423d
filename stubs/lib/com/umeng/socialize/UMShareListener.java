/*
 * Stand-in for the Umeng share SDK, which no registry serves: a plain replacement that lets the
 * app run. The share's outcome as the platform reports it back to the app.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

public interface UMShareListener {
    void onStart(SHARE_MEDIA platform);

    void onResult(SHARE_MEDIA platform);

    void onError(SHARE_MEDIA platform, Throwable t);

    void onCancel(SHARE_MEDIA platform);
}
