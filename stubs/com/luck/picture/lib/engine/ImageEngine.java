package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

/**
 * Stand-in for the PictureSelector library, 2.x API (no registry serves that API here): how the
 * selector loads an image into a view. The preview (PictureSelector.openExternalPreview) loads
 * its pages through the engine the app last passed to imageEngine(), or with Glide when none was.
 */
public interface ImageEngine {
    void loadImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView);
}
