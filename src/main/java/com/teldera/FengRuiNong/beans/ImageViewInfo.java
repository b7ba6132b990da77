package com.teldera.FengRuiNong.beans;

import android.graphics.Rect;
import com.xuexiang.xui.widget.imageview.preview.enitity.IPreviewInfo;

/**
 * One picture (or video cover) of an image grid and the big-picture preview: its url, the
 * thumbnail's on-screen bounds for the zoom animation, and a video url (null for a picture).
 */
public class ImageViewInfo implements IPreviewInfo {
    private String videoUrl;
    private String url;
    private Rect bounds;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    public ImageViewInfo(String url, Rect bounds) {
        this.url = url;
        this.bounds = bounds;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Rect getBounds() {
        return bounds;
    }

    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
}
