/*
 * Stand-in for the JPush push SDK, which no registry serves: a plain replacement that lets the
 * app run. Nothing is pushed; the alias the app sets is only kept in memory.
 */
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {
    /** The alias most recently set, as the push service would address this device. */
    public static volatile String alias;

    public static void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }
}
