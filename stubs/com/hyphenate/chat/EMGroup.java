/** Stand-in for the Hyphenate chat SDK (native code + IM server, cannot run here): a group. */
package com.hyphenate.chat;

public class EMGroup {
    private final String groupId;
    private final String groupName;

    public EMGroup(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
