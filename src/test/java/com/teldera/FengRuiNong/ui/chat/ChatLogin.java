package com.teldera.FengRuiNong.ui.chat;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.teldera.FengRuiNong.Launcher;
import com.teldera.FengRuiNong.config.MyPreference;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/**
 * Logs a user of data.json in as LogFragment and HomeActivity do (preferences, then the chat
 * client), after forgetting what an earlier test left in the chat stand-in's singletons.
 */
public final class ChatLogin {

    private ChatLogin() {
    }

    public static MyPreference as(String uid, String name) {
        EMClient.getInstance().logout(true);
        try {
            // ButterKnife ignores clicks until a task it posted runs; a test that ended right after
            // a click left that task on the old main looper.
            Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.set(null, true);
            Field f = com.hyphenate.easeui.MyPreference.class.getDeclaredField("instance");
            f.setAccessible(true);
            f.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        MyPreference pref = MyPreference.getInstance(RuntimeEnvironment.getApplication());
        pref.setIsLog(true);
        pref.setUserId(uid);
        pref.setUserName(name);
        pref.setUserPwd("123456");
        pref.setHeadUrl("");
        EMClient.getInstance().login(uid, "123456", null);
        return pref;
    }

    /**
     * A text message from another user reaching the logged-in one, as the chat service hands it
     * over: stored in its conversation as unread, then given to the home screen's listener.
     */
    public static EMMessage receive(com.hyphenate.EMMessageListener home, String from, String nickname, String text) {
        EMMessage message = EMMessage.createTxtSendMessage(text, EMClient.getInstance().getCurrentUser());
        message.setFrom(from);
        message.setDirection(EMMessage.Direct.RECEIVE);
        message.setUnread(true);
        message.setAttribute("nickname", nickname);
        message.setAttribute("headimg", "");
        EMClient.getInstance().chatManager().getConversation(from, EMConversation.EMConversationType.Chat, true)
                .appendMessage(message);
        home.onMessageReceived(java.util.Collections.singletonList(message));
        return message;
    }

    /**
     * Sends one action to the backend stand-in as the app does (form field para), so that a test
     * puts back what it changed for the tests after it.
     */
    public static String post(String para) {
        return com.teldera.FengRuiNong.TestBackend.call(para).toString();
    }

    /** Makes the two users friends again through a request and its acceptance. */
    public static void befriend(String uid, String other) {
        post("{\"action\":\"applyAddFriend\",\"current_uid\":\"" + uid + "\",\"user_id\":\"" + other + "\",\"apply_info\":\"\"}");
        post("{\"action\":\"doAddFriend\",\"current_uid\":\"" + other + "\",\"user_id\":\"" + uid + "\"}");
    }

    public static void unfriend(String uid, String other) {
        post("{\"action\":\"deleteFriend\",\"current_uid\":\"" + uid + "\",\"user_id\":\"" + other + "\"}");
    }

    /** The first view under root whose text begins with this text, or null. */
    public static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().trim().startsWith(text)) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Clicks the view showing the text, or its nearest clickable parent. */
    public static void click(View root, String text) {
        View v = withText(root, text);
        if (v == null) {
            throw new AssertionError("no view shows " + text + " in " + Launcher.texts(root));
        }
        while (!v.isClickable() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    public static View content(Activity a) {
        return a.findViewById(android.R.id.content);
    }
}
