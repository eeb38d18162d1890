package stubserver;

import java.util.Map;

/** The column tabs: what each tab's column shows (novels, short videos or a web page). */
public class ColumnRoutes {
    public static final int NO_SUCH_COLUMN = 1701;

    private Store store;

    public static ColumnRoutes of(Store store) {
        ColumnRoutes routes = new ColumnRoutes();
        routes.store = store;
        return routes;
    }

    /** Tab id to its column's ext: target_id (1 novels, 2 or 3 videos, other web), content_type, link, title. */
    public Map<Integer, Map<String, Object>> columns() {
        return store.map("columns");
    }

    public void setColumn(int tabId, int targetId, int contentType, String link, String title) {
        columns().put(tabId, StubServer.map("target_id", targetId, "content_type", contentType, "link", link, "title", title));
    }

    void registerOn(StubServer server) {
        if (columns().isEmpty()) {
            setColumn(1, 1, 1, "", "小说");
        }
        server.route("column/content", req -> {
            Map<String, Object> ext = columns().get(req.intParam("tab_id", 0));
            if (ext == null) {
                throw new ApiError(NO_SUCH_COLUMN, "栏目不存在");
            }
            return StubServer.map("ext", ext, "cursor", 0);
        });
    }
}
