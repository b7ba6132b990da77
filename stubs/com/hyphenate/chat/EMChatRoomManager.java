/**
 * Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): chat rooms kept in
 * memory. Joining adds the logged-in user to the room; leaving removes the user and the room's
 * conversation.
 */
package com.hyphenate.chat;

import com.hyphenate.EMChatRoomChangeListener;
import com.hyphenate.EMError;
import com.hyphenate.EMValueCallBack;
import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatRoomManager {
    private final Map<String, EMChatRoom> rooms = new HashMap<>();
    private final List<EMChatRoomChangeListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Any non-empty id gets a room here, created on first join, whereas the SDK joins only rooms
     * that already exist on its server.
     */
    public void joinChatRoom(String roomId, EMValueCallBack<EMChatRoom> callback) {
        String me = EMClient.getInstance().getCurrentUser();
        if (me == null || roomId == null || roomId.isEmpty()) {
            if (callback != null) {
                callback.onError(me == null ? EMError.USER_NOT_LOGIN : EMError.CHATROOM_INVALID_ID, "cannot join chat room " + roomId);
            }
            return;
        }
        EMChatRoom room;
        synchronized (this) {
            room = rooms.get(roomId);
            if (room == null) {
                room = new EMChatRoom(roomId);
                rooms.put(roomId, room);
            }
        }
        room.addMember(me);
        if (callback != null) callback.onSuccess(room);
    }

    public void leaveChatRoom(String roomId) {
        EMChatRoom room;
        synchronized (this) {
            room = rooms.get(roomId);
        }
        String me = EMClient.getInstance().getCurrentUser();
        if (room != null && me != null) room.removeMember(me);
        EMClient.getInstance().chatManager().deleteConversation(roomId, true);
    }

    /**
     * Reads only rooms made by joinChatRoom in this process; no server is asked.
     */
    public synchronized EMChatRoom fetchChatRoomFromServer(String roomId) throws HyphenateException {
        EMChatRoom room = rooms.get(roomId);
        if (room == null) throw new HyphenateException(EMError.CHATROOM_INVALID_ID, "no chat room " + roomId);
        return room;
    }

    public void addChatRoomChangeListener(EMChatRoomChangeListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public void removeChatRoomChangeListener(EMChatRoomChangeListener listener) {
        listeners.remove(listener);
    }

    synchronized void clear() {
        rooms.clear();
    }
}
