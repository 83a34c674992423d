package com.lordenor.lib_core.Utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * 管理打开的 Activity：base activities add themselves on create and remove themselves on destroy.
 */
public class ActivityCollectorUtil {
    public static List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /** Whether the chat screen is the newest open screen (the one the user sees). */
    public static boolean isChatActivity(Context context) {
        return !activities.isEmpty()
                && activities.get(activities.size() - 1).getClass().getSimpleName().equals("ChatActivity");
    }
}
