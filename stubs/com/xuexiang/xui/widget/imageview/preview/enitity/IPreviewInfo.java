package com.xuexiang.xui.widget.imageview.preview.enitity;

import android.graphics.Rect;

/**
 * Stand-in for the XUI library (not served by any registry here): one image that
 * PreviewBuilder can show. The package name keeps the library's spelling.
 */
public interface IPreviewInfo {

    /** The image's URL. */
    String getUrl();

    /** Where the thumbnail sits on screen (may be empty). */
    Rect getBounds();

    /** A video URL for the item, or null for a plain image. */
    String getVideoUrl();
}
