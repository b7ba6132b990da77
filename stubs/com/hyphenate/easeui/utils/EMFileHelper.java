/** Stand-in for the app's customised easeui module: turns a file path into a Uri for file messages. */
package com.hyphenate.easeui.utils;

import android.net.Uri;

import java.io.File;

public class EMFileHelper {
    private static final EMFileHelper INSTANCE = new EMFileHelper();

    public static EMFileHelper getInstance() {
        return INSTANCE;
    }

    public Uri formatInUri(String path) {
        if (path == null) return null;
        if (path.startsWith("content://") || path.startsWith("file://")) return Uri.parse(path);
        return Uri.fromFile(new File(path));
    }
}
