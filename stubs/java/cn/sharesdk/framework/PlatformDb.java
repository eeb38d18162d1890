package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for ShareSDK's store of the authorized account of a platform (see {@link ShareSDK}). */
public class PlatformDb {
    private final Map<String, String> values = new HashMap<>();

    public String getUserId() {
        return values.get("userID");
    }

    public String getUserName() {
        return values.get("nickname");
    }

    public String get(String key) {
        return values.get(key);
    }

    public void put(String key, String value) {
        values.put(key, value);
    }

    public void removeAccount() {
        values.clear();
    }
}
