package stubserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** User home pages, follows and fans, the blacklist, covers, avatars, signatures and greetings. */
public class ProfileRoutes implements Routes {
    public static final int NO_SUCH_USER = 2101;
    public static final int SELF = 2102;
    public static final int BLOCKED = 2103;
    public static final int BAD_VALUE = 2104;

    /** The uids a user follows. */
    public static Set<Integer> follows(Store store, int uid) {
        return store.<Integer, Set<Integer>>map("follows").computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    /** The uids a user has put on the blacklist. */
    public static Set<Integer> blacklist(Store store, int uid) {
        return store.<Integer, Set<Integer>>map("blacklist").computeIfAbsent(uid, k -> new LinkedHashSet<>());
    }

    private static Store.User user(Store store, int uid) throws ApiError {
        Store.User user = store.users.get(uid);
        if (user == null) {
            throw new ApiError(NO_SUCH_USER, "用户不存在");
        }
        return user;
    }

    private static List<Integer> fans(Store store, int uid) {
        List<Integer> fans = new ArrayList<>();
        for (Store.User u : store.users.values()) {
            if (follows(store, u.uid).contains(uid)) {
                fans.add(u.uid);
            }
        }
        return fans;
    }

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        List<Map<String, Object>> greetings = store.list("greetings");
        for (String text : Arrays.asList("你好呀，很高兴认识你", "看了你的主页，想和你交个朋友", "嗨，一起聊聊吧")) {
            Map<String, Object> greeting = new LinkedHashMap<>();
            greeting.put("id", greetings.size() + 1);
            greeting.put("text", text);
            greetings.add(greeting);
        }

        server.route("user/home", req -> {
            Store.User owner = user(store, req.intParam("uid", 0));
            Store.User me = req.user();
            boolean herBlacklist = me != null && blacklist(store, owner.uid).contains(me.uid);
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("uid", owner.uid);
            user.put("user_id", owner.uid);
            user.put("username", owner.username);
            user.put("avatar", owner.avatar);
            user.put("signature", owner.sign);
            Map<String, Object> head = new LinkedHashMap<>();
            head.put("user", user);
            head.put("fans", fans(store, owner.uid).size());
            head.put("follows", follows(store, owner.uid).size());
            head.put("cover", owner.cover);
            head.put("hot", hotByGiver(store, owner, 1).values().stream().mapToInt(Integer::intValue).sum());
            Map<String, Object> ext = new LinkedHashMap<>();
            ext.put("is_user", 1);
            ext.put("user", user);
            ext.put("is_follow", me != null && follows(store, me.uid).contains(owner.uid) ? 1 : 0);
            ext.put("is_be_followed", me != null && follows(store, owner.uid).contains(me.uid) ? 1 : 0);
            ext.put("in_blacklist", me != null && blacklist(store, me.uid).contains(owner.uid) ? 1 : 0);
            ext.put("in_her_blacklist", herBlacklist ? 1 : 0);
            ext.put("home_page_privacy", new LinkedHashMap<>());
            ext.put("is_join_meet", store.map("meet_nicknames").containsKey(owner.uid) || DatingRoutes.member(store, owner.uid) ? 1 : 0);
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("url", "https://example.com/user/home?uid=" + owner.uid);
            share.put("pic", owner.avatar);
            ext.put("share", share);
            List<Map<String, Object>> heads = new ArrayList<>();
            List<Map<String, Object>> tabs = new ArrayList<>();
            if (herBlacklist) {
                Map<String, Object> noData = new LinkedHashMap<>();
                noData.put("type", 403);
                noData.put("text", "对方已将你拉黑，无法查看其主页");
                heads.add(module(140, noData));
            } else {
                tabs.add(tab(1, "动态"));
                tabs.add(tab(2, "相册"));
                tabs.add(tab(3, "资料"));
            }
            ext.put("tabs", tabs);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("top", new ArrayList<>(Arrays.asList(module(134, head))));
            data.put("head", heads);
            data.put("ext", ext);
            return data;
        });

        server.route("user/feed", req -> {
            Store.User owner = user(store, req.intParam("uid", 0));
            List<Map<String, Object>> all = new ArrayList<>();
            List<ForumRoutes.Thread> threads = store.list("forum.threads");
            for (int i = threads.size() - 1; i >= 0; i--) {
                ForumRoutes.Thread thread = threads.get(i);
                if (thread.authorid == owner.uid && ForumRoutes.visible(thread, req.user())) {
                    Map<String, Object> info = new LinkedHashMap<>();
                    info.put("tid", thread.tid);
                    info.put("title", thread.subject);
                    info.put("content", thread.content);
                    info.put("like_num", "0");
                    info.put("direct", "app21751://thread?tid=" + thread.tid);
                    Map<String, Object> dongtai = new LinkedHashMap<>();
                    dongtai.put("info", info);
                    all.add(module(138, dongtai));
                }
            }
            int page = Math.max(1, req.intParam("page", 1));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("feed", StubServer.page(all, page, 10));
            return data;
        });

        server.route("user/album", req -> store.<Integer, List<String>>map("albums")
                .getOrDefault(user(store, req.intParam("uid", 0)).uid, new ArrayList<>()));

        server.route("user/data-list", req -> {
            Store.User owner = user(store, req.intParam("uid", 0));
            List<Map<String, Object>> rows = new ArrayList<>();
            rows.add(row("用户名", owner.username));
            rows.add(row("UID", String.valueOf(owner.uid)));
            rows.add(row("签名", owner.sign));
            rows.add(row("粉丝", String.valueOf(fans(store, owner.uid).size())));
            return rows;
        });

        server.route("user/follow", req -> {
            Store.User me = req.requireUser();
            Store.User other = user(store, req.intParam("uid", 0));
            if (other == me) {
                throw new ApiError(SELF, "不能关注自己");
            }
            if (req.intParam("follow", 1) == 1) {
                if (blacklist(store, other.uid).contains(me.uid)) {
                    throw new ApiError(BLOCKED, "对方拒绝了你的关注");
                }
                follows(store, me.uid).add(other.uid);
            } else {
                follows(store, me.uid).remove(other.uid);
            }
            return null;
        });

        server.route("user/blacklist", req -> {
            Store.User me = req.requireUser();
            Store.User other = user(store, req.intParam("uid", 0));
            if (other == me) {
                throw new ApiError(SELF, "不能把自己加入黑名单");
            }
            if (req.intParam("action", 0) == 0) {
                blacklist(store, me.uid).add(other.uid);
                follows(store, me.uid).remove(other.uid);
                follows(store, other.uid).remove(me.uid);
            } else {
                blacklist(store, me.uid).remove(other.uid);
            }
            return null;
        });

        server.route("user/report", req -> {
            Store.User me = req.requireUser();
            Map<String, Object> report = new LinkedHashMap<>(req.params());
            report.put("reporter", me.uid);
            store.list("reports").add(report);
            return null;
        });

        server.route("user/update-cover", req -> {
            Store.User me = req.requireUser();
            int cover = req.intParam("cover", 0);
            if (cover < 1 || cover > 12) {
                throw new ApiError(BAD_VALUE, "背景图不存在");
            }
            me.cover = cover;
            return null;
        });

        server.route("user/update-info", req -> {
            Store.User me = req.requireUser();
            if (req.intParam("type", 0) == 1) {
                me.avatar = req.require("value");
                return null;
            }
            if (req.intParam("type", 0) != 3) {
                throw new ApiError(BAD_VALUE, "不支持修改该资料");
            }
            String value = req.param("value") == null ? "" : req.param("value");
            if (value.length() > 60) {
                throw new ApiError(BAD_VALUE, "签名不能超过60个字");
            }
            me.sign = value;
            return null;
        });

        server.route("user/friend-list", req -> {
            Store.User me = req.requireUser();
            List<Integer> uids = req.intParam("type", 1) == 1 ? new ArrayList<>(follows(store, me.uid)) : fans(store, me.uid);
            int page = Math.max(1, req.intParam("page", 1));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Integer uid : StubServer.page(uids, page, 10)) {
                Store.User u = store.users.get(uid);
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("uid", u.uid);
                item.put("username", u.username);
                item.put("avatar", u.avatar);
                item.put("sign", u.sign);
                item.put("is_follow", follows(store, me.uid).contains(u.uid) ? 1 : 0);
                list.add(item);
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("count", String.valueOf(uids.size()));
            data.put("list", list);
            return data;
        });

        server.route("gift/popularity-list", req ->
                popularity(store, user(store, req.intParam("uid", 0)), req.user(), req.intParam("type", 0)));

        server.route("pai/say-hi", req -> {
            Store.User me = req.requireUser();
            if (user(store, req.intParam("uid", 0)) == me) {
                throw new ApiError(SELF, "不能和自己打招呼");
            }
            return greetings;
        });

        server.route("pai/say-hello", req -> {
            Store.User me = req.requireUser();
            Store.User other = user(store, req.intParam("uid", 0));
            if (other == me) {
                throw new ApiError(SELF, "不能和自己打招呼");
            }
            if (blacklist(store, other.uid).contains(me.uid)) {
                throw new ApiError(BLOCKED, "对方拒绝接收你的消息");
            }
            int id = req.intParam("text_id", 0);
            if (id < 1 || id > greetings.size()) {
                throw new ApiError(BAD_VALUE, "招呼语不存在");
            }
            Map<String, Object> greet = new LinkedHashMap<>();
            greet.put("uid", me.uid);
            greet.put("to_uid", other.uid);
            greet.put("message", greetings.get(id - 1).get("text"));
            greet.put("time", System.currentTimeMillis());
            store.list("greets").add(greet);
            return greet;
        });
    }

    /**
     * The popularity each giver gave the owner (each gift's hot times its number) among the gifts received:
     * type 0 within the last 7 days, 1 all of them.
     */
    private static Map<String, Integer> hotByGiver(Store store, Store.User owner, int type) throws ApiError {
        long since = type == 0 ? System.currentTimeMillis() - 7L * 24 * 3600 * 1000 : 0;
        Map<String, Integer> hotByGiver = new LinkedHashMap<>();
        for (Map<String, Object> record : WalletRoutes.wallet(store, owner.uid).gifts) {
            if ((Integer) record.get("kind") != 0) {
                continue;
            }
            try {
                if (new SimpleDateFormat("yyyy-MM-dd HH:mm").parse((String) record.get("time")).getTime() < since) {
                    continue;
                }
            } catch (ParseException e) {
                throw new ApiError(BAD_VALUE, "礼物记录的时间有误");
            }
            int hot = 0;
            for (Map<String, Object> gift : WalletRoutes.gifts(store).values()) {
                if (gift.get("name").equals(record.get("name"))) {
                    hot = (Integer) gift.get("hot") * (Integer) record.get("num");
                }
            }
            hotByGiver.merge((String) record.get("username"), hot, Integer::sum);
        }
        return hotByGiver;
    }

    /** Who gave the owner the most popularity (see {@link #hotByGiver}), and the signed-in user's place among them. */
    private static Map<String, Object> popularity(Store store, Store.User owner, Store.User me, int type) throws ApiError {
        Map<String, Integer> hotByGiver = hotByGiver(store, owner, type);
        List<Map<String, Object>> list = new ArrayList<>();
        hotByGiver.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            Store.User giver = store.userByName(e.getKey());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("uid", giver == null ? 0 : giver.uid);
            item.put("username", e.getKey());
            item.put("avatar", giver == null ? "" : giver.avatar);
            item.put("hot", e.getValue());
            list.add(item);
        });
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", list);
        data.put("url", "https://example.com/gift/popularity-rules");
        Map<String, Object> mine = new LinkedHashMap<>();
        if (me == null) {
            mine.put("content", "登录后为TA助力");
        } else {
            int rank = list.stream().map(item -> item.get("username")).collect(Collectors.toList()).indexOf(me.username);
            mine.put("num", rank < 0 ? "未上榜" : "第" + (rank + 1) + "名");
            mine.put("avatar", me.avatar);
            mine.put("content", "已为TA贡献" + hotByGiver.getOrDefault(me.username, 0) + "人气");
            mine.put("vip", DatingRoutes.member(store, me.uid) ? 1 : 0);
        }
        data.put("mine", mine);
        return data;
    }

    private static Map<String, Object> module(int type, Object data) {
        Map<String, Object> module = new LinkedHashMap<>();
        module.put("type", type);
        module.put("data", data);
        return module;
    }

    private static Map<String, Object> row(String name, String value) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("name", name);
        row.put("value", value);
        return row;
    }

    private static Map<String, Object> tab(int type, String text) {
        Map<String, Object> tab = new LinkedHashMap<>();
        tab.put("type", type);
        tab.put("text", text);
        return tab;
    }
}
