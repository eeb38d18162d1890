/*
 * Stores the listeners and the scale mode for a video surface. The setters only write to public
 * fields, and this class never calls any of the listeners itself. Preparation, errors and the
 * first rendered frame are reported through these fields by whatever reads them.
 */
package com.qianfanyun.base.wedgit.playvideo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.aliyun.player.IPlayer;

/**
 * The surface a video plays on; the player bound to it (PlayerManager) reports through its
 * listeners.
 */
public class AliyunRenderView extends FrameLayout {
    /**
     * These fields are public as well as having setters, so a direct assignment has the same
     * effect as calling the setter.
     */
    public IPlayer.OnPreparedListener onPreparedListener;
    public IPlayer.OnErrorListener onErrorListener;
    public IPlayer.OnRenderingStartListener onRenderingStartListener;
    public IPlayer.ScaleMode scaleMode = IPlayer.ScaleMode.SCALE_ASPECT_FIT;

    public AliyunRenderView(Context context) {
        super(context);
    }

    public AliyunRenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(IPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnErrorListener(IPlayer.OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }
}
