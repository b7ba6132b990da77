package com.teldera.FengRuiNong.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * A countdown of the given length that reports the time left once a second, as "d天HH:mm:ss"
 * (the day part only when at least one day is left), and calls finish when it reaches zero. The
 * callbacks run on the main thread.
 */
public class Load {
    private long timeLeft;
    private final LoadCallBack callBack;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (timeLeft <= 0) {
                callBack.finish();
                return;
            }
            callBack.success(format(timeLeft));
            timeLeft -= 1000;
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * @param context the screen showing the countdown
     * @param time the length of the countdown in milliseconds
     */
    public Load(Context context, long time, LoadCallBack callBack) {
        this.timeLeft = time;
        this.callBack = callBack;
    }

    public void loadStart() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    public void loadStop() {
        handler.removeCallbacks(tick);
    }

    private static String format(long millis) {
        long seconds = millis / 1000;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String hms = String.format(java.util.Locale.CHINA, "%02d:%02d:%02d", hours, minutes, secs);
        return days > 0 ? days + "天" + hms : hms;
    }

    public interface LoadCallBack {
        void success(String time);

        void finish();
    }
}
