package com.aliyun.player;

import com.aliyun.player.bean.ErrorInfo;

/**
 * Stand-in for the Aliyun video player SDK's player interface (not served, needs the device's
 * decoders): only the listeners and the scale mode the app uses.
 */
public interface IPlayer {
    enum ScaleMode {SCALE_ASPECT_FIT, SCALE_ASPECT_FILL, SCALE_TO_FILL}

    interface OnPreparedListener {
        void onPrepared();
    }

    interface OnErrorListener {
        void onError(ErrorInfo errorInfo);
    }

    interface OnRenderingStartListener {
        void onRenderingStart();
    }

    int prepared = 2;
    int started = 3;
    int paused = 4;
    int stopped = 5;

    interface OnStateChangedListener {
        void onStateChanged(int newState);
    }
}
