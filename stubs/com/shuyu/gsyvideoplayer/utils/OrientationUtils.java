package com.shuyu.gsyvideoplayer.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.view.OrientationEventListener;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * Stand-in for the GSYVideoPlayer library (not served by any registry here): turns the activity between portrait and landscape, by click (resolveByClick) or, while
 * enabled, following the device's rotation sensor. After a click the sensor is ignored until the
 * device is held the way the click chose.
 */
public class OrientationUtils {

    private final Activity mActivity;
    private final OrientationEventListener mListener;
    private boolean mEnable = true;
    private boolean mLandscape;
    private boolean mClickPending;

    public OrientationUtils(Activity activity, StandardGSYVideoPlayer player) {
        mActivity = activity;
        mListener = new OrientationEventListener(activity.getApplicationContext()) {
            @Override
            public void onOrientationChanged(int degrees) {
                onSensor(degrees);
            }
        };
        mListener.enable();
    }

    /** Whether the sensor may turn the screen. */
    public void setEnable(boolean enable) {
        mEnable = enable;
        if (enable) {
            mListener.enable();
        } else {
            mListener.disable();
        }
    }

    public boolean isEnable() {
        return mEnable;
    }

    /** Turns portrait to landscape and back. */
    public void resolveByClick() {
        mClickPending = true;
        if (mLandscape) {
            setPortrait();
        } else {
            setLandscape(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }

    /** Back to portrait, when landscape. */
    public void backToProtVideo() {
        if (mLandscape) {
            setPortrait();
        }
    }

    /** Stops following the sensor for good. */
    public void releaseListener() {
        mListener.disable();
    }

    private void onSensor(int degrees) {
        if (!mEnable || degrees == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        boolean sensorLand = (degrees >= 60 && degrees <= 120) || (degrees >= 240 && degrees <= 300);
        boolean sensorPort = degrees <= 30 || degrees >= 330;
        if (mClickPending) {
            if ((mLandscape && sensorLand) || (!mLandscape && sensorPort)) {
                mClickPending = false;
            }
            return;
        }
        if (sensorLand && !mLandscape) {
            setLandscape(degrees >= 240 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
        } else if (sensorPort && mLandscape) {
            setPortrait();
        }
    }

    private void setLandscape(int orientation) {
        mLandscape = true;
        mActivity.setRequestedOrientation(orientation);
    }

    private void setPortrait() {
        mLandscape = false;
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
}
