package com.xuexiang.xui.widget.imageview.preview.loader;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * Stand-in for the XUI library (not served by any registry here): the Glide options the preview
 * grids load their thumbnails with.
 */
public final class GlideMediaLoader {

    private GlideMediaLoader() {
    }

    /**
     * Centre-cropped thumbnails, cached on disk.
     */
    public static RequestOptions getRequestOptions() {
        return new RequestOptions().centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL);
    }
}
