package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the IM SDK's group manager: the IM server's groups, in memory.
 */
public class EMGroupManager {

    private final Map<String, EMGroup> groups = new HashMap<>();

    /**
     * The caller picks the id here, whereas the real server assigns one.
     */
    public synchronized EMGroup createGroup(String groupId, String groupName, List<String> members) {
        EMGroup group = new EMGroup(groupName, members);
        groups.put(groupId, group);
        return group;
    }

    public synchronized EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            throw new HyphenateException("group " + groupId + " does not exist");
        }
        return group;
    }
}
