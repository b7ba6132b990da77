/** Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): a chat room and its members. */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class EMChatRoom {
    private final String id;
    private final Set<String> members = new LinkedHashSet<>();

    public EMChatRoom(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public synchronized int getMemberCount() {
        return members.size();
    }

    public synchronized List<String> getMemberList() {
        return new ArrayList<>(members);
    }

    synchronized void addMember(String user) {
        members.add(user);
    }

    synchronized boolean removeMember(String user) {
        return members.remove(user);
    }
}
