/*
 * Serves forum and message routes on a StubServer from objects kept in the shared Store under keys
 * such as "forum.boards", "forum.threads", "forum.replies" and "forum.messages". registerOn seeds
 * sample boards, threads and a special topic first, taking the first entry of store.users as
 * author, so the store needs at least one user by then. New boards, threads and messages get the
 * list size plus one as id, and threadRow finds a thread's board at index fid minus one. Routes
 * change the stored objects in place; thread-detail, for example, raises hits, which hot-list and
 * plate-list sort by.
 */
package stubserver;

import static stubserver.StubServer.map;
import static stubserver.StubServer.page;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Boards, threads, favourite boards, forum messages, special topics and publishing a thread. */
public class ForumRoutes implements Routes {
    public static final int NO_SUCH_BOARD = 1001;
    public static final int NO_SUCH_THREAD = 1002;
    public static final int NO_SUCH_TOPIC = 1301;
    public static final int NOT_OWNER = 1003;
    /** Message type of forum messages (replies to my threads and the like). */
    public static final int FORUM_MESSAGE = 2;
    private static final long HOUR = 3600_000L;

    public static class Board {
        public int fid;
        /** 0 for a category. */
        public int parent;
        public String name;
        public String logo = "";
        public String description = "";
        public int favors;
        public int topLimit = 3;
        public List<Map<String, Object>> types = new ArrayList<>();
        public List<Integer> masters = new ArrayList<>();
    }

    public static class Thread {
        public int tid;
        public int fid;
        public int authorid;
        public String subject;
        public String content = "";
        public long dateline;
        public long lastpost;
        public int replies;
        public int hits;
        public boolean top;
        public int typeid;
        public String showRange = "0";
        public String address = "";
        public String summary = "";
        public List<String> images = new ArrayList<>();
    }

    public static class Message {
        public int mid;
        public int uid;
        public int type;
        public String fromUsername;
        public String content;
        public long dateline;
    }

    public static class SpecialTopic {
        public int sid;
        public String name;
        public String desc = "";
        public List<Map<String, Object>> covers = new ArrayList<>();
        /** tag id to name, in order; a topic without tags lists its threads under tag 0, tag 0 of one with tags is its first. */
        public Map<Integer, String> tags = new LinkedHashMap<>();
        public Map<Integer, List<Integer>> tagThreads = new LinkedHashMap<>();
        public Map<String, Object> share;
    }

    private Store store;

    /** The forum data of a server's store, for tests that set up boards, threads, replies and messages. */
    public static ForumRoutes of(Store store) {
        ForumRoutes routes = new ForumRoutes();
        routes.store = store;
        return routes;
    }

    @Override
    public void register(StubServer server) {
        of(server.store()).registerOn(server);
    }

    private void registerOn(StubServer server) {
        seed();

        server.route("forum/all-forums", req -> {
            String parent = req.param("fid");
            int page = req.intParam("page", 1);
            List<Map<String, Object>> forums = new ArrayList<>();
            for (Board category : boards(b -> b.parent == 0)) {
                if (parent == null || parent.isEmpty() || parent.equals("" + category.fid)) {
                    List<Board> children = boards(b -> b.parent == category.fid);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("fid", category.fid);
                    row.put("name", category.name);
                    row.put("more", children.size() > page * 10 ? 1 : 0);
                    row.put("subforum", page(children, page, 10).stream().map(this::boardRow).collect(Collectors.toList()));
                    forums.add(row);
                }
            }
            return map("forums", forums);
        });

        server.route("forum/forum-detail", req -> {
            Board board = board(req.require("fid"));
            Map<String, Object> forum = boardRow(board);
            long dayStart = System.currentTimeMillis() - 24 * HOUR;
            List<Thread> threads = threads(t -> t.fid == board.fid);
            forum.put("description", board.description);
            forum.put("threads", threads.size());
            forum.put("todayposts", threads.stream().filter(t -> t.dateline >= dayStart).count());
            forum.put("is_favor", req.user() != null && favorites(req.user().uid).contains(board.fid) ? 1 : 0);
            List<Map<String, Object>> masters = new ArrayList<>();
            for (int uid : board.masters) {
                masters.add(userRow(store.users.get(uid)));
            }
            Map<Integer, Integer> posts = new LinkedHashMap<>();
            for (Thread t : threads) {
                posts.merge(t.authorid, 1, Integer::sum);
            }
            List<Map<String, Object>> active = new ArrayList<>();
            posts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(10).forEach(e -> {
                Map<String, Object> user = userRow(store.users.get(e.getKey()));
                user.put("posts", e.getValue());
                active.add(user);
            });
            return map("forum", forum, "master", masters, "activeuser", active);
        });

        server.route("forum/thread-list", req -> {
            Board board = board(req.require("fid"));
            int page = req.intParam("page", 1);
            int typeid = req.intParam("typeid", 0);
            String keyword = req.param("keyword");
            int order = req.intParam("order_type", 1);
            List<Thread> threads = threads(t -> visible(t, req.user()) && t.fid == board.fid && (typeid <= 0 || t.typeid == typeid)
                    && (keyword == null || keyword.isEmpty() || t.subject.contains(keyword)));
            threads.sort(order(order == 2 ? "lastpost" : order == 3 ? "hits" : "dateline"));
            List<Map<String, Object>> topped = new ArrayList<>();
            if (page == 1) {
                threads.stream().filter(t -> t.top).forEach(t -> topped.add(threadRow(t)));
            }
            List<Thread> rows = threads.stream().filter(t -> !t.top).collect(Collectors.toList());
            return map("thread", page(rows, page, 20).stream().map(this::threadRow).collect(Collectors.toList()),
                    "topped", topped, "top_limit", board.topLimit, "type", board.types.isEmpty() ? "" : "主题",
                    "is_sort", board.types.isEmpty() ? 0 : 1, "sort", new ArrayList<>());
        });

        server.route("forum/hot-list", req -> {
            long since = System.currentTimeMillis() - 48 * HOUR;
            List<Thread> threads = threads(t -> visible(t, req.user()) && t.dateline >= since);
            threads.sort(order(req.param("order") == null ? "hits" : req.param("order")));
            return page(threads, req.intParam("page", 1), 10).stream().map(this::threadRow).collect(Collectors.toList());
        });

        server.route("forum/plate-list", req -> {
            List<Thread> threads = threads(t -> visible(t, req.user()));
            threads.sort(order(req.param("order") == null ? "hits" : req.param("order")));
            return page(threads, req.intParam("page", 1), 10).stream().map(this::threadRow).collect(Collectors.toList());
        });

        server.route("forum/thread-detail", req -> {
            Thread thread = thread(req.intParam("tid", 0));
            if (!visible(thread, req.user())) {
                throw new ApiError(NO_SUCH_THREAD, "帖子不存在");
            }
            thread.hits++;
            Map<String, Object> row = threadRow(thread);
            row.put("content", thread.content);
            row.put("images", thread.images);
            row.put("summary", thread.summary);
            row.put("address", thread.address);
            return row;
        });

        server.route("forum/collect", req -> {
            Store.User me = req.requireUser();
            Board board = board(req.require("fid"));
            Set<Integer> favorites = favorites(me.uid);
            boolean collect = req.intParam("collect", 1) == 1;
            if (collect && favorites.add(board.fid)) {
                board.favors++;
            } else if (!collect && favorites.remove(board.fid)) {
                board.favors--;
            }
            return map("is_favor", favorites.contains(board.fid) ? 1 : 0, "favors", board.favors);
        });

        server.route("forum/my-publish", req -> {
            Store.User me = req.requireUser();
            List<Thread> threads = threads(t -> t.authorid == me.uid);
            threads.sort(order("dateline"));
            return moduleData(page(threads, req.intParam("page", 1), 10));
        });

        server.route("forum/my-reply", req -> {
            Store.User me = req.requireUser();
            Set<Integer> tids = new HashSet<>();
            for (Map<String, Object> reply : store.<Map<String, Object>>list("forum.replies")) {
                if ((int) reply.get("authorid") == me.uid) {
                    tids.add((int) reply.get("tid"));
                }
            }
            List<Thread> threads = threads(t -> visible(t, req.user()) && tids.contains(t.tid));
            threads.sort(order("lastpost"));
            return moduleData(page(threads, req.intParam("page", 1), 10));
        });

        server.route("forum/special-topic", req -> {
            int sid = req.intParam("sid", 0);
            SpecialTopic topic = store.<SpecialTopic>list("forum.topics").stream().filter(t -> t.sid == sid).findFirst()
                    .orElseThrow(() -> new ApiError(NO_SUCH_TOPIC, "专题不存在"));
            int tagId = req.intParam("tag_id", 0);
            if (tagId == 0 && !topic.tags.isEmpty()) {
                tagId = topic.tags.keySet().iterator().next();
            }
            List<Integer> tids = topic.tagThreads.getOrDefault(tagId, new ArrayList<>());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer tid : page(tids, req.intParam("page", 1), 10)) {
                list.add(threadRow(thread(tid)));
            }
            List<Map<String, Object>> tags = new ArrayList<>();
            topic.tags.forEach((id, name) -> tags.add(map("tag_id", id, "tag_name", name)));
            return map("info", map("name", topic.name, "desc", topic.desc, "covers", topic.covers), "tag", tags,
                    "share", topic.share, "list", list, "last_time", (int) (System.currentTimeMillis() / 1000));
        });

        server.route("forum/topic-list", req -> store.list("forum.topic_names"));

        server.route("forum/at-users", req -> {
            Store.User me = req.requireUser();
            List<Map<String, Object>> users = new ArrayList<>();
            for (Store.User user : store.users.values()) {
                if (user.uid != me.uid) {
                    users.add(map("uid", user.uid, "nickname", user.username, "avatar", user.avatar));
                }
            }
            return users;
        });

        server.route("message/list", req -> {
            Store.User me = req.requireUser();
            int type = req.intParam("type", FORUM_MESSAGE);
            List<Message> messages = store.<Message>list("forum.messages").stream()
                    .filter(m -> m.uid == me.uid && m.type == type)
                    .sorted((a, b) -> b.mid - a.mid).collect(Collectors.toList());
            int start = req.intParam("start", 0);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Message m : messages.subList(Math.min(start, messages.size()), Math.min(start + 10, messages.size()))) {
                rows.add(map("mid", m.mid, "content", m.content, "from_username", m.fromUsername, "dateline", time(m.dateline)));
            }
            return rows;
        });

        server.route("message/clear", req -> {
            Store.User me = req.requireUser();
            int type = req.intParam("type", FORUM_MESSAGE);
            int mid = req.intParam("mid", 0);
            store.<Message>list("forum.messages").removeIf(m -> m.uid == me.uid && m.type == type && m.mid >= mid);
            return null;
        });

        server.route("forum/publish-init-config", req -> {
            int fid = req.intParam("fid", 0);
            Map<String, Object> config = new LinkedHashMap<>();
            Board board = fid > 0 ? board("" + fid) : null;
            config.put("forum_name", board == null ? "" : board.name);
            config.put("forum_type", board == null || board.types.isEmpty() ? null : map("types", board.types));
            config.put("show_range", List.of(map("type", "0", "name", "所有人可见"), map("type", "1", "name", "仅自己可见")));
            return config;
        });

        server.route("forum/publish-page", req -> {
            Store.User me = req.requireUser();
            Thread thread = thread(req.intParam("tid", 0));
            if (thread.authorid != me.uid) {
                throw new ApiError(NOT_OWNER, "只能编辑自己的帖子");
            }
            Map<String, Object> text = map("type", 7, "content", thread.content, "contentWithOutHtml", thread.content,
                    "attaches", thread.images.stream().map(url -> map("type", 0, "url", url)).collect(Collectors.toList()));
            List<Object> items = new ArrayList<>();
            items.add(text);
            return map("target_id", thread.tid, "target_fid", thread.fid, "title", thread.subject, "items_data", items,
                    "show_range", thread.showRange, "summary", thread.summary, "address", thread.address, "target_sid", thread.typeid);
        });

        server.route("forum/post-new-thread", req -> {
            Store.User me = req.requireUser();
            JSONObject data = req.json();
            Board board = board("" + data.getIntValue("target_fid"));
            if (board.parent == 0) {
                throw new ApiError(NO_SUCH_BOARD, "请选择版块");
            }
            String title = data.getString("title");
            StringBuilder content = new StringBuilder();
            List<String> images = new ArrayList<>();
            JSONArray items = data.getJSONArray("items_data");
            for (int i = 0; items != null && i < items.size(); i++) {
                JSONObject item = items.getJSONObject(i);
                if (item.getString("content") != null) {
                    content.append(content.length() > 0 ? "\n" : "").append(item.getString("content"));
                }
                JSONArray attaches = item.getJSONArray("attaches");
                for (int j = 0; attaches != null && j < attaches.size(); j++) {
                    images.add(attaches.getJSONObject(j).getString("url"));
                }
            }
            if (title == null || title.trim().isEmpty()) {
                throw new ApiError(ApiError.MISSING_FIELD, "请输入标题");
            }
            if (content.toString().trim().isEmpty() && images.isEmpty()) {
                throw new ApiError(ApiError.MISSING_FIELD, "请输入内容");
            }
            Thread thread;
            int targetId = data.getIntValue("target_id");
            if (targetId > 0) {
                thread = thread(targetId);
                if (thread.authorid != me.uid) {
                    throw new ApiError(NOT_OWNER, "只能编辑自己的帖子");
                }
            } else {
                thread = addThread(board.fid, me.uid, title, "");
            }
            thread.fid = board.fid;
            thread.subject = title;
            thread.content = content.toString();
            thread.images = images;
            thread.typeid = data.getIntValue("target_sid");
            thread.showRange = data.getString("show_range") == null ? "0" : data.getString("show_range");
            thread.address = data.getString("address") == null ? "" : data.getString("address");
            thread.summary = data.getString("summary") == null ? "" : data.getString("summary");
            return thread.tid;
        });
    }

    private void seed() {
        Store.User admin = store.users.values().iterator().next();
        Board life = addBoard(0, "生活");
        Board local = addBoard(life.fid, "本地生活");
        local.description = "身边的新鲜事";
        local.masters.add(admin.uid);
        local.types.add(map("typeid", 1, "typename", "求助"));
        local.types.add(map("typeid", 2, "typename", "分享"));
        addBoard(life.fid, "美食");
        Board hobby = addBoard(0, "兴趣");
        addBoard(hobby.fid, "摄影");
        Thread welcome = addThread(local.fid, admin.uid, "欢迎来到本地生活", "发帖前请先阅读版规");
        welcome.top = true;
        addThread(local.fid, admin.uid, "周末去哪儿玩", "推荐几个好去处").typeid = 2;
        store.<Map<String, Object>>list("forum.topic_names").add(map("id", 1, "name", "周末"));
        SpecialTopic topic = new SpecialTopic();
        topic.sid = 1;
        topic.name = "城市专题";
        topic.desc = "城市里的好去处";
        topic.covers.add(map("url", "http://127.0.0.1/topic/1/cover.png", "width", 750, "height", 315));
        topic.tags.put(1, "推荐");
        topic.tagThreads.put(1, new ArrayList<>(List.of(welcome.tid)));
        topic.share = map("title", topic.name, "url", "http://127.0.0.1/topic/1", "desc", topic.desc, "img", "", "direct", "");
        store.<SpecialTopic>list("forum.topics").add(topic);
    }

    public Board addBoard(int parent, String name) {
        List<Board> boards = store.list("forum.boards");
        Board board = new Board();
        board.fid = boards.size() + 1;
        board.parent = parent;
        board.name = name;
        boards.add(board);
        return board;
    }

    public Thread addThread(int fid, int authorid, String subject, String content) {
        List<Thread> threads = store.list("forum.threads");
        Thread thread = new Thread();
        thread.tid = threads.size() + 1;
        thread.fid = fid;
        thread.authorid = authorid;
        thread.subject = subject;
        thread.content = content;
        thread.dateline = System.currentTimeMillis();
        thread.lastpost = thread.dateline;
        threads.add(thread);
        return thread;
    }

    /** A reply by a user; the thread's author gets a forum message about it. */
    public void addReply(int tid, Store.User author, String content) throws ApiError {
        Thread thread = thread(tid);
        thread.replies++;
        thread.lastpost = System.currentTimeMillis();
        store.<Map<String, Object>>list("forum.replies").add(map("tid", tid, "authorid", author.uid, "content", content));
        if (thread.authorid != author.uid) {
            addMessage(thread.authorid, author.username, "回复了你的帖子：" + content);
        }
    }

    public Message addMessage(int uid, String fromUsername, String content) {
        List<Message> messages = store.list("forum.messages");
        Message message = new Message();
        message.mid = messages.size() + 1;
        message.uid = uid;
        message.type = FORUM_MESSAGE;
        message.fromUsername = fromUsername;
        message.content = content;
        message.dateline = System.currentTimeMillis();
        messages.add(message);
        return message;
    }

    private List<Board> boards(Predicate<Board> filter) {
        return store.<Board>list("forum.boards").stream().filter(filter).collect(Collectors.toList());
    }

    private Board board(String fid) throws ApiError {
        for (Board board : store.<Board>list("forum.boards")) {
            if (("" + board.fid).equals(fid)) {
                return board;
            }
        }
        throw new ApiError(NO_SUCH_BOARD, "版块不存在");
    }

    private List<Thread> threads(Predicate<Thread> filter) {
        return store.<Thread>list("forum.threads").stream().filter(filter).collect(Collectors.toList());
    }

    private Thread thread(int tid) throws ApiError {
        for (Thread thread : store.<Thread>list("forum.threads")) {
            if (thread.tid == tid) {
                return thread;
            }
        }
        throw new ApiError(NO_SUCH_THREAD, "帖子不存在");
    }

    /** A 仅自己可见 thread (show range 1) is seen by its author only. */
    public static boolean visible(Thread thread, Store.User viewer) {
        return !"1".equals(thread.showRange) || viewer != null && viewer.uid == thread.authorid;
    }

    private Set<Integer> favorites(int uid) {
        return store.<Integer, Set<Integer>>map("forum.favorites").computeIfAbsent(uid, k -> new HashSet<>());
    }

    private static Comparator<Thread> order(String order) {
        switch (order) {
            case "hits":
                return (a, b) -> b.hits != a.hits ? b.hits - a.hits : b.tid - a.tid;
            case "lastpost":
                return (a, b) -> a.lastpost != b.lastpost ? Long.compare(b.lastpost, a.lastpost) : b.tid - a.tid;
            default:
                return (a, b) -> a.dateline != b.dateline ? Long.compare(b.dateline, a.dateline) : b.tid - a.tid;
        }
    }

    private Map<String, Object> boardRow(Board board) {
        return map("fid", "" + board.fid, "name", board.name, "logo", board.logo, "favors", board.favors,
                "is_sort", board.types.isEmpty() ? 0 : 1, "type", board.types.isEmpty() ? null : map("types", board.types));
    }

    private Map<String, Object> threadRow(Thread t) {
        Store.User author = store.users.get(t.authorid);
        String typename = "";
        Board board = store.<Board>list("forum.boards").get(t.fid - 1);
        for (Map<String, Object> type : board.types) {
            if (type.get("typeid").equals(t.typeid)) {
                typename = (String) type.get("typename");
            }
        }
        return map("tid", t.tid, "fid", t.fid, "subject", t.subject, "author", author.username, "authorid", author.uid,
                "avatar", author.avatar, "dateline", time(t.dateline), "lastpost", time(t.lastpost), "replies", t.replies,
                "hits", t.hits, "typename", typename, "forum_name", board.name);
    }

    private static Map<String, Object> userRow(Store.User user) {
        return map("uid", user.uid, "username", user.username, "avatar", user.avatar);
    }

    /** Threads as the info-flow list reads them: each a text row module whose link opens the thread. */
    private Map<String, Object> moduleData(List<Thread> threads) {
        List<Map<String, Object>> feed = new ArrayList<>();
        for (Thread t : threads) {
            Map<String, Object> row = map("id", t.tid, "title", t.subject, "desc", threadRow(t).get("forum_name") + " · " + t.replies + "回复",
                    "images", t.images, "direct", "app21751://thread/?tid=" + t.tid + "&replyid=0", "need_login", 0, "advert_id", 0);
            feed.add(map("type", 111, "line", 1, "data", row));
        }
        return map("top", new ArrayList<>(), "head", new ArrayList<>(), "feed", feed);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(millis);
    }

}
