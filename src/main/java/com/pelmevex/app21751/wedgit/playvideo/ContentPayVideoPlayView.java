/*
 * A FrameLayout that inflates its own layout and switches between playing and selling one
 * ContentPayVideoInfo. bindVideo loads the cover and, when canWatch holds, hides the pay panel and
 * hands the play URL to the shared PlayerManager; otherwise it shows the pay panel with the price.
 * buy pays through BillingService and, once paid, sends the order to the buy endpoint. It then
 * copies the returned paid flag and play URL into the same info and binds it again. Entering full
 * screen stretches the height and turns the activity landscape; leaving it restores the fixed
 * height.
 */
package com.pelmevex.app21751.wedgit.playvideo;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.pelmevex.app21751.R;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;

import api.VideoApi;
import billing.BillingService;
import callback.DataCallback;
import callback.HttpCallback;
import image.ImageLoader;
import lib.base.core.util.CommonUtils;
import network.ApiClient;
import player.PlayerManager;

/**
 * The player of a paid-content video: a free or bought video plays in the shared player; any other
 * shows its price and a buy button, whose payment goes to the billing service (signed in only) and a paid order to
 * the server, whose answer unlocks the video.
 * It has a share icon (once there is something to share) and a full-screen button.
 */
public class ContentPayVideoPlayView extends FrameLayout {
    private final AliyunRenderView renderView;
    private final ImageView coverView;
    private final View payLayout;
    private final TextView payTip;
    private final View buyButton;
    private final View shareButton;
    /**
     * Set by bindVideo and read by buy, so bindVideo must run before the buy button can be
     * pressed.
     */
    private ContentPayVideoInfo info;
    /**
     * True between enterFullScreen and exitFullScreen; both methods return early when already in
     * the wanted state.
     */
    private boolean fullScreen;

    public ContentPayVideoPlayView(Context context) {
        this(context, null);
    }

    public ContentPayVideoPlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_content_pay_video, this, true);
        renderView = findViewById(R.id.render_view);
        coverView = findViewById(R.id.iv_cover);
        payLayout = findViewById(R.id.ll_pay);
        payTip = findViewById(R.id.tv_pay_tip);
        buyButton = findViewById(R.id.tv_buy);
        shareButton = findViewById(R.id.iv_share);
        findViewById(R.id.iv_full_screen).setOnClickListener(v -> enterFullScreen());
        buyButton.setOnClickListener(v -> buy());
    }

    public void bindVideo(ContentPayVideoInfo info, String videoId) {
        this.info = info;
        ImageLoader.INSTANCE.loadImage(coverView, info.getCover());
        if (info.canWatch()) {
            payLayout.setVisibility(GONE);
            UrlSource source = new UrlSource();
            source.setUri(info.getPlay_url());
            // PlayerManager.INSTANCE is one shared player: it is pointed at this view's render
            // surface first, then given the source, and apply() is called last.
            PlayerManager.INSTANCE.setRenderView(getContext(), renderView, IPlayer.ScaleMode.SCALE_ASPECT_FIT, true);
            PlayerManager.INSTANCE.setDataSource(source);
            PlayerManager.INSTANCE.apply();
        } else {
            payLayout.setVisibility(VISIBLE);
            // The price goes into the tip exactly as the info returns it, with no formatting.
            payTip.setText("付费内容，¥" + info.getPrice() + " 购买后观看");
        }
    }

    private void buy() {
        // When checkLogin returns false, nothing is paid and the button stays enabled.
        if (!CommonUtils.checkLogin(getContext())) {
            return;
        }
        // Disabled while payment is open so a second tap cannot start another payment; the payment
        // callback enables it again whatever the result.
        buyButton.setEnabled(false);
        BillingService.pay("pay_video", info.getPrice(), info.getTitle(), (order, result) -> {
            buyButton.setEnabled(true);
            if (result == BillingService.PAID) {
                // The order id goes to the server with the video id, and only the server's answer
                // changes what the view shows.
                ApiClient.getInstance().create(VideoApi.class).buy(info.getId(), order.id)
                        .enqueue(new HttpCallback<BaseEntity<ContentPayVideoInfo>>() {
                            @Override
                            public void onSuc(BaseEntity<ContentPayVideoInfo> response) {
                                // Rebinding the same object with the returned paid flag and play
                                // URL lets bindVideo choose again between playing and the pay
                                // panel.
                                info.setIs_paid(response.getData().getIs_paid());
                                info.setPlay_url(response.getData().getPlay_url());
                                bindVideo(info, String.valueOf(info.getId()));
                            }
                        });
            } else {
                Toast.makeText(getContext(), "支付未完成", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Shows the share icon; a tap tells the callback. */
    public void setShareIconVisiable(final DataCallback callback) {
        shareButton.setVisibility(VISIBLE);
        shareButton.setOnClickListener(v -> callback.getData(null));
    }

    public AliyunRenderView getRenderView() {
        return renderView;
    }

    public boolean isSmallScreen() {
        return !fullScreen;
    }

    private void enterFullScreen() {
        // Rotation needs an Activity; in any other context, or when already full screen, nothing
        // changes.
        if (fullScreen || !(getContext() instanceof Activity)) {
            return;
        }
        fullScreen = true;
        ViewGroup.LayoutParams params = getLayoutParams();
        // The height becomes MATCH_PARENT and then landscape is requested; getLayoutParams is only
        // non-null once the view sits in a parent.
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        setLayoutParams(params);
        ((Activity) getContext()).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    public void exitFullScreen() {
        if (!fullScreen) {
            return;
        }
        fullScreen = false;
        ViewGroup.LayoutParams params = getLayoutParams();
        // Leaving full screen puts back the fixed pay_video_height dimension as the height.
        params.height = getResources().getDimensionPixelSize(R.dimen.pay_video_height);
        setLayoutParams(params);
    }
}
