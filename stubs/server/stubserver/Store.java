package stubserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The server's in-memory data: users and their sessions, the base settings, the requests seen, and named
 * tables that areas add with {@link #list} / {@link #map}. Routes run one at a time (the server holds the
 * store's lock), so plain collections do.
 */
public class Store {

    public static class User {
        public int uid;
        public String username;
        public String password;
        public String avatar = "";
        public String phone = "";
        public String email = "";
        public String country = "";
        public String intelCode = "";
        public String sign = "";
        public int cover;
        /** Non-null: the account is frozen, with how to unfreeze it. */
        public String frozen;

        /** The user as the app's UserDataEntity reads it. */
        public Map<String, Object> toJson() {
            Map<String, Object> json = new LinkedHashMap<>();
            json.put("uid", uid);
            json.put("username", username);
            json.put("avatar", avatar);
            json.put("phone", phone);
            json.put("email", email);
            json.put("country", country);
            json.put("intelCode", intelCode);
            json.put("sign", sign);
            json.put("cover", cover);
            return json;
        }
    }

    /** A request as the server saw it: its path, its session's user (or null) and its fields. */
    public static class Hit {
        public final String path;
        public final User user;
        public final Map<String, String> params;

        Hit(String path, User user, Map<String, String> params) {
            this.path = path;
            this.user = user;
            this.params = params;
        }
    }

    public final Map<Integer, User> users = new LinkedHashMap<>();
    public final Map<String, User> sessions = new HashMap<>();
    /** The base settings (site/base-setting); areas put the entries their screens read. */
    public final Map<String, Object> settings = new LinkedHashMap<>();
    public final List<Hit> hits = new ArrayList<>();
    private final Map<String, Object> tables = new HashMap<>();
    private int nextUid = 1;

    Store() {
        User admin = addUser("管理员", UUID.randomUUID().toString());
        settings.put("gold_name", "金币");
        settings.put("admin_uid", admin.uid);
        settings.put("admin_username", admin.username);
        settings.put("admin_icon", admin.avatar);
    }

    public synchronized User addUser(String username, String password) {
        User user = new User();
        user.uid = nextUid++;
        user.username = username;
        user.password = password;
        users.put(user.uid, user);
        return user;
    }

    public synchronized User userByName(String username) {
        for (User user : users.values()) {
            if (user.username.equals(username)) {
                return user;
            }
        }
        return null;
    }

    public synchronized String openSession(User user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    /** A user signing in: their JSON with a new session's token; a frozen account is refused. */
    public Map<String, Object> signIn(User user) throws ApiError {
        if (user.frozen != null) {
            throw new ApiError(ApiError.FROZEN, user.frozen);
        }
        Map<String, Object> data = user.toJson();
        data.put("token", openSession(user));
        return data;
    }

    public synchronized User sessionUser(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** The requests seen on a path. */
    public synchronized List<Hit> hits(String path) {
        List<Hit> found = new ArrayList<>();
        for (Hit hit : hits) {
            if (hit.path.equals(path)) {
                found.add(hit);
            }
        }
        return found;
    }

    /** A named list table, made empty on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> list(String name) {
        return (List<T>) tables.computeIfAbsent(name, k -> new ArrayList<T>());
    }

    /** The next id of a kind of thing (moment, reply, group): ids of deleted things are not used again. */
    public synchronized int nextId(String kind) {
        return this.<String, Integer>map("ids").merge(kind, 1, Integer::sum);
    }

    /** A named map table, made empty on first use. */
    @SuppressWarnings("unchecked")
    public synchronized <K, V> Map<K, V> map(String name) {
        return (Map<K, V>) tables.computeIfAbsent(name, k -> new LinkedHashMap<K, V>());
    }
}
