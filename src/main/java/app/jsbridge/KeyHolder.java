/*
 * Wraps one string key given at construction, read back through getKey.
 */
package app.jsbridge;

public class KeyHolder {
    public String key;

    public KeyHolder(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
