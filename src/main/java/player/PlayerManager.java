package player;

import android.content.Context;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.IPlayer;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

/**
 * The app's one video player, shared by the lists: the last render view and source handed to it
 * play once apply() runs.
 */
public class PlayerManager {
    public static final PlayerManager INSTANCE = new PlayerManager();

    private final AliPlayer player = new AliPlayer();
    private AliyunRenderView renderView;
    private UrlSource source;
    private boolean autoPlay;

    public void setRenderView(Context context, AliyunRenderView view, IPlayer.ScaleMode scaleMode, boolean autoPlay) {
        this.renderView = view;
        this.autoPlay = autoPlay;
        view.scaleMode = scaleMode;
    }

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    /** Stops what was playing and prepares the current source on the current view (playing it when asked to). */
    public void apply() {
        player.stop();
        player.setDataSource(source);
        final AliyunRenderView view = renderView;
        player.setOnPreparedListener(() -> {
            if (autoPlay) {
                player.start();
            }
            if (view != null && view.onPreparedListener != null) {
                view.onPreparedListener.onPrepared();
            }
        });
        player.setOnRenderingStartListener(() -> {
            if (view != null && view.onRenderingStartListener != null) {
                view.onRenderingStartListener.onRenderingStart();
            }
        });
        player.setOnErrorListener(info -> {
            if (view != null && view.onErrorListener != null) {
                view.onErrorListener.onError(info);
            }
        });
        player.prepare();
    }

    /** Told the player's state: prepared 2, started 3, paused 4, stopped 5 (IPlayer's constants). */
    public void setOnStateChangedListener(IPlayer.OnStateChangedListener listener) {
        player.setOnStateChangedListener(listener);
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.start();
    }

    public void setPlaySpeed(float speed) {
        player.setSpeed(speed);
    }

    public float getPlaySpeed() {
        return player.getSpeed();
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    public long getCurrentPosition() {
        return player.getCurrentPosition();
    }

    public AliyunRenderView getRenderView() {
        return renderView;
    }
}
