/*
 * Plays a voice message from a URL when this image view is used as a button, and runs its
 * background frame animation while sound plays. startMediaPlayer builds the player, requests
 * transient focus and prepares the URL in the background on first use. The prepared listener then
 * starts the sound and the animation. Completion, focus loss or a second call on a playing player
 * reaches stopMediaPlayer, which releases the player, restores the idle background for the current
 * direction and abandons focus. setUrl must come before the first start.
 */
package com.lordenor.studentend.ui.im.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.studentend.R;

import java.io.IOException;

public class ImVoiceView extends AppCompatImageView {
    private MediaPlayer mediaPlayer;
    private String mUrl;
    private int direction;//0向左  1向右
    private AudioManager mAudioManager;

    public ImVoiceView(Context context) {
        super(context);
    }

    public ImVoiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A tap toggles playback. A paused player is started, and a playing one is stopped and
     * released. A missing player is created and prepared in the background, and starts when it is
     * prepared.
     */
    public void startMediaPlayer() {
        if (mediaPlayer != null) {
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            } else {
                // mediaPlayer is null after this, so the focus block below still requests focus
                // but skips the restart.
                stopMediaPlayer();
            }
        } else {
            initBeepSound();
            // The listener is attached after prepareAsync has been called but before its
            // asynchronous prepared callback is delivered.
            if (mediaPlayer != null) {
                mediaPlayer.setOnPreparedListener(preparedListener);
            }
            return;
        }
        //启用一个短期焦点，让座其他音频停止响应甚至是停止播放
        int focusResult = mAudioManager.requestAudioFocus(
                audioFocusChangeListener,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        );
        // Reached with a player only when a paused player was started above. A granted request
        // rewinds it to 0, so playback begins again from the start, not from where it paused.
        if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (mediaPlayer != null) {
                mediaPlayer.seekTo(0);
                startAnim();
                mediaPlayer.start();
            }
        }
    }

    /**
     * Can be called with no player. The player is stopped only while it is playing, and released
     * either way.
     */
    public void stopMediaPlayer() {
        // stop() is only called while playing; release() alone covers an idle or preparing player,
        // and nulling the field makes the next tap rebuild it.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopAnim();
        // Focus is abandoned with the same listener that requested it. A fresh lookup avoids
        // depending on mAudioManager, which initBeepSound sets.
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(audioFocusChangeListener);
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // The player is released right after, so the next tap prepares the URL again.
            mediaPlayer.seekTo(0);
            stopMediaPlayer();
        }
    };

    /**
     * 准备好后开始播放 (a tap's player only; one prepared on regaining focus waits for a tap)
     */
    private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            startAnim();
            mediaPlayer.start();
        }
    };

    /**
     * Also sets mAudioManager, which startMediaPlayer uses later. setUrl must be called first. If
     * the URL cannot be loaded, the player is released and stays null.
     */
    private void initBeepSound() {
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(beepListener);
            mAudioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            //请求音频焦点
            mAudioManager.requestAudioFocus(audioFocusChangeListener,
                    //STREAM_VOICE_CALL 语音通话 STREAM_SYSTEM 系统 提示音 STREAM_RING 响铃 STREAM_MUSIC 多媒体音频 STREAM_ALARM 告警报警
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            try {
                mediaPlayer.setDataSource(mUrl);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                stopMediaPlayer();
                ToastUtils.showShort("语音播放失败");
            }
        }
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getDuration() {
        // The player must exist when this is called. Example: 125000 ms gives 125 seconds and
        // "2:5". Seconds are not zero-padded.
        int duration = mediaPlayer.getDuration();
        if (duration == -1) {
            return "";
        } else {
            int seconds = duration / 1000;
            return seconds / 60 + ":" + (seconds % 60);
        }
    }

    public int getDirection() {
        return direction;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    private void startAnim() {
        // Posting to a new Handler on the calling thread runs the start after the current call
        // returns. The background must be an AnimationDrawable, or the cast fails.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                AnimationDrawable drawable = (AnimationDrawable) ImVoiceView.this.getBackground();
                drawable.start();
            }
        });
    }

    private void stopAnim() {
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked before stopping because an earlier stop may already have replaced the
                // background with a static icon.
                if (ImVoiceView.this.getBackground() instanceof AnimationDrawable) {
                    AnimationDrawable drawable = (AnimationDrawable) ImVoiceView.this.getBackground();
                    drawable.stop();
                }
                // Replacing the background also drops the stopped animation. Direction 0 picks the
                // left idle icon, and any other value picks the right one.
                ImVoiceView.this.setBackgroundResource(ImVoiceView.this.getDirection() == 0 ? R.mipmap.audio_icon_left_3 : R.mipmap.audio_icon_right_3);
            }
        });
    }


    /**
     * Transient and permanent loss release the player instead of pausing it, so sound does not
     * resume by itself after a loss. Regaining focus starts a paused player, or prepares a new one
     * that waits for a tap.
     */
    AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // 不再赋于音频焦点
            if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                // 暂时失去AudioFocus，但是很快就会重新获得回来:
                if (mediaPlayer != null && mediaPlayer.isPlaying())
                    stopMediaPlayer();
            }
            // 重新获取音频焦点
            else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                // 你已经得到了音频焦点。
                if (mediaPlayer == null) {
                    initBeepSound();
                } else if (!mediaPlayer.isPlaying())
                    mediaPlayer.start();
            } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
                // 你已经失去了音频焦点很长时间。你必须停止所有的音频播放。
                if (mediaPlayer != null && mediaPlayer.isPlaying())
                    stopMediaPlayer();
                // Callbacks only arrive after a request made once initBeepSound has set
                // mAudioManager, so it is non-null here.
                mAudioManager.abandonAudioFocus(audioFocusChangeListener);
            } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
                if (mediaPlayer.isPlaying())
                    stopMediaPlayer();
            } else if (focusChange == AudioManager.AUDIOFOCUS_NONE) {
                if (mediaPlayer.isPlaying())
                    stopMediaPlayer();
            }
        }
    };
}
