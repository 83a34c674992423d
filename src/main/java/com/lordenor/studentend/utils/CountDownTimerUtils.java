/*
 * Counts down on a TextView used as a resend-code button: every tick disables it and shows the
 * whole seconds left, and the finish re-enables it with the retry text.
 */
package com.lordenor.studentend.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时：the button is disabled and shows the seconds left, then asks again.
 */
public class CountDownTimerUtils extends CountDownTimer {
    private final TextView mTextView;

    public CountDownTimerUtils(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        mTextView.setEnabled(false);
        // Integer division truncates the remaining time, so 4 999 ms left shows 4.
        mTextView.setText(millisUntilFinished / 1000 + "秒后重新获取");
    }

    @Override
    public void onFinish() {
        mTextView.setText("重新获取验证码");
        mTextView.setEnabled(true);
    }
}
