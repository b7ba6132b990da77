package com.luck.picture.lib.config;

/**
 * Stand-in for the PictureSelector library, 2.x API (no registry serves that API here): the
 * gallery kinds (all, image, video, audio) and tests on MIME type strings.
 */
public final class PictureMimeType {

    private PictureMimeType() {
    }

    public static int ofAll() {
        return 0;
    }

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }

    public static int ofAudio() {
        return 3;
    }

    /**
     * The kind of a MIME type: ofImage() for "image/...", ofVideo() for "video/...", ofAudio()
     * for "audio/..."; anything else (or null) counts as an image.
     */
    public static int getMimeType(String mimeType) {
        if (mimeType != null) {
            if (mimeType.startsWith("video")) {
                return ofVideo();
            }
            if (mimeType.startsWith("audio")) {
                return ofAudio();
            }
        }
        return ofImage();
    }

    public static boolean isHasVideo(String mimeType) {
        return mimeType != null && mimeType.startsWith("video");
    }

    public static boolean isHasImage(String mimeType) {
        return mimeType != null && mimeType.startsWith("image");
    }
}
