/*
 * A RelativeLayout that shows an optional cover image over an embedded render view and plays a
 * video URL through the shared PlayerManager singleton. setVideoInfo stores the URL and cover and
 * sets up the cover image; play later reads the stored url, so setVideoInfo has to come first. The
 * view registers itself as the render view's prepared and error listener. The cover is hidden when
 * rendering starts, or faded out shortly after the player reports it is prepared, so the video
 * shows through.
 */
package com.pelmevex.app21751.activity.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.listVideo.widget.CircleProgressView;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import lib.base.core.util.StringUtils;

import player.PlayerManager;

import image.ImageLoader;

/**
 * 视频播放view
 */
public class VideoPlayView extends RelativeLayout implements IPlayer.OnErrorListener, IPlayer.OnPreparedListener {
    public Context context;
    public RelativeLayout rootLayout;
    public AliyunRenderView renderView;
    public ImageView playIcon;
    public String url;
    public String coverUrl;
    public ImageView coverView;
    public RelativeLayout loadingLayout;
    public CircleProgressView progressView;
    public Button retryButton;

    public VideoPlayView(Context context) {
        super(context);
        // The context must be stored before initView runs, because initView inflates the layout
        // with it; each constructor follows this order.
        this.context = context;
        initView();
    }

    public VideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public VideoPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflates the item layout directly into this view and looks up the children by id. The
     * listeners are attached to renderView here, once, so every playback later bound to this
     * render view reports back to this instance.
     */
    private void initView() {
        View.inflate(context, R.layout.publish_view_video_item, this);
        rootLayout = (RelativeLayout) findViewById(R.id.rl_root);
        coverView = (ImageView) findViewById(R.id.sdv_cover);
        progressView = (CircleProgressView) findViewById(R.id.circleProgressView);
        renderView = (AliyunRenderView) findViewById(R.id.videoview_display);
        renderView.setOnPreparedListener(this);
        renderView.setOnErrorListener(this);
        // Hides the cover as soon as the first frame draws. INVISIBLE keeps the cover's layout
        // space, unlike the GONE used when there is no cover.
        renderView.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                coverView.setVisibility(View.INVISIBLE);
            }
        });
    }

    private void stopPlayer() {
        PlayerManager.INSTANCE.apply();
    }

    private void releasePlayer() {
        PlayerManager.INSTANCE.apply();
    }

    /**
     * Wraps the stored url in a UrlSource and binds renderView to the manager with aspect-fit
     * scaling. It then sets the source and calls apply last, after the render view and the source
     * are both set.
     */
    public void play() {
        UrlSource vidSts = new UrlSource();
        vidSts.setUri(url);
        PlayerManager.INSTANCE.setRenderView(MyApplication.mContext, renderView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
        PlayerManager.INSTANCE.setDataSource(vidSts);
        PlayerManager.INSTANCE.apply();
    }

    /**
     * An empty or null coverUrl hides the cover with GONE instead of loading it. That also makes
     * onPrepared skip its fade, because the cover is not VISIBLE.
     */
    public void setVideoInfo(String url, String coverUrl) {
        this.url = url;
        this.coverUrl = coverUrl;
        if (!StringUtils.isEmpty(coverUrl)) {
            coverView.setVisibility(View.VISIBLE);
            ImageLoader.INSTANCE.loadImage(coverView, coverUrl);
        } else {
            coverView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onError(ErrorInfo errorInfo) {
        // Uses the application context for the toast and shows the player's error code after the
        // fixed prefix.
        Toast.makeText(MyApplication.mContext, "播放出错，错误码 " + errorInfo.getCode(), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPrepared() {
        // The fade runs only while the cover is still visible. If onRenderingStart already hid it,
        // or setVideoInfo set it to GONE, nothing happens.
        if (coverView.getVisibility() == View.VISIBLE) {
            // After 200 ms, a 500 ms alpha animation takes the cover from opaque to transparent.
            // Visibility is set to INVISIBLE right after the animation starts because the
            // animation only changes drawing, so the cover stays hidden once it ends.
            renderView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
                    alphaAnimation.setDuration(500);
                    coverView.startAnimation(alphaAnimation);
                    coverView.setVisibility(View.INVISIBLE);
                }
            }, 200);

        }
    }
}
