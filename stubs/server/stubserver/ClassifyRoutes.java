/*
 * Serves classified-post routes from lists and maps in the shared Store, seeding two top-level
 * categories (one with two children), two groups under the jobs category and two pin places, but
 * only when no category exists yet. New ids are the list size plus one. Searches keep showing
 * posts whose category is the asked one or any descendant, found by walking parent links in
 * within. Results are sorted pinned first, then by latest refresh, in pages of 20. Publishing
 * builds the title from the category's titleFields joined by sep. Each user gets three refreshes
 * in total, counted in classify_refreshes.
 */
package stubserver;

import static stubserver.StubServer.map;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/** Classified posts: categories, their identities (groups), searching, a post's page, my posts, refreshing and pinning. */
public class ClassifyRoutes {
    public static final int NO_SUCH_POST = 1401;
    public static final int NOT_OWNER = 1402;
    public static final int NOT_SHOWING = 1403;
    public static final int NO_REFRESH_LEFT = 1404;
    public static final int NO_SUCH_PLACE = 1405;
    public static final int SHOWING = 2;
    private static final int PAGE = 20;
    private static final int FREE_REFRESHES = 3;

    public static class Category {
        public int id;
        public int parent;
        public String name;
        public String logo = "";
        /** 2: posts can be published in it. */
        public int allowLink = 2;
        public boolean open = true;
        /** Posts one user may have in it. */
        public int limit = 5;
        /** The publish form's fields, id to name; a post's title is the values of titleFields joined by sep. */
        public Map<String, String> fields = new LinkedHashMap<>();
        public List<String> titleFields = new ArrayList<>();
        public String sep = " ";
        public String notice = "";
    }

    public static class Group {
        public int id;
        public int categoryId;
        public String name;
        public String direct = "";
    }

    public static class Post {
        public int infoId;
        public int categoryId;
        public int groupId;
        public int uid;
        public String title;
        public String price = "";
        public String address = "";
        public List<String> tags = new ArrayList<>();
        public List<String> images = new ArrayList<>();
        /** The form's values, field id to value. */
        public Map<String, String> values = new LinkedHashMap<>();
        /** 1 under review, 2 showing, 3 unpaid, 4 expired. */
        public int state = SHOWING;
        /** The place it is pinned in, 0 none. */
        public int top;
        public long refreshed = System.currentTimeMillis();
        public int done;
    }

    private Store store;
    private String host;

    /** The classified data of a server's store, for tests that set up categories, groups and posts. */
    public static ClassifyRoutes of(Store store) {
        ClassifyRoutes routes = new ClassifyRoutes();
        routes.store = store;
        return routes;
    }

    public List<Category> categories() {
        return store.list("classify_categories");
    }

    public List<Group> groups() {
        return store.list("classify_groups");
    }

    public List<Post> posts() {
        return store.list("classify_posts");
    }

    /** The places a post can be pinned in: id to name. */
    public Map<Integer, String> places() {
        return store.map("classify_places");
    }

    public Category addCategory(int parent, String name) {
        Category category = new Category();
        category.id = store.list("classify_categories").size() + 1;
        category.parent = parent;
        category.name = name;
        categories().add(category);
        return category;
    }

    public Group addGroup(int categoryId, String name, String direct) {
        Group group = new Group();
        group.id = groups().size() + 1;
        group.categoryId = categoryId;
        group.name = name;
        group.direct = direct;
        groups().add(group);
        return group;
    }

    public Post addPost(int categoryId, int uid, String title, String price) {
        Post post = new Post();
        post.infoId = posts().size() + 1;
        post.categoryId = categoryId;
        post.uid = uid;
        post.title = title;
        post.price = price;
        posts().add(post);
        return post;
    }

    public Post post(int infoId) {
        for (Post post : posts()) {
            if (post.infoId == infoId) {
                return post;
            }
        }
        return null;
    }

    void registerOn(StubServer server) {
        seed();
        server.route("classify/all-category", req ->
                categories(c -> c.parent == 0).stream().map(this::categoryRow).collect(Collectors.toList()));

        server.route("classify/search-categories", req -> {
            int parent = req.intParam("category_id", 0);
            String kw = req.param("kw");
            List<Map<String, Object>> found = new ArrayList<>();
            int total = 0;
            for (Category category : categories(c -> c.parent == parent)) {
                int count = searchPosts(category.id, kw).size();
                if (count > 0) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", category.id);
                    row.put("name", category.name);
                    row.put("total", count);
                    row.put("hasChildren", !categories(c -> c.parent == category.id).isEmpty());
                    found.add(row);
                    total += count;
                }
            }
            return map("categories", found, "total", total);
        });

        server.route("classify/search-posts", req -> {
            host = server.url();
            List<Post> found = searchPosts(req.intParam("category_id", 0), req.param("kw"));
            int page = req.intParam("page", 1);
            return found.stream().skip((long) (page - 1) * PAGE).limit(PAGE).map(this::postRow).collect(Collectors.toList());
        });

        server.route("classify/detail", req -> {
            Post post = post(req.intParam("id", 0));
            if (post == null) {
                return StubServer.html("信息不存在", "<p>信息不存在</p>");
            }
            Category category = category(post.categoryId);
            StringBuilder body = new StringBuilder("<p>价格：" + StubServer.escape(post.price) + "</p><p>地址："
                    + StubServer.escape(post.address) + "</p>");
            post.values.forEach((id, value) -> body.append("<p>").append(StubServer.escape(category.fields.getOrDefault(id, id)))
                    .append("：").append(StubServer.escape(value)).append("</p>"));
            return StubServer.html(post.title, body.toString());
        });

        server.route("classify/publish-limit", req -> {
            Store.User me = req.requireUser();
            Category category = category(req.intParam("category_id", 0));
            long mine = posts().stream().filter(p -> p.uid == me.uid && p.categoryId == category.id).count();
            return map("open_category_status", category.open ? 1 : 0,
                    "open_category_text", category.open ? "" : "「" + category.name + "」暂停发布",
                    "overate_status", mine >= category.limit ? 1 : 0,
                    "overate_text", mine >= category.limit ? "你在「" + category.name + "」最多发布" + category.limit + "条信息" : "");
        });

        server.route("classify/group-info", req -> {
            int categoryId = req.intParam("category_id", 0);
            return groups().stream().filter(g -> g.categoryId == categoryId).map(this::groupRow).collect(Collectors.toList());
        });

        server.route("classify/group-published", req -> {
            Store.User me = req.requireUser();
            int categoryId = req.intParam("category_id", 0);
            Group group = group(categoryId, req.intParam("group_id", 0));
            long published = posts().stream().filter(p -> p.uid == me.uid && p.categoryId == categoryId && p.groupId == group.id).count();
            return map("group", groupRow(group), "next", published);
        });

        server.route("classify/publish-form", req -> {
            Category category = category(req.intParam("category_id", 0));
            group(category.id, req.intParam("group_id", 0));
            List<Map<String, Object>> fields = new ArrayList<>();
            category.fields.forEach((id, name) -> fields.add(map("id", id, "name", name)));
            return map("fields_info", fields, "params", map("category_name", category.name, "publish_cost", 0,
                    "title", map("field_ids", category.titleFields, "sep", category.sep)), "publish_notice", map("notice", category.notice));
        });

        server.route("classify/publish", req -> {
            Store.User me = req.requireUser();
            Category category = category(req.intParam("category_id", 0));
            Group group = group(category.id, req.intParam("group_id", 0));
            Map<String, String> values = new LinkedHashMap<>();
            for (Object field : JSON.parseArray(req.require("fields"))) {
                JSONObject entry = (JSONObject) field;
                String value = entry.getString("value");
                if (category.fields.containsKey(entry.getString("field_id")) && value != null && !value.trim().isEmpty()) {
                    values.put(entry.getString("field_id"), value.trim());
                }
            }
            if (values.isEmpty()) {
                throw new ApiError(ApiError.MISSING_FIELD, "请填写发布内容");
            }
            boolean first = posts().stream().noneMatch(p -> p.uid == me.uid);
            Post post = addPost(category.id, me.uid, category.titleFields.stream().filter(values::containsKey)
                    .map(values::get).collect(Collectors.joining(category.sep)), "");
            post.groupId = group.id;
            post.values = values;
            return map("info_id", post.infoId, "need_check", post.state == SHOWING ? 0 : 1, "get_new_refresh", first ? FREE_REFRESHES : 0);
        });

        server.route("classify/my-list", req -> {
            host = server.url();
            Store.User me = req.requireUser();
            int state = req.intParam("state", SHOWING);
            int page = req.intParam("page", 1);
            List<Post> mine = posts().stream().filter(p -> p.uid == me.uid).collect(Collectors.toList());
            List<Map<String, Object>> list = mine.stream().filter(p -> p.state == state).sorted(this::byPlace)
                    .skip((long) (page - 1) * PAGE).limit(PAGE).map(this::postRow).collect(Collectors.toList());
            return map("list", list, "count", map("pending", count(mine, 1), "alive", count(mine, 2),
                    "waitPay", count(mine, 3), "outdate", count(mine, 4)));
        });

        server.route("classify/refresh", req -> {
            Store.User me = req.requireUser();
            Post post = myShowingPost(req, me);
            Map<Integer, Integer> used = store.map("classify_refreshes");
            int left = FREE_REFRESHES - used.getOrDefault(me.uid, 0);
            if (left <= 0) {
                throw new ApiError(NO_REFRESH_LEFT, "刷新次数已用完");
            }
            used.put(me.uid, used.getOrDefault(me.uid, 0) + 1);
            post.refreshed = System.currentTimeMillis();
            return map("left", left - 1);
        });

        server.route("classify/top-locations", req -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            places().forEach((id, name) -> rows.add(map("id", id, "name", name)));
            return rows;
        });

        server.route("classify/set-top", req -> {
            Store.User me = req.requireUser();
            Post post = myShowingPost(req, me);
            int place = req.intParam("location", 0);
            if (!places().containsKey(place)) {
                throw new ApiError(NO_SUCH_PLACE, "没有这个置顶位置");
            }
            post.top = place;
            return null;
        });
    }

    private void seed() {
        if (!categories().isEmpty()) {
            return;
        }
        Category used = addCategory(0, "二手");
        addCategory(used.id, "二手手机");
        addCategory(used.id, "二手家电");
        Category jobs = addCategory(0, "招聘");
        jobs.fields.put("1", "职位");
        jobs.fields.put("2", "薪资");
        jobs.fields.put("3", "工作地点");
        jobs.titleFields.addAll(List.of("3", "1"));
        jobs.sep = "·";
        jobs.notice = "请如实填写招聘信息，虚假信息将被删除";
        addGroup(jobs.id, "个人求职", "");
        addGroup(jobs.id, "企业招聘", "");
        places().put(1, "首页置顶");
        places().put(2, "分类置顶");
    }

    private List<Category> categories(Predicate<Category> filter) {
        return categories().stream().filter(filter).collect(Collectors.toList());
    }

    private Category category(int id) throws ApiError {
        for (Category category : categories()) {
            if (category.id == id) {
                return category;
            }
        }
        throw new ApiError(ApiError.MISSING_FIELD, "没有这个分类");
    }

    private Group group(int categoryId, int groupId) throws ApiError {
        return groups().stream().filter(g -> g.id == groupId && g.categoryId == categoryId).findFirst()
                .orElseThrow(() -> new ApiError(ApiError.MISSING_FIELD, "没有这个身份"));
    }

    /** The category and all below it. */
    private boolean within(int categoryId, int root) {
        for (int id = categoryId; id != 0; ) {
            if (id == root) {
                return true;
            }
            final int current = id;
            id = categories().stream().filter(c -> c.id == current).map(c -> c.parent).findFirst().orElse(0);
        }
        return root == 0;
    }

    /** Showing posts in the category (0: all) whose title holds kw, pinned ones first, then the latest refreshed. */
    private List<Post> searchPosts(int categoryId, String kw) {
        return posts().stream().filter(p -> p.state == SHOWING && within(p.categoryId, categoryId)
                && (kw == null || p.title.contains(kw))).sorted(this::byPlace).collect(Collectors.toList());
    }

    private int byPlace(Post a, Post b) {
        if ((a.top > 0) != (b.top > 0)) {
            return a.top > 0 ? -1 : 1;
        }
        return Long.compare(b.refreshed, a.refreshed);
    }

    private Post myShowingPost(Req req, Store.User me) throws ApiError {
        Post post = post(req.intParam("info_id", 0));
        if (post == null) {
            throw new ApiError(NO_SUCH_POST, "信息不存在");
        }
        if (post.uid != me.uid) {
            throw new ApiError(NOT_OWNER, "只能管理自己的信息");
        }
        if (post.state != SHOWING) {
            throw new ApiError(NOT_SHOWING, "信息未在显示中");
        }
        return post;
    }

    private static long count(List<Post> posts, int state) {
        return posts.stream().filter(p -> p.state == state).count();
    }

    private Map<String, Object> categoryRow(Category category) {
        return map("id", "" + category.id, "name", category.name, "logo", category.logo, "allow_link", category.allowLink,
                "children", categories(c -> c.parent == category.id).stream().map(this::categoryRow).collect(Collectors.toList()));
    }

    private Map<String, Object> groupRow(Group group) {
        return map("group_id", group.id, "group_name", group.name, "direct", group.direct,
                "id_in_category", group.id, "name_in_category", group.name);
    }

    private Map<String, Object> postRow(Post post) {
        Category category = categories().stream().filter(c -> c.id == post.categoryId).findFirst().orElse(null);
        String link = host + "classify/detail?id=" + post.infoId;
        List<Map<String, Object>> images = post.images.stream().map(url -> map("url", url)).collect(Collectors.toList());
        return map("info_id", post.infoId, "title", post.title, "cover", post.images.isEmpty() ? "" : post.images.get(0),
                "direct", link, "link", link, "top_effective", post.top > 0, "operate_time", "刚刚", "done", post.done,
                "category", map("name", category == null ? "" : category.name),
                "varInList", map("title", map("name", "标题", "val", post.title), "price", map("name", "价格", "val", post.price),
                        "address", map("name", "地址", "val", post.address), "tags", map("name", "标签", "val", post.tags),
                        "images", map("name", "图片", "val", images)));
    }

}
