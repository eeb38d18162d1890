package tracker;

import android.util.Log;

/**
 * Records what the user does with content (1 like, 2 unlike ...) for the statistics log.
 */
public class ActionTracker {
    private static final ActionTracker INSTANCE = new ActionTracker();

    public static ActionTracker getInstance() {
        return INSTANCE;
    }

    public void report(String uid, String targetId, String content, int action, String source) {
        Log.i("Statistics", "action uid=" + uid + " target=" + targetId + " action=" + action + " source=" + source);
    }
}
