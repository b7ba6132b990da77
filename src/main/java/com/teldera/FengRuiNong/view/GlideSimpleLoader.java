/*
 * Hands each image the viewer asks for to Glide. Glide loads it into a CustomTarget, which passes
 * the start, ready and failed events on to the viewer's LoadCallback, so the viewer shows the
 * drawable itself.
 */
package com.teldera.FengRuiNong.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.github.ielse.imagewatcher.ImageWatcher;

/**
 * The full-screen image viewer's loader: fetches each image with Glide and tells the viewer when it
 * starts, is ready or fails.
 */
public class GlideSimpleLoader implements ImageWatcher.Loader {
    @Override
    public void load(Context context, Uri uri, final ImageWatcher.LoadCallback lc) {
        Glide.with(context).load(uri).into(new CustomTarget<Drawable>() {
            @Override
            public void onLoadStarted(Drawable placeholder) {
                lc.onLoadStarted(placeholder);
            }

            @Override
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                lc.onResourceReady(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                lc.onLoadFailed(errorDrawable);
            }

            // Nothing needs releasing here, because this target keeps no reference to the drawable
            // it passed on.
            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
