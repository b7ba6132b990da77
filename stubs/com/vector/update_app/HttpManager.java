package com.vector.update_app;

import java.io.File;
import java.util.Map;

/**
 * Stand-in for the update-app library (com.vector.update_app, not served by any registry here): the
 * network access that the app supplies to UpdateAppManager. The manager asks for the update
 * information with asyncGet and fetches the package with download; callbacks may come on any
 * thread.
 */
public interface HttpManager {
    void asyncGet(String url, Map<String, String> params, Callback callBack);

    void asyncPost(String url, Map<String, String> params, Callback callBack);

    /** Downloads url into the folder path as fileName. */
    void download(String url, String path, String fileName, FileCallback callback);

    interface Callback {
        void onResponse(String result);

        void onError(String error);
    }

    interface FileCallback {
        /** progress runs from 0 to 1; total is the size in bytes. */
        void onProgress(float progress, long total);

        void onError(String error);

        void onResponse(File file);

        void onBefore();
    }
}
