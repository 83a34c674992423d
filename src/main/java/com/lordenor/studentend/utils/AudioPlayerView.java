/*
 * Voice-message text view that plays audio from a URL with MediaPlayer. setOnClick stops a clip
 * that is playing; otherwise it releases any old player, builds a new one and prepares it
 * asynchronously. onPrepared starts playback and the frame animation, and completion goes through
 * stop(). Failures thrown while setting up, and errors reported later, show a toast and release
 * the player. The animation runnable reposts itself on the main-thread Handler every 300 ms until
 * stop() removes it.
 */
package com.lordenor.studentend.utils;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;

import java.io.IOException;

/**
 * 语音条：shows the voice's length; a tap (setOnClick) plays the voice at its url or, while it
 * plays, stops it. The icon beside the text runs through three frames while it plays.
 */
public class AudioPlayerView extends AppCompatTextView {
    /**
     * At rest the last frame is shown, as both constructors and stop() set.
     */
    private static final int[] FRAMES = {R.mipmap.audio_icon1, R.mipmap.audio_icon2, R.mipmap.audio_icon3};
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer mediaPlayer;
    private String mUrl;
    /**
     * stop() does not reset frame, so the next playback carries on the cycle: after frame 2, the
     * next tick shows (2+1)%3 = 0.
     */
    private int frame;

    public AudioPlayerView(Context context) {
        super(context);
        showFrame(FRAMES.length - 1);
    }

    public AudioPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        showFrame(FRAMES.length - 1);
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    /** Plays the voice, or stops it when it is playing. */
    public void setOnClick() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            stop();
            return;
        }
        // Releasing first drops a player that exists but is not playing, for example one still
        // preparing, so the view keeps at most one MediaPlayer.
        release();
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                handler.post(animation);
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stop();
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                ToastUtils.showShort("语音播放失败");
                release();
                // Returning true marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(mUrl);
            mediaPlayer.prepareAsync();
        } catch (IOException | RuntimeException e) {
            LogX.e("AudioPlayerView", "play " + mUrl + ": " + e);
            ToastUtils.showShort("语音播放失败");
            release();
        }
    }

    /** Stops the voice (it starts over on the next tap). */
    public void stop() {
        handler.removeCallbacks(animation);
        showFrame(FRAMES.length - 1);
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        release();
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private final Runnable animation = new Runnable() {
        @Override
        public void run() {
            frame = (frame + 1) % FRAMES.length;
            showFrame(frame);
            handler.postDelayed(this, 300);
        }
    };

    private void showFrame(int index) {
        setCompoundDrawablesWithIntrinsicBounds(FRAMES[index], 0, 0, 0);
    }
}
