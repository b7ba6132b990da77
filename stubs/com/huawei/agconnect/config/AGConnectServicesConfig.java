/**
 * Stand-in for Huawei AppGallery Connect (not served; device service): reads a value such as
 * "client/app_id" from the app's assets/agconnect-services.json; null when the file or key is absent.
 */
package com.huawei.agconnect.config;

import android.content.Context;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class AGConnectServicesConfig {
    private final Context context;

    private AGConnectServicesConfig(Context context) {
        this.context = context;
    }

    public static AGConnectServicesConfig fromContext(Context context) {
        return new AGConnectServicesConfig(context);
    }

    public String getString(String path) {
        try (InputStream in = context.getAssets().open("agconnect-services.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            JSONObject node = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
            String[] keys = path.split("/");
            for (int i = 0; i < keys.length - 1; i++) node = node.getJSONObject(keys[i]);
            return node.optString(keys[keys.length - 1], null);
        } catch (Exception e) {
            return null;
        }
    }
}
