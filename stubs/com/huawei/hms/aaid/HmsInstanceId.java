/** Stand-in for Huawei HMS Core push (not served; device service): getToken answers with a token made on this machine (a random UUID, one per process). */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();
    private static final String TOKEN = "huawei-" + UUID.randomUUID();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) throws ApiException {
        return TOKEN;
    }
}
