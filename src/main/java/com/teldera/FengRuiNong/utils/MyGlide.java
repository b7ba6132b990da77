package com.teldera.FengRuiNong.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.concurrent.ExecutionException;

/**
 * Glide wrappers for network and local images. A load for an activity that is already finishing
 * or destroyed is skipped, since Glide refuses it (a network answer may arrive after the screen
 * closed).
 */
public class MyGlide {

    private static boolean isGone(Context context) {
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return false;
    }

    public static void showImage(Context context, String url, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).into(imageView);
    }

    public static void showImage(Context context, String url, ImageView imageView, RequestOptions options) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    /**
     * Loads a file on the device, given by its path.
     */
    public static void showImageLocal(Context context, String path, ImageView imageView) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(path == null ? null : new File(path)).into(imageView);
    }

    public static void showImageLocal(Context context, String path, ImageView imageView, RequestOptions options) {
        if (isGone(context)) {
            return;
        }
        Glide.with(context).load(path == null ? null : new File(path)).apply(options).into(imageView);
    }

    /**
     * Fetches the image at url scaled to width x height and waits for it, so it must not run on
     * the main thread. Returns null when the image cannot be had.
     */
    public static Bitmap download(Context context, String url, int width, int height) {
        try {
            return Glide.with(context.getApplicationContext()).asBitmap().load(url).submit(width, height).get();
        } catch (ExecutionException e) {
            MyLog.d("image download failed: " + url + " " + e.getCause());
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
    }
}
