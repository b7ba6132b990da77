/**
 * Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): one client per
 * process whose state lives in memory. Login and logout answer at once; the logged-in user is the
 * one the app names.
 */
package com.hyphenate.chat;

import android.content.Context;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMError;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private Context context;
    private EMOptions options = new EMOptions();
    private String currentUser;
    private final EMChatManager chatManager = new EMChatManager();
    private final EMGroupManager groupManager = new EMGroupManager();
    private final EMContactManager contactManager = new EMContactManager();
    private final EMChatRoomManager chatroomManager = new EMChatRoomManager();
    private final EMCallManager callManager = new EMCallManager();

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.context = context == null ? null : context.getApplicationContext();
        if (options != null) {
            this.options = options;
        }
    }

    public Context getContext() {
        return context;
    }

    public EMOptions getOptions() {
        return options;
    }

    /**
     * The password is ignored and no server is asked, unlike the SDK, which checks the credentials
     * with its server and answers asynchronously.
     */
    public void login(String userName, String password, EMCallBack callback) {
        if (userName == null || userName.trim().isEmpty()) {
            if (callback != null) callback.onError(EMError.INVALID_USER_NAME, "user name is empty");
            return;
        }
        if (currentUser != null && !currentUser.equals(userName)) {
            if (callback != null) callback.onError(EMError.USER_ALREADY_LOGIN, "another user is logged in");
            return;
        }
        currentUser = userName;
        if (callback != null) callback.onSuccess();
    }

    /**
     * unbindToken is ignored here; in the SDK, true also unbinds the device's push token.
     */
    public int logout(boolean unbindToken) {
        currentUser = null;
        chatManager.clear();
        groupManager.clear();
        contactManager.clear();
        chatroomManager.clear();
        return EMError.EM_NO_ERROR;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        if (callback != null) callback.onSuccess();
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public boolean isLoggedInBefore() {
        return currentUser != null;
    }

    /**
     * True whenever a user is logged in; no server connection is involved.
     */
    public boolean isConnected() {
        return currentUser != null;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public EMContactManager contactManager() {
        return contactManager;
    }

    public EMChatRoomManager chatroomManager() {
        return chatroomManager;
    }

    public EMCallManager callManager() {
        return callManager;
    }
}
