/**
 * Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): the groups of the
 * logged-in user, kept in memory (the app manages groups through its own server).
 */
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {
    private final Map<String, EMGroup> groups = new LinkedHashMap<>();

    public synchronized EMGroup getGroup(String groupId) {
        return groups.get(groupId);
    }

    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<>(groups.values());
    }

    public void loadAllGroups() {
        // Everything is already in memory.
    }

    synchronized void clear() {
        groups.clear();
    }
}
