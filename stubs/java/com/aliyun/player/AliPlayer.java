package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;

/**
 * Stand-in for the Aliyun SDK's player, which decodes on the device: it decodes nothing. prepare()
 * reports prepared and the first frame on the main thread (or an error for a source without an
 * address), then the position runs with the clock at the set speed while playing.
 */
public class AliPlayer implements IPlayer {
    public static final int ERROR_NO_SOURCE = 4001;

    private final Handler main = new Handler(Looper.getMainLooper());
    private UrlSource source;
    private OnPreparedListener onPrepared;
    private OnErrorListener onError;
    private OnRenderingStartListener onRenderingStart;
    private OnStateChangedListener onStateChanged;
    private boolean playing;
    private float speed = 1f;
    private long position;
    private long since;

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPrepared = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onError = listener;
    }

    public void setOnRenderingStartListener(OnRenderingStartListener listener) {
        onRenderingStart = listener;
    }

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        onStateChanged = listener;
    }

    private void state(int state) {
        if (onStateChanged != null) {
            onStateChanged.onStateChanged(state);
        }
    }

    /**
     * Unlike the real player, nothing is fetched or decoded here, so any non-empty address is
     * reported prepared.
     */
    public void prepare() {
        position = 0;
        main.post(() -> {
            if (source == null || source.getUri() == null || source.getUri().isEmpty()) {
                if (onError != null) {
                    onError.onError(new ErrorInfo(ERROR_NO_SOURCE, "no source"));
                }
                return;
            }
            state(prepared);
            if (onPrepared != null) {
                onPrepared.onPrepared();
            }
            if (onRenderingStart != null) {
                onRenderingStart.onRenderingStart();
            }
        });
    }

    public void start() {
        if (!playing) {
            playing = true;
            since = SystemClock.uptimeMillis();
            state(started);
        }
    }

    public void pause() {
        position = getCurrentPosition();
        if (playing) {
            playing = false;
            state(paused);
        }
    }

    public void stop() {
        position = getCurrentPosition();
        playing = false;
        position = 0;
        state(stopped);
    }

    public void setSpeed(float speed) {
        position = getCurrentPosition();
        since = SystemClock.uptimeMillis();
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * The position runs on the uptime clock, not decoded media: started from 0 at speed 2, it
     * reads 3000 after 1500 ms and never stops at the video's end.
     */
    public long getCurrentPosition() {
        return playing ? position + (long) ((SystemClock.uptimeMillis() - since) * speed) : position;
    }
}
