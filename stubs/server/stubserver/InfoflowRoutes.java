package stubserver;

import static stubserver.StubServer.map;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.function.IntFunction;

/**
 * The module feeds: the Discover tab's modules (module/discover) and a paged module feed
 * (module/data), holding a module of every type that has an adapter; the moment cards in them (the moments
 * of {@link PaiRoutes#moments}) can be deleted by their author and their authors blocked.
 */
public class InfoflowRoutes implements Routes {

    public static final int PAGE_SIZE = 10;
    public static final String WEB = "https://info.example/";

    /** Table: who blocked whom (uid to the uids blocked). */
    public static final String BLOCKS = "module_blocks";

    @Override
    public void register(StubServer server) {
        Store store = server.store();
        Store.User author = store.users.get((Integer) store.settings.get("admin_uid"));
        PaiRoutes.addMoment(store, author, 0, "今天的晚霞很好看");
        PaiRoutes.addMoment(store, author, 0, "周末一起去爬山吗");

        server.route("module/discover", req -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("head", head());
            data.put("feed", feed(store, req.user()));
            return data;
        });

        server.route("module/data", req -> {
            int page = req.intParam("page", 1);
            List<Map<String, Object>> feed = feed(store, req.user());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("head", page == 1 ? head() : new ArrayList<>());
            data.put("feed", StubServer.page(feed, page, PAGE_SIZE));
            data.put("cursor", page);
            return data;
        });

        server.route("module/pai-delete", req -> {
            Store.User me = req.requireUser();
            int id = req.intParam("id", 0);
            PaiRoutes.Moment moment = PaiRoutes.moment(store, id);
            if (moment.uid != me.uid) {
                throw new ApiError(2, "只能删除自己的动态");
            }
            PaiRoutes.moments(store).remove(moment);
            return null;
        });

        server.route("module/block-user", req -> {
            Store.User me = req.requireUser();
            int uid = req.intParam("uid", 0);
            if (uid == me.uid || !store.users.containsKey(uid)) {
                throw new ApiError(2, "不能屏蔽该用户");
            }
            Map<Integer, Set<Integer>> blocks = store.map(BLOCKS);
            blocks.computeIfAbsent(me.uid, k -> new TreeSet<>()).add(uid);
            return null;
        });
    }

    static List<Map<String, Object>> head() {
        List<Map<String, Object>> head = new ArrayList<>();
        head.add(module(2101, 0, titled("导航", map("item_per_row", 4, "items", items(4, i -> map("title", "导航" + i, "icon", WEB + "nav" + i + ".png", "direct", WEB + "nav/" + i, "need_login", 0))))));
        head.add(module(2103, 3, titled("焦点", map("style", 1, "items", items(3, i -> map("icon", WEB + "focus" + i + ".png", "title", "焦点" + i, "direct", WEB + "focus/" + i, "need_login", 0))))));
        head.add(module(101, 3, map("type", 1, "items", items(2, i -> map("id", 900 + i, "title", "广告" + i, "image", WEB + "ad" + i + ".png", "direct", WEB + "ad/" + i, "need_login", 0, "advert_show", 1)))));
        head.add(module(101, 3, map("type", 2, "items", items(2, i -> map("id", 910 + i, "title", "动态广告" + i, "image", WEB + "pad" + i + ".png", "direct", WEB + "pad/" + i, "need_login", 0, "advert_show", 1)))));
        head.add(module(201, 3, titled("入口", map("item_per_row", 4, "row_num", 1, "show_slider", 1, "icon_style", 1, "items", items(6, i -> map("title", "入口" + i, "icon", WEB + "icon" + i + ".png", "direct", WEB + "entrance/" + i, "need_login", 0))))));
        head.add(module(205, 3, map("items", items(3, i -> map("title", "文字入口" + i, "direct", WEB + "text/" + i, "need_login", 0)))));
        head.add(module(207, 3, map("city", "杭州", "tips", "晴 18℃", "weather_type", 1, "icon", WEB + "sun.png", "direct", WEB + "weather")));
        return head;
    }

    static List<Map<String, Object>> feed(Store store, Store.User me) {
        List<Map<String, Object>> feed = new ArrayList<>();
        feed.add(module(2104, 3, titled("限时抢购", map("end_time", System.currentTimeMillis() / 1000 + 3600, "items", items(4, i -> map("title", "商品" + i, "icon", WEB + "goods" + i + ".png", "subscript", i, "subscript_icon", WEB + "tag.png", "subscript_content", "150", "direct", WEB + "sale/" + i, "need_login", 0))))));
        feed.add(module(2106, 3, titled("热门", map("item_per_row", 4, "items", items(4, i -> map("id", 60 + i, "title", "热门栏目标题" + i, "desc", "说明" + i, "direct", WEB + "grid/" + i, "need_login", i == 3 ? 1 : 0))))));
        feed.add(module(111, 1, article(1, "只有文字的资讯", 0)));
        feed.add(module(112, 1, article(2, "一张图的资讯", 1)));
        feed.add(module(113, 3, article(3, "三张图的资讯", 3)));
        feed.add(module(109, 1, article(4, "左图资讯", 1)));
        feed.add(module(114, 3, article(5, "横幅", 1)));
        Map<String, Object> special = titled("专题", map("title_tag_text", "专题", "title_tag_color", "#FF5964", "need_login", 0, "items", items(1, i -> module(111, 1, article(70 + i, "专题里的资讯", 0)))));
        special.put("id", 7);
        feed.add(module(115, 3, special));
        feed.add(module(204, 3, titled("卡片", map("items", items(3, i -> map("title", "卡片" + i, "desc", "卡片说明", "image", WEB + "card" + i + ".png", "direct", WEB + "card/" + i, "need_login", 0))))));
        feed.add(module(211, 3, titled("达人", map("direct", WEB + "masters", "items", items(3, i -> map("user_id", i, "username", "达人" + i, "avatar", WEB + "a" + i + ".png", "desc", "达人介绍", "direct", WEB + "user/" + i, "need_login", 0))))));
        feed.add(module(212, 3, titled("话题", map("direct", WEB + "topics", "show_layer", 0, "items", items(3, i -> map("id", i, "name", "话题" + i, "icon", WEB + "t" + i + ".png", "desc", "话题介绍", "direct", WEB + "topic/" + i))))));
        feed.add(module(213, 3, titled("热门动态", map("direct", WEB + "pai", "items", items(3, i -> map("id", i, "image", WEB + "p" + i + ".png", "content", "热门动态" + i, "direct", WEB + "pai/" + i))))));
        feed.add(module(215, 3, titled("好物", map("direct", WEB + "goods", "items", items(3, i -> map("title", "好物" + i, "image", WEB + "g" + i + ".png", "price", "¥" + (10 * i), "direct", WEB + "goods/" + i, "need_login", 0))))));
        feed.add(module(216, 3, titled("任务", map("direct", WEB + "tasks", "items", items(3, i -> map("task_id", 80 + i, "title", "任务" + i, "image", WEB + "task" + i + ".png", "direct", WEB + "task/" + i, "need_login", 1))))));
        feed.add(module(218, 3, titled("交友", map("direct", WEB + "friends", "items", items(3, i -> map("user_id", 30 + i, "username", "朋友" + i, "avatar", WEB + "f" + i + ".png", "desc", "交友宣言", "direct", WEB + "user/" + (30 + i), "need_login", 0))))));
        feed.add(module(219, 3, titled("热门视频", map("direct", WEB + "videos", "items", items(3, i -> map("sid", 40 + i, "content", "视频" + i, "cover", WEB + "v" + i + ".png", "like_num", 10 * i, "direct", WEB + "video/" + i))))));
        for (int type : new int[]{2102, 2105, 2041, 2042, 122, 202, 203, 206, 210, 214, 217}) {
            feed.add(module(type, 3, links(type)));
        }
        Map<String, Object> grid = links(2201);
        grid.put("style", 1);
        feed.add(module(2201, 3, grid));
        Map<String, Object> list = links(2201);
        list.put("style", 2);
        feed.add(module(2201, 3, list));
        feed.add(module(2202, 3, titled("新闻", map("items", items(2, i -> map("id", "n" + i, "title", "新闻" + i, "source", "来源" + i, "images", items(1, j -> WEB + "n" + i + ".png"), "detailUrl", WEB + "news/" + i))))));
        feed.add(module(501, 3, map("placement_type", "feed", "android_ad_id", "1")));
        feed.add(module(503, 3, map("ad_id", 5, "name", "屏幕广告", "desc", "广告说明", "direct", WEB + "screen-ad", "attach", items(1, i -> map("url", WEB + "screen.png")))));
        feed.add(module(116, 3, map("id", 8, "show", 2, "items", items(3, i -> module(110, 1, article(90 + i, "置顶帖" + i, 0))))));
        Set<Integer> blocked = me == null ? new TreeSet<>() : store.<Integer, Set<Integer>>map(BLOCKS).getOrDefault(me.uid, new TreeSet<>());
        for (PaiRoutes.Moment moment : PaiRoutes.moments(store)) {
            if (!blocked.contains(moment.uid)) {
                feed.add(module(121, 3, PaiRoutes.momentJson(store, moment, me)));
            }
        }
        return feed;
    }

    static Map<String, Object> module(int type, int line, Object data) {
        return map("type", type, "line", line, "data", data);
    }

    static Map<String, Object> article(int id, String title, int images) {
        return map("id", id, "title", title, "desc", "资讯来源", "images", items(images, i -> WEB + "article" + id + "_" + i + ".png"),
                "direct", WEB + "article/" + id, "need_login", 0, "advert_id", 0);
    }

    /** A titled module of three link items. */
    static Map<String, Object> links(int type) {
        return titled("模块" + type, map("items", items(3, i -> map("id", type * 10 + i, "title", "条目" + i, "desc", "条目说明",
                "images", items(1, j -> WEB + type + "_" + i + ".png"), "direct", WEB + type + "/" + i, "need_login", 0))));
    }

    static Map<String, Object> titled(String title, Map<String, Object> data) {
        data.put("title", title);
        data.put("show_title", 1);
        data.put("desc_status", 1);
        data.put("desc_content", "更多");
        data.put("desc_direct", WEB + "more/" + title);
        return data;
    }

    static <T> List<T> items(int count, IntFunction<T> item) {
        List<T> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(item.apply(i));
        }
        return list;
    }

}
