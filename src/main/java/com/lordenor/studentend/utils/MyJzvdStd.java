/*
 * Extends the Jzvd standard player so that a listener is told each time the player enters the
 * normal, preparing, playing, paused, error or auto-complete state. Each override lets the player
 * handle the change first and then reports the inherited state field.
 */
package com.lordenor.studentend.utils;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 视频播放器：the standard player, telling a listener each state it enters (Jzvd's STATE_*, 4 =
 * playing).
 */
public class MyJzvdStd extends JzvdStd {
    /**
     * Optional; while it is null, state changes are reported to nobody.
     */
    private VideoStateListener videoStateListener;

    public interface VideoStateListener {
        void videoState(int state);
    }

    public MyJzvdStd(Context context) {
        super(context);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoStateListener(VideoStateListener videoStateListener) {
        this.videoStateListener = videoStateListener;
    }

    /**
     * Reads the inherited state field, so it is called only after super has handled the change.
     */
    private void tell() {
        if (videoStateListener != null) {
            videoStateListener.videoState(state);
        }
    }

    /**
     * Each override below calls super before tell so the listener gets the state the player has
     * just entered.
     */
    @Override
    public void onStateNormal() {
        super.onStateNormal();
        tell();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        tell();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        tell();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        tell();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        tell();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        tell();
    }
}
