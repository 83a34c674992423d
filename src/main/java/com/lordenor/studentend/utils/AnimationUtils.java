package com.lordenor.studentend.utils;

import android.view.View;

/**
 * 展开/收起动画：the panel grows down from its top edge as it fades in, and shrinks back up before
 * it is hidden.
 */
public class AnimationUtils {
    private static final long DURATION = 200;

    public static void show(View view) {
        view.animate().cancel();
        view.setVisibility(View.VISIBLE);
        view.setPivotY(0);
        view.setScaleY(0f);
        view.setAlpha(0f);
        view.animate().scaleY(1f).alpha(1f).setDuration(DURATION).start();
    }

    public static void hide(final View view) {
        view.animate().cancel();
        view.setPivotY(0);
        view.animate().scaleY(0f).alpha(0f).setDuration(DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.setVisibility(View.GONE);
            }
        }).start();
    }
}
