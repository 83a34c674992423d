/*
 * A hold-to-talk button driven by its own touch events. A press starts a MediaRecorder writing AAC
 * in an MPEG-4 container to a new file under the cache's voice folder. Moves track how far the
 * finger has risen, and a release or a cancel stops and frees the recorder. recorder doubles as
 * the in-progress flag: it is non-null only between a successful startRecord and release, so after
 * a failed start the later moves and the release do nothing. The dialog is built once and shows
 * whether letting go will send or cancel.
 */
package com.lordenor.studentend.ui.im.widget;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ToastUtils;
import com.lordenor.lib_core.Utils.LogX;
import com.lordenor.studentend.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 按住说话：records while held, into a file of the app's cache; letting go hands the file and its
 * length in seconds to the listener. Sliding up before letting go, or a recording shorter than one
 * second, sends nothing.
 */
public class RecordButton extends AppCompatButton {
    /**
     * Whole seconds. Durations are truncated, so 0.9 s becomes 0 and is rejected as too short.
     */
    private static final int MIN_SECONDS = 1;
    /**
     * Pixels the finger must rise above its press point before letting go cancels the recording.
     */
    private static final int CANCEL_DISTANCE = 100;

    public interface OnFinishedRecordListener {
        void onFinishedRecord(String audioPath, int duration);
    }

    private OnFinishedRecordListener listener;
    private MediaRecorder recorder;
    private FileOutputStream output;
    private File file;
    private long startTime;
    private float downY;
    private boolean canceling;
    private Dialog recordDialog;
    private ImageView iv_dialog;
    private TextView tv_dialog;

    public RecordButton(Context context) {
        super(context);
        setText("按住 说话");
    }

    public RecordButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("按住 说话");
    }

    public void setOnFinishedRecordListener(OnFinishedRecordListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Without microphone permission the press only asks for it. Returning false drops
                // the rest of this gesture, so the user presses again after granting. The cast
                // needs the context to be an Activity.
                if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) getContext(), new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                    return false;
                }
                downY = event.getY();
                startRecord();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (recorder != null) {
                    // Y grows downward, so rising gives a positive difference: pressed at 300 and
                    // moved to 180 gives 120, which is over 100, so the recording is canceling.
                    showCanceling(downY - event.getY() > CANCEL_DISTANCE);
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Sends unless the last move left the finger in the cancel zone.
                finishRecord(!canceling);
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A gesture taken over by the system never sends.
                finishRecord(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startRecord() {
        File dir = new File(getContext().getCacheDir(), "voice");
        dir.mkdirs();
        file = new File(dir, "voice_" + System.currentTimeMillis() + ".m4a");
        try {
            output = new FileOutputStream(file);
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            // Writes through the open stream's descriptor; the stream stays open until release.
            recorder.setOutputFile(output.getFD());
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            LogX.e("RecordButton", "record: " + e);
            ToastUtils.showShort("无法录音");
            // On failure the half-built recorder and the stream are freed and the file is removed,
            // leaving recorder null.
            release();
            file.delete();
            return;
        }
        // elapsedRealtime is not moved by wall-clock changes, so the measured length stays
        // correct.
        startTime = SystemClock.elapsedRealtime();
        setText("松开 结束");
        showDialog();
        // Resets canceling, which may still hold the state of the previous gesture.
        showCanceling(false);
    }

    private void finishRecord(boolean send) {
        if (recorder == null) {
            return;
        }
        // Integer division truncates: 2.7 s of recording gives 2.
        int duration = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stop can throw, for example when no audio was captured; the file is then not sent.
            send = false;
        }
        // The recorder and the stream are freed before the file is handed over or deleted.
        release();
        setText("按住 说话");
        recordDialog.dismiss();
        if (send && duration < MIN_SECONDS) {
            ToastUtils.showShort("说话时间太短");
            send = false;
        }
        if (send && listener != null) {
            listener.onFinishedRecord(file.getPath(), duration);
        } else {
            // Any recording that is not sent is deleted, including when no listener is set.
            file.delete();
        }
    }

    private void release() {
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        try {
            if (output != null) {
                output.close();
            }
        } catch (IOException ignored) {
        }
        output = null;
    }

    private void showDialog() {
        // Built on first use and reused for each later press.
        if (recordDialog == null) {
            recordDialog = new Dialog(getContext(), R.style.Theme_audioDialog);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_record, null);
            recordDialog.setContentView(view);
            recordDialog.setCanceledOnTouchOutside(false);
            iv_dialog = view.findViewById(R.id.voice);
            tv_dialog = view.findViewById(R.id.state);
        }
        recordDialog.show();
    }

    private void showCanceling(boolean cancel) {
        canceling = cancel;
        iv_dialog.setImageResource(cancel ? R.mipmap.im_record_cancel : R.mipmap.audio_icon3);
        tv_dialog.setText(cancel ? "松开手指，取消发送" : "手指上滑，取消发送");
    }
}
