package stubserver;

/** The site's base settings. */
public class SettingRoutes implements Routes {
    @Override
    public void register(StubServer server) {
        server.route("site/base-setting", req -> server.store().settings);
    }
}
