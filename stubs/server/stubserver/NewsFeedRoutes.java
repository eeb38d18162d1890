package stubserver;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * The news feed (its provider can't be had): access tokens that expire, pages of news asked for with a live
 * token, and the show pings of promoted items.
 */
public class NewsFeedRoutes {
    public static final int BAD_TOKEN = 1601;
    /** How long a token lives, in seconds. */
    public static final long TOKEN_LIFE = 7200;

    public static class News {
        public String id;
        public String title;
        public String source = "新闻网";
        public int readCounts;
        public List<String> images = new ArrayList<>();
        /** Promoted: the feed asks the app to ping these when it shows the item. */
        public boolean promoted;
    }

    private Store store;
    private StubServer server;

    public static NewsFeedRoutes of(Store store) {
        NewsFeedRoutes routes = new NewsFeedRoutes();
        routes.store = store;
        return routes;
    }

    /** Token to the second it expires. */
    public Map<String, Long> tokens() {
        return store.map("news_tokens");
    }

    public List<News> news() {
        return store.list("news");
    }

    public News addNews(String title, int images, boolean promoted) {
        News news = new News();
        news.id = "n" + (news().size() + 1);
        news.title = title;
        news.readCounts = news().size() * 7;
        for (int i = 0; i < images; i++) {
            news.images.add("http://127.0.0.1:9/img/" + news.id + "-" + i + ".png");
        }
        news.promoted = promoted;
        news().add(news);
        return news;
    }

    void registerOn(StubServer server) {
        this.server = server;
        if (news().isEmpty()) {
            for (int i = 1; i <= 25; i++) {
                addNews("今日新闻 " + i, i % 4, i % 5 == 0);
            }
        }
        server.route("infoflow/access-token", req -> {
            String token = UUID.randomUUID().toString();
            long expire = System.currentTimeMillis() / 1000 + TOKEN_LIFE;
            tokens().put(token, expire);
            return StubServer.map("token", token, "expire", expire);
        });
        server.route("infoflow/feed", req -> {
            Long expire = tokens().get(req.param("access_token"));
            if (expire == null || expire * 1000 <= System.currentTimeMillis()) {
                // The news tab reads any answer but a 200 as failed.
                throw new ApiError(BAD_TOKEN, "access token invalid or expired", 401);
            }
            JSONObject parameter = req.json();
            int page = Math.max(1, parameter.getIntValue("page"));
            int size = parameter.getIntValue("size") > 0 ? parameter.getIntValue("size") : 10;
            List<Map<String, Object>> items = new ArrayList<>();
            for (News news : StubServer.page(news(), page, size)) {
                items.add(row(news));
            }
            return StubServer.map("type", "news", "items", items);
        });
        server.route("infoflow/show-dc", req -> null);
    }

    private Map<String, Object> row(News news) {
        List<String> showDc = new ArrayList<>();
        if (news.promoted) {
            showDc.add(server.url() + "infoflow/show-dc?id=" + news.id);
        }
        return StubServer.map("id", news.id, "title", news.title, "readCounts", news.readCounts, "brief", "",
                "source", news.source, "detailUrl", server.url() + "infoflow/detail?id=" + news.id, "images", news.images,
                "showDc", showDc);
    }
}
