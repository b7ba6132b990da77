/*
 * Carries the update library's requests over one shared OkHttp client. asyncGet puts the
 * parameters in the query string and asyncPost puts them in a form body; both hand the request to
 * text, which turns the answer into onResponse with the body text or into onError with a message.
 * download streams the new package into path/fileName, reports progress while reading, and ends
 * with onResponse(file) or onError.
 */
package com.teldera.FengRuiNong.utils;

import com.vector.update_app.HttpManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The network access of the update dialog (UpdateAppManager), on OkHttp: the update information by
 * GET or POST, and the download of the new package with progress. Callbacks come on OkHttp's
 * thread.
 */
public class UpdateAppHttpUtil implements HttpManager {
    /**
     * One client serves every call, so connections are pooled; a read that waits more than 60
     * seconds fails with an IOException and ends in onError.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .build();

    @Override
    public void asyncGet(String url, Map<String, String> params, Callback callBack) {
        HttpUrl parsed = HttpUrl.parse(url);
        // HttpUrl.parse gives null for a string that is not an http or https URL, so the error is
        // reported and nothing is sent.
        if (parsed == null) {
            callBack.onError("bad url: " + url);
            return;
        }
        HttpUrl.Builder builder = parsed.newBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        text(new Request.Builder().url(builder.build()).get().build(), callBack);
    }

    @Override
    public void asyncPost(String url, Map<String, String> params, Callback callBack) {
        FormBody.Builder body = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // A null value is sent as an empty field instead of being passed on.
                body.add(entry.getKey(), entry.getValue() == null ? "" : entry.getValue());
            }
        }
        text(new Request.Builder().url(url).post(body.build()).build(), callBack);
    }

    private void text(Request request, Callback callBack) {
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callBack.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The try-with-resources closes the body on every path, which frees the connection
                // for reuse.
                try (ResponseBody body = response.body()) {
                    if (response.isSuccessful() && body != null) {
                        callBack.onResponse(body.string());
                    } else {
                        // An answer outside 2xx, or one with no body, becomes an error such as
                        // "HTTP 404" instead of a response.
                        callBack.onError("HTTP " + response.code());
                    }
                } catch (IOException e) {
                    callBack.onError(String.valueOf(e.getMessage()));
                }
            }
        });
    }

    @Override
    public void download(String url, String path, String fileName, FileCallback callback) {
        // onBefore comes first, even before the URL is checked.
        callback.onBefore();
        Request request;
        try {
            request = new Request.Builder().url(url).get().build();
        } catch (IllegalArgumentException e) {
            callback.onError("bad url: " + url);
            return;
        }
        CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        callback.onError("HTTP " + response.code());
                        return;
                    }
                    File dir = new File(path);
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    File file = new File(dir, fileName);
                    // contentLength is -1 when the server sends no length, so no progress is
                    // reported and only the final onResponse arrives.
                    long total = body.contentLength();
                    long done = 0;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int read;
                        while ((read = in.read(buffer)) != -1) {
                            out.write(buffer, 0, read);
                            done += read;
                            if (total > 0) {
                                // Progress is the fraction done, passed with the total size: 4096
                                // bytes of an 8192-byte body gives 0.5.
                                callback.onProgress(done / (float) total, total);
                            }
                        }
                    }
                    // This is reached only after both streams are closed, so the file is complete
                    // when the callback sees it.
                    callback.onResponse(file);
                } catch (IOException e) {
                    callback.onError(String.valueOf(e.getMessage()));
                }
            }
        });
    }
}
