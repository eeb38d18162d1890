package streaming;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.URI;

import pusher.StreamingSessionHandler;

/**
 * Stand-in for the live streaming SDK's streamer. Camera capture and encoding can't run here: it opens a plain
 * connection to the push address's host and port, reports the start (or a start timeout), a lost connection
 * (the session handler may restart it) and the stop, all on the main thread; camera, mirror and audio mixing
 * are kept as state.
 */
public final class LiveStreamer {
    public static final int START_TIMEOUT_MS = 3000;

    /** Told when the push connection is up. */
    public interface StateListener {
        void onStreaming();
    }

    private static StreamingSessionHandler sessionHandler;
    private static TimeoutCallback timeoutCallback;
    private static StateListener stateListener;
    private static String pushUrl;
    private static Socket socket;
    private static int restarts;
    private static boolean frontCamera = true;
    private static boolean mirror;
    private static String audioMixing;

    private LiveStreamer() {
    }

    public static synchronized void setStreamingSessionHandler(StreamingSessionHandler handler) {
        sessionHandler = handler;
    }

    public static synchronized void setTimeoutCallback(TimeoutCallback callback) {
        timeoutCallback = callback;
    }

    /** Connects to the push address; the listener hears of the start, the timeout callback of a failure. */
    public static synchronized void startStreaming(String url, StateListener listener) {
        close();
        pushUrl = url;
        stateListener = listener;
        connect(url);
    }

    /** Connects again to the last push address; false when there is none. */
    public static synchronized boolean restartStreaming() {
        if (pushUrl == null) {
            return false;
        }
        close();
        connect(pushUrl);
        return true;
    }

    public static synchronized boolean stopStreaming() {
        boolean wasOpen = socket != null;
        close();
        pushUrl = null;
        return wasOpen;
    }

    public static synchronized boolean isStreaming() {
        return socket != null;
    }

    public static synchronized void switchCamera() {
        frontCamera = !frontCamera;
    }

    public static synchronized void setMirror(boolean on) {
        mirror = on;
    }

    public static synchronized boolean isMirror() {
        return mirror;
    }

    public static synchronized boolean startAudioMixing(String path) {
        if (path == null || path.isEmpty()) {
            return false;
        }
        audioMixing = path;
        return true;
    }

    /** False when no music was being mixed in. */
    public static synchronized boolean stopAudioMixing() {
        boolean wasMixing = audioMixing != null;
        audioMixing = null;
        return wasMixing;
    }

    private static void connect(String url) {
        new Thread(() -> {
            Socket opened = new Socket();
            try {
                URI uri = URI.create(url);
                opened.connect(new InetSocketAddress(uri.getHost(), uri.getPort()), START_TIMEOUT_MS);
            } catch (IOException | IllegalArgumentException e) {
                onMain(() -> {
                    TimeoutCallback callback = timeoutCallback;
                    if (callback != null) {
                        callback.onStartTimeout();
                    }
                });
                return;
            }
            synchronized (LiveStreamer.class) {
                if (!url.equals(pushUrl)) {
                    closeQuietly(opened);
                    return;
                }
                socket = opened;
            }
            onMain(() -> {
                StateListener listener = stateListener;
                if (listener != null && isStreaming()) {
                    listener.onStreaming();
                }
            });
            watch(opened);
        }, "live-streamer").start();
    }

    /** Waits for the server to drop the connection; a drop the app did not ask for goes to the session handler. */
    private static void watch(Socket opened) {
        try (InputStream in = opened.getInputStream()) {
            while (in.read() >= 0) {
                // the streaming server sends nothing the streamer needs
            }
        } catch (IOException ignored) {
            // closed below
        }
        synchronized (LiveStreamer.class) {
            if (socket != opened) {
                return;
            }
            socket = null;
            int id = ++restarts;
            onMain(() -> {
                StreamingSessionHandler handler = sessionHandler;
                if (handler != null) {
                    handler.onRestartStreamingHandled(id);
                }
            });
        }
    }

    private static void onMain(Runnable action) {
        new Handler(Looper.getMainLooper()).post(action);
    }

    private static void close() {
        if (socket != null) {
            closeQuietly(socket);
            socket = null;
        }
    }

    private static void closeQuietly(Socket s) {
        try {
            s.close();
        } catch (IOException ignored) {
            // already closed
        }
    }
}
