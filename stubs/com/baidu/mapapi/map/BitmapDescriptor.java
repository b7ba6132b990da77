/**
 * Stand-in for the Baidu map SDK (not served; native code, API key): a marker image, from a
 * resource, an asset or a view, turned into a bitmap when the map first draws it.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.View;

import java.io.InputStream;

public final class BitmapDescriptor {
    private final int resId;
    private final String assetName;
    private final View view;
    private Bitmap bitmap;

    BitmapDescriptor(int resId, String assetName, View view) {
        this.resId = resId;
        this.assetName = assetName;
        this.view = view;
    }

    Bitmap getBitmap(Context context) {
        if (bitmap != null) return bitmap;
        try {
            if (view != null) {
                if (view.getWidth() == 0) {
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                }
                if (view.getWidth() > 0 && view.getHeight() > 0) {
                    bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                    view.draw(new Canvas(bitmap));
                }
            } else if (assetName != null) {
                try (InputStream in = context.getAssets().open(assetName)) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } else {
                bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
            }
        } catch (Exception e) {
            bitmap = null;
        }
        return bitmap;
    }

    public void recycle() {
        if (bitmap != null) bitmap.recycle();
        bitmap = null;
    }
}
