package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for PictureSelector 2.x's tools (com.luck.picture.lib.tools; the served 2.7.3 has
 * another API): the picker's files.
 */
public class PictureFileUtils {
    private PictureFileUtils() {
    }

    /**
     * Deletes the picker's cache folder (where the PictureSelector stand-in copies picked content
     * that has no file of its own) with the files in it.
     */
    public static void deleteCacheDirFile(Context context) {
        delete(new File(context.getCacheDir(), "picture_selector"));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        if (file.exists()) {
            file.delete();
        }
    }
}
