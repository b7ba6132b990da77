/** Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): video body. */
package com.hyphenate.chat;

import android.net.Uri;

public class EMVideoMessageBody extends EMFileMessageBody {
    private final String thumbPath;
    private final int duration;

    public EMVideoMessageBody(Uri videoUri, String thumbPath, int duration) {
        super(videoUri);
        this.thumbPath = thumbPath;
        this.duration = duration;
    }

    public String getLocalThumb() {
        return thumbPath;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return "video:" + getFileName();
    }
}
