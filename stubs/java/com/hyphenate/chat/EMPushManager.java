package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Stand-in for the IM SDK's push manager: the groups whose messages are not pushed, remembered in memory.
 */
public class EMPushManager {

    private final Set<String> noPushGroups = new LinkedHashSet<>();

    /** noPush true stops the pushes of these groups, false resumes them. */
    public synchronized void updatePushServiceForGroup(List<String> groupIds, boolean noPush) {
        if (noPush) {
            noPushGroups.addAll(groupIds);
        } else {
            noPushGroups.removeAll(groupIds);
        }
    }

    public synchronized List<String> getNoPushGroups() {
        return new ArrayList<>(noPushGroups);
    }
}
