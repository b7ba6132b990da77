package com.xuexiang.xui.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Stand-in for the XUI library (not served by any registry here): counts down the seconds on a
 * button after a code was sent. The button is disabled while counting and enabled again at the
 * end; each second and the end go to the listener.
 */
public class CountDownButtonHelper {
    private final TextView button;
    private final int seconds;
    private OnCountDownListener listener;
    private CountDownTimer timer;

    public CountDownButtonHelper(TextView button, int seconds) {
        this.button = button;
        this.seconds = seconds;
    }

    public void setOnCountDownListener(OnCountDownListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (timer != null) {
            timer.cancel();
        }
        button.setEnabled(false);
        timer = new CountDownTimer(seconds * 1000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (listener != null) {
                    listener.onCountDown((int) ((millisUntilFinished + 999) / 1000));
                }
            }

            @Override
            public void onFinish() {
                button.setEnabled(true);
                if (listener != null) {
                    listener.onFinished();
                }
            }
        };
        timer.start();
    }

    public interface OnCountDownListener {
        void onCountDown(int time);

        void onFinished();
    }
}
