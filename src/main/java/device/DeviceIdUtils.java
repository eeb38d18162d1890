/*
 * Returns a random UUID kept under "device_id", creating and storing it on the first call.
 */
package device;

import java.util.UUID;

import prefs.SharedPrefs;

/**
 * This installation's device id: made once, then kept.
 */
public class DeviceIdUtils {

    /**
     * synchronized so that two first calls cannot each create and store a different id.
     */
    public static synchronized String getDeviceId() {
        String id = SharedPrefs.getInstance().get("device_id", "");
        if (id.isEmpty()) {
            id = UUID.randomUUID().toString();
            SharedPrefs.getInstance().put("device_id", id);
        }
        return id;
    }
}
