package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the IM SDK's group: its name and members.
 */
public class EMGroup {

    private final String groupName;
    private final List<String> members;

    EMGroup(String groupName, List<String> members) {
        this.groupName = groupName;
        this.members = new ArrayList<>(members);
    }

    public String getGroupName() {
        return groupName;
    }

    public synchronized int getMemberCount() {
        return members.size();
    }
}
