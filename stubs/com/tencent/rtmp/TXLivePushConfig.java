/** Stand-in for the Tencent live video SDK (LiteAV: ARM-only native code + streaming service): pusher settings (kept). */
package com.tencent.rtmp;

import android.graphics.Bitmap;

public class TXLivePushConfig {
    private boolean autoAdjustBitrate;
    private Bitmap watermark;
    private int watermarkX;
    private int watermarkY;
    private int homeOrientation = 1;

    public void setAutoAdjustBitrate(boolean value) {
        autoAdjustBitrate = value;
    }

    public void setWatermark(Bitmap bitmap, int x, int y) {
        watermark = bitmap;
        watermarkX = x;
        watermarkY = y;
    }

    public void setHomeOrientation(int orientation) {
        homeOrientation = orientation;
    }
}
