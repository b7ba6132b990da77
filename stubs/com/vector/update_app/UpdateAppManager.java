/*
 * Unlike the library, which runs the download in a background service that posts a notification,
 * this stub downloads straight from the dialog through the HttpManager and shows progress only as
 * a percentage on the update button.
 */
package com.vector.update_app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.vector.update_app.listener.ExceptionHandler;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;

/**
 * Stand-in for the update-app library (com.vector.update_app, not served by any registry here):
 * checks the update URL through the app's HttpManager and, when the answer's "update" is "Yes",
 * shows a dialog with the new version ("new_version"), size ("target_size") and notes
 * ("update_log"). "Update" downloads "apk_file_url" through the HttpManager into the app's cache
 * and opens the package installer; "later" closes the dialog unless "constraint" is true. The
 * installer gets the file through a FileProvider with the authority "<package>.fileprovider".
 */
public class UpdateAppManager {
    private final Activity activity;
    private final HttpManager httpManager;
    private final String updateUrl;
    private final int themeColor;
    private final int topPic;
    private final ExceptionHandler exceptionHandler;

    private UpdateAppManager(Builder builder) {
        this.activity = builder.activity;
        this.httpManager = builder.httpManager;
        this.updateUrl = builder.updateUrl;
        this.themeColor = builder.themeColor;
        this.topPic = builder.topPic;
        this.exceptionHandler = builder.exceptionHandler;
    }

    /** Asks the update URL and offers the update when there is one. */
    public void update() {
        if (activity == null || httpManager == null || TextUtils.isEmpty(updateUrl)) {
            fail(new IllegalStateException("UpdateAppManager needs an activity, an HttpManager and an update URL"));
            return;
        }
        httpManager.asyncGet(updateUrl, new HashMap<>(), new HttpManager.Callback() {
            @Override
            public void onResponse(String result) {
                final JSONObject info;
                try {
                    info = new JSONObject(result);
                } catch (JSONException e) {
                    fail(e);
                    return;
                }
                if ("Yes".equals(info.optString("update"))) {
                    activity.runOnUiThread(() -> {
                        if (!activity.isFinishing()) {
                            showDialog(info);
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                fail(new Exception(error));
            }
        });
    }

    private void fail(Exception e) {
        if (exceptionHandler != null) {
            exceptionHandler.onException(e);
        }
    }

    private int dp(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, activity.getResources().getDisplayMetrics());
    }

    private void showDialog(JSONObject info) {
        final boolean constraint = info.optBoolean("constraint", false);
        final Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setCancelable(!constraint);
        dialog.setCanceledOnTouchOutside(false);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(8));
        root.setBackground(bg);
        root.setClipToOutline(true);

        if (topPic != 0) {
            ImageView top = new ImageView(activity);
            top.setImageResource(topPic);
            top.setAdjustViewBounds(true);
            top.setScaleType(ImageView.ScaleType.FIT_XY);
            root.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        LinearLayout body = new LinearLayout(activity);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(dp(16), dp(12), dp(16), dp(16));
        root.addView(body);

        TextView title = new TextView(activity);
        title.setText("是否升级到" + info.optString("new_version") + "版本？");
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setTextColor(Color.BLACK);
        body.addView(title);

        StringBuilder notes = new StringBuilder();
        if (!TextUtils.isEmpty(info.optString("target_size"))) {
            notes.append("新版本大小：").append(info.optString("target_size")).append("\n\n");
        }
        notes.append(info.optString("update_log"));
        TextView log = new TextView(activity);
        log.setText(notes.toString().trim());
        log.setTextColor(Color.parseColor("#666666"));
        ScrollView scroll = new ScrollView(activity);
        scroll.addView(log);
        LinearLayout.LayoutParams logParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        logParams.topMargin = dp(10);
        body.addView(scroll, logParams);

        final Button ok = new Button(activity);
        ok.setText("立即升级");
        ok.setTextColor(Color.WHITE);
        GradientDrawable okBg = new GradientDrawable();
        okBg.setColor(themeColor);
        okBg.setCornerRadius(dp(4));
        ok.setBackground(okBg);
        LinearLayout.LayoutParams okParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(40));
        okParams.topMargin = dp(16);
        body.addView(ok, okParams);

        if (!constraint) {
            TextView later = new TextView(activity);
            later.setText("以后再说");
            later.setGravity(Gravity.CENTER);
            later.setTextColor(Color.parseColor("#999999"));
            later.setPadding(0, dp(10), 0, 0);
            later.setOnClickListener(v -> dialog.dismiss());
            body.addView(later, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        final String apkUrl = info.optString("apk_file_url");
        ok.setOnClickListener(v -> {
            ok.setEnabled(false);
            download(apkUrl, ok, dialog, constraint);
        });

        dialog.setContentView(root);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.8f),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void download(String apkUrl, final Button button, final Dialog dialog, final boolean constraint) {
        File dir = activity.getExternalCacheDir() != null ? activity.getExternalCacheDir() : activity.getCacheDir();
        String fileName = Uri.parse(apkUrl).getLastPathSegment();
        if (TextUtils.isEmpty(fileName) || !fileName.endsWith(".apk")) {
            fileName = activity.getPackageName() + ".apk";
        }
        httpManager.download(apkUrl, dir.getAbsolutePath(), fileName, new HttpManager.FileCallback() {
            @Override
            public void onBefore() {
                activity.runOnUiThread(() -> button.setText("下载中 0%"));
            }

            @Override
            public void onProgress(float progress, long total) {
                final int percent = Math.round(progress * 100);
                activity.runOnUiThread(() -> button.setText("下载中 " + percent + "%"));
            }

            @Override
            public void onError(String error) {
                activity.runOnUiThread(() -> {
                    button.setText("立即升级");
                    button.setEnabled(true);
                });
                fail(new Exception(error));
            }

            @Override
            public void onResponse(final File file) {
                activity.runOnUiThread(() -> {
                    button.setText("安装");
                    button.setEnabled(true);
                    button.setOnClickListener(v -> install(file));
                    if (!constraint) {
                        dialog.dismiss();
                    }
                    install(file);
                });
            }
        });
    }

    private void install(File file) {
        try {
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            activity.startActivity(intent);
        } catch (RuntimeException e) {
            fail(e);
        }
    }

    public static class Builder {
        private Activity activity;
        private HttpManager httpManager;
        private String updateUrl;
        private int themeColor = Color.parseColor("#E94339");
        private int topPic;
        private ExceptionHandler exceptionHandler;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        /** Colour of the update button. */
        public Builder setThemeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /** Drawable shown at the top of the dialog. */
        public Builder setTopPic(int topPic) {
            this.topPic = topPic;
            return this;
        }

        public Builder setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        public Builder handleException(ExceptionHandler handler) {
            this.exceptionHandler = handler;
            return this;
        }

        public Builder setHttpManager(HttpManager httpManager) {
            this.httpManager = httpManager;
            return this;
        }

        public UpdateAppManager build() {
            return new UpdateAppManager(this);
        }
    }
}
