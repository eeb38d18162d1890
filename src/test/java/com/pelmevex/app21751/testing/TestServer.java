package com.pelmevex.app21751.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.pelmevex.app21751.base.retrofit.HostManager;
import com.pelmevex.app21751.entity.UsersEntity;

import org.junit.rules.ExternalResource;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import lib.app.core.util.SettingManager;
import lib.base.core.callback.JsonCallback;
import lib.common.account.session.UserSession;
import stubserver.StubServer;
import stubserver.Store;

/**
 * The server stand-in for a test class: {@code @ClassRule public static TestServer server = new TestServer();}
 * starts it on a free loopback port before the app starts and points the app at it.
 */
public class TestServer extends ExternalResource {
    private static final AtomicInteger users = new AtomicInteger();
    /** The running server's data, which its threads change while holding it. */
    private static Object serverData = TestServer.class;
    private StubServer server;

    @Override
    protected void before() throws Throwable {
        // The app's bus (EventBus.getDefault()) is a static that Robolectric keeps from class to class, with earlier
        // classes' screens still on it: a new bus, so they don't answer this class's events with requests or layouts.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        server = new StubServer().start(0);
        serverData = server.store();
        HostManager.setHost(server.url());
    }

    @Override
    protected void after() {
        server.stop();
    }

    public StubServer get() {
        return server;
    }

    public Store store() {
        return server.store();
    }

    /** A new user on the server, with the password "secret". */
    public Store.User newUser() {
        return store().addUser("user" + users.incrementAndGet(), "secret");
    }

    /** Puts a base setting on the server and fetches the settings again until the app has it. */
    public void setting(String key, Object value, BooleanSupplier seen) {
        store().settings.put(key, value);
        SettingManager.getInstance().refresh();
        waitFor(() -> SettingManager.getInstance().getBaseSettingData() != null && seen.getAsBoolean());
    }

    /** A new user, signed in through the app's own login (UserSession.login). */
    public Store.User signIn() {
        Store.User user = newUser();
        AtomicReference<UsersEntity> answer = new AtomicReference<>();
        UserSession.getInstance().login(user.username, user.password, new JsonCallback<UsersEntity>() {
            @Override
            public void onSuccess(UsersEntity response) {
                answer.set(response);
            }
        });
        waitFor(() -> answer.get() != null);
        assertEquals(0, answer.get().getRet());
        return user;
    }

    /** Runs the main looper until the condition holds: answers arrive on other threads, callbacks on the main looper. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!holds(condition) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("timed out", holds(condition));
    }

    /** Conditions may read the server's data: not while a request changes it. */
    private static boolean holds(BooleanSupplier condition) {
        synchronized (serverData) {
            return condition.getAsBoolean();
        }
    }
}
