/** Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): base of bodies that carry a file. */
package com.hyphenate.chat;

import android.net.Uri;

public abstract class EMFileMessageBody extends EMMessageBody {
    private final Uri localUri;

    protected EMFileMessageBody(Uri localUri) {
        this.localUri = localUri;
    }

    public Uri getLocalUri() {
        return localUri;
    }

    public String getFileName() {
        return localUri == null ? "" : String.valueOf(localUri.getLastPathSegment());
    }
}
