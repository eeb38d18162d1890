package stubserver;

/** The paths of one area: {@code server.route("area/action", req -> ...)} for each. */
public interface Routes {
    void register(StubServer server);
}
