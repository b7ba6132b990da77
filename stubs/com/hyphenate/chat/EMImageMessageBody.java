/** Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): image body. */
package com.hyphenate.chat;

import android.net.Uri;

public class EMImageMessageBody extends EMFileMessageBody {
    public EMImageMessageBody(Uri imageUri) {
        super(imageUri);
    }

    @Override
    public String toString() {
        return "image:" + getFileName();
    }
}
