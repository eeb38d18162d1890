package stubserver;

/** The misc area's paths: classified posts, weather, the news feed and the column tab. */
public class MiscRoutes implements Routes {
    @Override
    public void register(StubServer server) {
        ClassifyRoutes.of(server.store()).registerOn(server);
        WeatherRoutes.of(server.store()).registerOn(server);
        NewsFeedRoutes.of(server.store()).registerOn(server);
        ColumnRoutes.of(server.store()).registerOn(server);
    }
}
