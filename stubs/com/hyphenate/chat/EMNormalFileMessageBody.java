/** Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): file body. */
package com.hyphenate.chat;

import android.net.Uri;

public class EMNormalFileMessageBody extends EMFileMessageBody {
    public EMNormalFileMessageBody(Uri fileUri) {
        super(fileUri);
    }

    @Override
    public String toString() {
        return "file:" + getFileName();
    }
}
