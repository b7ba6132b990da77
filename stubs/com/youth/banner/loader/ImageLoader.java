package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Stand-in for Banner 1.4 (com.youth.banner; the served 2.x has another API): the app's loader puts
 * one image (path = an entry of Banner.setImages) into the banner's ImageView.
 */
public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    /** The view one image is shown in; a plain ImageView unless the loader says otherwise. */
    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
