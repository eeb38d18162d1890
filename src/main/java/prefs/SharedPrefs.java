package prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.pelmevex.app21751.MyApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's key-value store (one SharedPreferences file); objects are kept serialized.
 */
public class SharedPrefs {
    private static final String FILE = "app_prefs";

    private static SharedPrefs instance;

    private final Context context;
    private final SharedPreferences prefs;

    private SharedPrefs(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized SharedPrefs getInstance() {
        if (instance == null || instance.context != MyApplication.mContext) {
            instance = new SharedPrefs(MyApplication.mContext);
        }
        return instance;
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }

    public float getFloat(String key, float def) {
        return prefs.getFloat(key, def);
    }

    public void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public String get(String key, String def) {
        return prefs.getString(key, def);
    }

    public long get(String key, long def) {
        return prefs.getLong(key, def);
    }

    public void put(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public void put(String key, Serializable value) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(value);
            out.close();
            put(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        String value = prefs.getString(key, null);
        if (value == null) {
            return null;
        }
        try {
            return new ObjectInputStream(new ByteArrayInputStream(Base64.decode(value, Base64.NO_WRAP))).readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /** The groups whose messages are not pushed (ids as the IM service gives them). */
    public void saveNoPushGroups(java.util.List<String> groupIds) {
        put("no_push_groups", android.text.TextUtils.join(",", groupIds));
    }

    public boolean isNoPushGroup(String groupId) {
        return java.util.Arrays.asList(get("no_push_groups", "").split(",")).contains(groupId);
    }

    // forum
    /** The cached state of the daily-topic conversation. */
    public ConversationHelper getConversationHelper() {
        return new ConversationHelper();
    }

    public class ConversationHelper {
        public void markRead() {
            putBoolean("daily_topic_unread", false);
        }
    }
}
