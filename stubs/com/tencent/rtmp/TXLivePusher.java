/**
 * Stand-in for the Tencent live video SDK (LiteAV: ARM-only native code + streaming service): the
 * live pusher. No camera or stream here; starting a push reports "connected" (1001) and "push
 * begins" (1002) to the push listener on the main thread; the flash light cannot be turned on.
 */
package com.tencent.rtmp;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.rtmp.ui.TXCloudVideoView;

public class TXLivePusher {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ITXLivePushListener listener;
    private TXLivePushConfig config;
    private TXCloudVideoView previewView;
    private boolean pushing;
    private boolean muted;
    private boolean frontCamera = true;
    private int renderRotation;
    private int zoom = 1;

    public TXLivePusher(Context context) {
    }

    public void setConfig(TXLivePushConfig config) {
        this.config = config;
    }

    public void setPushListener(ITXLivePushListener listener) {
        this.listener = listener;
    }

    /**
     * Ignores its arguments and always reports success.
     */
    public boolean setVideoQuality(int quality, boolean adjustBitrate, boolean adjustResolution) {
        return true;
    }

    public int startPusher(String url) {
        if (url == null || url.isEmpty()) return -1;
        pushing = true;
        report(TXLiveConstants.PUSH_EVT_CONNECT_SUCC);
        report(TXLiveConstants.PUSH_EVT_PUSH_BEGIN);
        return 0;
    }

    private void report(int event) {
        handler.post(() -> {
            if (pushing && listener != null) listener.onPushEvent(event, new Bundle());
        });
    }

    public void stopPusher() {
        pushing = false;
        handler.removeCallbacksAndMessages(null);
    }

    public void startCameraPreview(TXCloudVideoView view) {
        previewView = view;
    }

    public void stopCameraPreview(boolean clearLastFrame) {
        previewView = null;
    }

    public void setMute(boolean mute) {
        muted = mute;
    }

    public void setRenderRotation(int rotation) {
        renderRotation = rotation;
    }

    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean turnOnFlashLight(boolean enable) {
        // Switching on always fails here, switching off succeeds; the SDK reports the camera's
        // actual result.
        return !enable;
    }

    public int getMaxZoom() {
        // A fixed 5, not the camera's zoom limit as in the SDK.
        return 5;
    }

    public boolean setZoom(int value) {
        if (value < 1 || value > getMaxZoom()) return false;
        zoom = value;
        return true;
    }
}
