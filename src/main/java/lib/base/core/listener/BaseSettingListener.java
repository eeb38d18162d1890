package lib.base.core.listener;

/** Told when the base settings have been fetched from the server (true) or the fetch failed (false). */
public interface BaseSettingListener {
    void onBaseSettingSucceed(boolean success);
}
