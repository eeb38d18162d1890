package shared.framework.core.util;

import java.util.LinkedHashSet;
import java.util.Set;

/** The users the signed-in user has put on the blacklist during this run, by uid. */
public class BlacklistHelper {
    private static final Set<String> UIDS = new LinkedHashSet<>();

    public static synchronized void add(String uid) {
        UIDS.add(uid);
    }

    public static synchronized void remove(String uid) {
        UIDS.remove(uid);
    }
}
