package com.luck.picture.lib.entity;

/**
 * Stand-in for the PictureSelector library, 2.x API (no registry serves that API here): one
 * picked file. path and realPath are the file's path on the device; compressPath is the file to
 * upload (the stand-in does not recompress, so it is the picked file itself); mimeType is e.g.
 * "image/jpeg" or "video/mp4"; duration is a video's length in milliseconds.
 */
public class LocalMedia {

    private String path;
    private String realPath;
    private String compressPath;
    private String cutPath;
    private String mimeType;
    private long duration;
    private boolean compressed;
    private boolean cut;

    public LocalMedia() {
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getRealPath() {
        return realPath;
    }

    public void setRealPath(String realPath) {
        this.realPath = realPath;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }
}
