/*
 * Stand-in for the Umeng analytics SDK, which no registry serves: a plain replacement that lets
 * the app run. Events are only written to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {

    public static void onEvent(Context context, String eventId) {
        Log.d("MobclickAgent", "event " + eventId);
    }
}
