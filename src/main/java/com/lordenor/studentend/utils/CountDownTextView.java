/*
 * Countdown button text. start() saves the current text once, disables the view and runs a
 * CountDownTimer that shows the seconds left each second. onFinish restores the saved text,
 * enables the view again and clears timer.
 */
package com.lordenor.studentend.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 倒计时 TextView：after start() it is disabled and shows the seconds left for the set time,
 * then shows its own text again.
 */
public class CountDownTextView extends AppCompatTextView {
    private long countDownMillis = 60000L;
    private CharSequence normalText;
    private CountDownTimer timer;

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCountDownMillis(long millis) {
        countDownMillis = millis;
    }

    public void start() {
        // A restart during a countdown cancels the old timer and keeps the text saved at the first
        // start, so the countdown label is never saved as the normal text.
        if (timer != null) {
            timer.cancel();
        } else {
            normalText = getText();
        }
        setEnabled(false);
        timer = new CountDownTimer(countDownMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division gives whole seconds: 59500 ms left shows 59.
                setText(millisUntilFinished / 1000 + "秒后重新获取");
            }

            @Override
            public void onFinish() {
                setText(normalText);
                setEnabled(true);
                timer = null;
            }
        };
        timer.start();
    }
}
