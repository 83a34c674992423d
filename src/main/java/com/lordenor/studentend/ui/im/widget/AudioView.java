/*
 * Plays a voice message from a URL inside a text view, shows a popup dialog, and animates the
 * view's left icon while the sound plays. startMediaPlayer builds a MediaPlayer on first use,
 * requests transient audio focus and prepares the URL in the background. The prepared listener
 * then starts the sound and the icon cycle. Completion, focus loss or an outside call reaches
 * stopMediaPlayer, which releases the player, resets the icon and abandons focus, so each play
 * after a stop rebuilds the player. setUrl has to be called before the first start.
 */
package com.lordenor.studentend.ui.im.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.studentend.R;

import java.io.IOException;

public class AudioView extends AppCompatTextView {
    private MediaPlayer mediaPlayer;
    private Handler handler;
    private Runnable runnable;
    /**
     * Counts animation ticks since the last startAnim; it is taken modulo 3 to pick the frame, so
     * it never indexes outside drawLefts.
     */
    private int drawCount;
    /**
     * Frames in cycle order; the last one is also the idle icon that the constructor and stopAnim
     * show.
     */
    private int[] drawLefts = new int[]{R.mipmap.audio_icon1, R.mipmap.audio_icon2, R.mipmap.audio_icon3};
    /**
     * When true, the new-player path attaches no prepared listener and the existing-player path
     * skips the rewind and restart after focus is granted; stopMediaPlayer sets it back to false.
     */
    private boolean isAudio = false;
    private String mUrl;
    private AudioManager mAudioManager;
    private ImageView iv_dialog;
    private TextView tv_dialog;
    private Dialog recordDialog;

    public AudioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawableLeft(drawLefts[2]);

    }

    /**
     * An existing player is resumed, and a granted transient focus request then rewinds and
     * restarts it. A missing one is created and prepared in the background and, while isAudio is
     * false, starts when it is prepared.
     */
    public void startMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.start();
        } else {
            initBeepSound();
            // The listener is attached after prepareAsync has been called but before its
            // asynchronous prepared callback is delivered.
            if (!isAudio() && mediaPlayer != null) {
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

        // mAudioManager was set when initBeepSound built the current player, so it is non-null on
        // this path.
        if (focusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            if (!isAudio() && mediaPlayer != null) {
                // Rewinding means a granted request replays from the start rather than from where
                // start() above resumed.
                mediaPlayer.seekTo(0);
                startAnim();
                mediaPlayer.start();
            }
        }
    }

    /**
     * Can be called with no player. The player is stopped only while it is playing, and released
     * either way, so the next start builds a new player.
     */
    public void stopMediaPlayer() {
        // stop() is only called on a playing player; release() alone covers an idle or
        // still-preparing one, and nulling the field sends the next start through initBeepSound.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        } else if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopAnim();
        setAudio(false);
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
        // Focus is abandoned with the same listener object that requested it. A fresh lookup is
        // used because mAudioManager is only set once a player has been built.
        AudioManager audioManager = (AudioManager) getContext().getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        audioManager.abandonAudioFocus(audioFocusChangeListener);


    }

    public boolean isAudio() {
        return isAudio;
    }

    public void setAudio(boolean audio) {
        isAudio = audio;
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // The player is released right after, so the next tap prepares the URL again from
            // scratch.
            mediaPlayer.seekTo(0);
            stopMediaPlayer();
        }
    };

    /**
     * 准备好后开始播放
     */
    private final MediaPlayer.OnPreparedListener preparedListener = new MediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(MediaPlayer mediaPlayer) {
            startAnim();
            mediaPlayer.start();
        }
    };

    /**
     * Does nothing while a player exists. setUrl must be called first. If the URL cannot be
     * loaded, the player is released, the dialog closed and the start paths skip playback.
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
            //显示动画弹出窗口
            if (recordDialog == null) {
                // The dialog is built and shown only when the field is null. An existing dialog is
                // left as it is, and dismissDialog nulls the field so a later player gets a new
                // one.
                recordDialog = new Dialog(getContext(), R.style.Theme_audioDialog);
                LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.dialog_record, null);
                recordDialog.setContentView(view);

                // Shown before the window attributes are changed. The window is sized 300 by 350
                // pixels, has a transparent background, and a touch outside does not close it.
                recordDialog.show();
                WindowManager.LayoutParams lp = recordDialog.getWindow().getAttributes();
                lp.width = 300;
                lp.height = 350;
                recordDialog.getWindow().setAttributes(lp);
                recordDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                recordDialog.setCanceledOnTouchOutside(false);
                iv_dialog = (ImageView) view.findViewById(R.id.voice);
                tv_dialog = (TextView) view.findViewById(R.id.state);
            }
            try {
                mediaPlayer.setDataSource(mUrl);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // stopMediaPlayer releases the player and nulls the field, which is how
                // startMediaPlayer sees that the load failed.
                stopMediaPlayer();
                dismissDialog();
                ToastUtils.showShort("语音播放失败");
            }
        }
    }

    public void setUrl(String mUrl) {
        this.mUrl = mUrl;
    }

    public String getDuration() {
        // The player must exist when this is called. Example: 75500 ms gives 75 seconds and
        // "1:15". Seconds are not padded, so 65000 ms gives "1:5".
        int duration = mediaPlayer.getDuration();
        if (duration == -1) {
            return "";
        } else {
            int seconds = duration / 1000;
            return seconds / 60 + ":" + (seconds % 60);
        }
    }

    private void startAnim() {
        // Each start restarts the cycle from the first frame.
        drawCount = 0;
        if (handler == null)
            handler = new Handler();
        if (runnable == null){
            runnable = new Runnable() {
                @Override
                public void run() {
                    // The runnable reposts itself before changing the icon, so the cycle runs
                    // every 500 ms until it is removed. drawCount values 0, 1, 2, 3 show icon1,
                    // icon2, icon3, icon1.
                    handler.postDelayed(this, 500);
                    setDrawableLeft(drawLefts[drawCount % 3]);
                    drawCount++;
                }
            };
        }

        // Removing first keeps a single chain running; without it, a second startAnim would add
        // another self-reposting chain and double the tick rate.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 500);
    }

    private void stopAnim() {
        setDrawableLeft(R.mipmap.audio_icon3);
        if (handler != null) {
            handler.removeCallbacks(runnable);
        }
    }

    private void setDrawableLeft(int resourceId) {
        //获取資源圖片
        Drawable drawable = getResources().getDrawable(resourceId);
        //此為必須填寫的，否則無法顯示
        drawable.setBounds(50, 0, 50 + drawable.getMinimumWidth(), 5 + drawable.getMinimumHeight());
        // setCompoundDrawables draws with the bounds set above: 50 to 50 plus the minimum width
        // horizontally, and 0 to 5 plus the minimum height vertically.
        setCompoundDrawables(drawable, null, null, null);
    }

    public void dismissDialog() {
        // The field is nulled only when the dialog was showing. A dialog closed some other way
        // stays in the field, and initBeepSound then shows no new one.
        if (recordDialog != null&&recordDialog.isShowing()) {
            recordDialog.dismiss();
            recordDialog=null;
        }
    }

    /**
     * One field serves every focus request and abandonment in this view. Transient and permanent
     * loss release the player rather than pausing it. On regaining focus with no player,
     * initBeepSound prepares the URL and shows the dialog but attaches no prepared listener, so
     * the sound stays silent until a tap.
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
