/** Stand-in for the app's customised easeui module: builds the conversation ext field {"nickname","headimg"}. */
package com.hyphenate.easeui.utils;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonUtil {
    public static String getJson(String nickname, String headimg) {
        JSONObject object = new JSONObject();
        try {
            object.put("nickname", nickname == null ? "" : nickname);
            object.put("headimg", headimg == null ? "" : headimg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }
}
