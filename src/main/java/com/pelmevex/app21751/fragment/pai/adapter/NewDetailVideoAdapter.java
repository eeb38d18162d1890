/*
 * Binds a vertical feed of short-video posts and ad slots to a RecyclerView. Each entity's own
 * type picks the holder: 127 builds a VideoViewHolder, 501 a GdtViewHolder. onBindViewHolder fans
 * out into bind helpers that set text, counts, visibility and click handlers, and
 * onViewAttachedToWindow redraws the follow button, posts the video layout pass and starts ad
 * loads. Likes change the entity and views before the request and roll back on failure; follows
 * change only after a success and are copied to every item by the same author. The fullscreen
 * listeners reparent a row's body and call adjustVideoLayout.
 */
package com.pelmevex.app21751.fragment.pai.adapter;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.RankListActivity;
import com.pelmevex.app21751.activity.Forum.SystemPostActivity;
import com.pelmevex.app21751.activity.GiftListActivity;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.Pai.PaiLocationHelper;
import com.pelmevex.app21751.activity.Pai.RewardActivity;
import com.pelmevex.app21751.activity.adapter.LeaderboardAdapter;
import com.pelmevex.app21751.entity.live.userBean;
import com.pelmevex.app21751.fragment.pai.NewDetailVideoFragment;
import lib.base.core.util.CommonUtils;
import com.pelmevex.app21751.util.LoginUtil;
import com.pelmevex.app21751.webviewlibrary.WebViewHelper;
import com.pelmevex.app21751.wedgit.SimpleGestureListener;
import com.pelmevex.app21751.wedgit.VideoLikeView;
import com.pelmevex.app21751.wedgit.previewredpacket.CircleTaskProgress;
import com.pelmevex.app21751.wedgit.video.ExpandTextView;
import com.pelmevex.app21751.wedgit.video.JsCommentListView;
import com.pelmevex.app21751.wedgit.video.VideoCommentListView;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.pelmevex.app21751.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.common.CommonUserEntity;
import com.qianfanyun.base.entity.forum.ThumbsUpEntity;
import com.pelmevex.app21751.entity.GdtAdEntity;
import com.pelmevex.app21751.entity.gift.GiftSourceEntity;
import com.pelmevex.app21751.entity.pai.TopicEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiNewDetailEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.qianfanyun.base.entity.reward.RewardDataEntity;
import image.ImageLoader;
import com.qianfanyun.base.util.ContentFormatter;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.util.LikeStateUtil;
import com.wangjing.utilslibrary.DensityUtil;
import com.qianfanyun.base.wedgit.JsReplyView;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.pelmevex.app21751.wedgit.Button.VariableStateButton;
import com.qianfanyun.base.wedgit.custom.ReplyConfig;
import com.pelmevex.app21751.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.playvideo.AliyunRenderView;
import com.qianfanyun.qfui.rlayout.RTextView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityStack;
import com.wangjing.utilslibrary.ClickUtil;
import com.wangjing.utilslibrary.ColorUtil;
import core.utils.common.Logger;
import lib.base.core.util.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;


import helper.DialogHelper;
import helper.ThumbsUpHelper;

import retrofit2.Call;

import api.FeedLikeApi;
import api.FollowApi;
import api.ThumbsUpApi;

import player.PlayerManager;
import gdt.GdtAdListener;
import gdt.GdtAdManager;
import lib.common.account.session.UserSession;
import callback.HttpCallback;
import callback.DataCallback;
import config.AppConfig;
import network.ApiClient;
import tracker.ActionTracker;
import imagesize.ImageSizeHelper;

/**
 * Keeps no per-row state of its own beyond the items list: each entity holds its like, follow,
 * reply count, expand and full-video state, and the bind helpers read and write those fields so
 * that a rebind shows the latest values.
 */
public class NewDetailVideoAdapter extends RecyclerView.Adapter {

    /**
     * Used for screen metrics, the destroyed check before a cover loads and startActivityForResult
     * for the gift list.
     */
    private Activity activity;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Hosts the comment list, reply composer and gift dialogs.
     */
    private FragmentManager fragmentManager;
    /**
     * Backing list; each public method that changes it notifies the adapter afterwards.
     */
    private List<PaiNewDetailEntity> items = new ArrayList<>();
    /**
     * Only passed to JsCommentListView, when an entity has a reply URL.
     */
    private String fromPage;
    /**
     * Only passed to VideoCommentListView.show.
     */
    private int sourceType;
    private RecyclerView recyclerView;
    /**
     * Set when a follow or like tap had to open login first; this class only sets them, resetFlags
     * clears both.
     */
    private boolean followLoginPending;
    private boolean likeLoginPending;
    /**
     * Only its visibility is read, once in each holder's constructor, to pick the pile layout
     * margin.
     */
    private CircleTaskProgress taskProgress;
    /**
     * A single LayoutParams built in the constructor and assigned to every holder's spaceView, so
     * all holders share one instance.
     */
    private LinearLayout.LayoutParams coverLayoutParams;
    /**
     * Chooses which toast the publish interceptor shows; markPublishFailed sets it for all items
     * at once and no method here clears it.
     */
    private boolean publishFailed = false;
    /**
     * Given the adapter position of an ad slot whose load failed.
     */
    private ItemFailCallback failCallback;
    /**
     * Shared by every share button; rows bound before setShareClickListener keep a null listener
     * until they are bound again.
     */
    private View.OnClickListener shareClickListener;
    private ProgressDialog progressDialog;
    /**
     * Tinted liked icon, built on the first liked bind and then reused by all holders; animateLike
     * and the rollback paths tint fresh copies instead.
     */
    private Drawable likeDrawable;
    /**
     * These three hold the reply views and config from the latest openReplyPage call; each call
     * replaces them.
     */
    private VideoCommentView commentView;
    private JsReplyView jsReplyView;
    private ReplyConfig replyConfig;
    private GestureDetector gestureDetector;
    /**
     * Replaced by bindRewardList on every video bind; bindRewardAvatars fills whichever instance
     * was created last.
     */
    private LeaderboardAdapter rewardAdapter;

    /**
     * Looks up all child views once per created row. Some fields are package-visible because the
     * fullscreen listeners move or hide those views. The constructor reads coverLayoutParams and
     * taskProgress from the adapter, so it depends on both being set.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {

        TextView shareText;
        RelativeLayout bottomLayout;
        ConstraintLayout outerParent;
        ConstraintLayout body;
        LinearLayout speedLayout;
        private TextView speedText;
        private ImageView coverImage;
        private FrameLayout videoContainer;
        private ProgressBar loadingProgress;
        private AliyunRenderView videoView;
        private ConstraintLayout decorLayout;
        private ImageView likeButton;
        private TextView likeCountText;
        private ImageView replyButton;
        private TextView replyCountText;
        private RelativeLayout shareButton;
        private RTextView locationText;
        private ExpandTextView contentText;
        private ImageView avatarImage;
        private TextView usernameText;
        private VariableStateButton followButton;
        private VariableStateButton followBgButton;
        private LinearLayout topicLayout;
        private TextView topicText;
        private ImageView giftButton;
        private RecyclerView rewardList;
        private ImageView playButton;
        private VideoLikeView videoLikeView;
        private ImageView redPacketImage;
        ImageView fullLookButton;
        ImageView tinyButton;
        private ViewStub interceptorStub;
        private ViewStub scrollHintStub;
        private LinearLayout pileLayout;
        private RelativeLayout bottomContainer;
        private AppCompatSeekBar seekBar;
        private TextView durationText;
        LinearLayout infoLayout;
        LinearLayout optionLayout;
        private TextView ipText;
        private ViewStub likeHintStub;

        public TextView getSayHintText() {
            return sayHintText;
        }

        private TextView sayHintText;
        private View spaceView;
        private VideoCommentListView commentListView;

        private LinearLayout videoLinkLayout;
        private ImageView videoLinkIcon;
        private TextView videoLinkText;
        private TextView aiHintText;

        /**
         * Set first in onBindViewHolder and read in onViewAttachedToWindow, which runs after the
         * bind.
         */
        PaiNewDetailEntity entity;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            shareText = itemView.findViewById(R.id.tv_share);
            bottomLayout = itemView.findViewById(R.id.ll_bottom);
            outerParent = itemView.findViewById(R.id.out_parent);
            body = itemView.findViewById(R.id.body);
            speedLayout = itemView.findViewById(R.id.ll_speed);
            speedText = itemView.findViewById(R.id.tv_speed);
            coverImage = itemView.findViewById(R.id.sdv_cover);
            videoContainer = itemView.findViewById(R.id.fl_video_container);
            loadingProgress = itemView.findViewById(R.id.progressBar_loading);
            videoView = itemView.findViewById(R.id.videoView);
            // Keeps the screen on while this video view is visible in a window.
            videoView.setKeepScreenOn(true);
            decorLayout = itemView.findViewById(R.id.cl_decor);
            likeButton = itemView.findViewById(R.id.imv_like);
            likeCountText = itemView.findViewById(R.id.tv_like_num);
            replyButton = itemView.findViewById(R.id.imv_reply);
            replyCountText = itemView.findViewById(R.id.tv_reply_num);
            shareButton = itemView.findViewById(R.id.imv_share);
            locationText = itemView.findViewById(R.id.tv_location);
            contentText = itemView.findViewById(R.id.tv_content);
            avatarImage = itemView.findViewById(R.id.ca_avatar);
            usernameText = itemView.findViewById(R.id.tv_username);
            followButton = itemView.findViewById(R.id.btn_follow);
            followBgButton = itemView.findViewById(R.id.btn_follow_bg);
            topicLayout = itemView.findViewById(R.id.ll_topic);
            topicText = itemView.findViewById(R.id.tv_topic);
            giftButton = itemView.findViewById(R.id.imv_gift);
            rewardList = itemView.findViewById(R.id.rv_reward_list_player);
            playButton = itemView.findViewById(R.id.imv_play);
            videoLikeView = itemView.findViewById(R.id.videoLikeView);
            redPacketImage = itemView.findViewById(R.id.imv_red_packet);
            fullLookButton = itemView.findViewById(R.id.iv_full_look);
            tinyButton = itemView.findViewById(R.id.iv_tiny);
            interceptorStub = itemView.findViewById(R.id.stub_interceptor);
            scrollHintStub = itemView.findViewById(R.id.stub_scroll_hint);
            pileLayout = itemView.findViewById(R.id.pileLayout);
            ipText = itemView.findViewById(R.id.tv_ip_address);
            likeHintStub = itemView.findViewById(R.id.stub_like_hint);
            infoLayout = itemView.findViewById(R.id.ll_info);
            optionLayout = itemView.findViewById(R.id.layout_option_list_player);
            seekBar = itemView.findViewById(R.id.seek_list_player);
            bottomContainer = itemView.findViewById(R.id.ll_bottom);
            durationText = itemView.findViewById(R.id.duration_list_player);
            sayHintText = itemView.findViewById(R.id.ll_say_something);
            // An empty configured hint falls back to the built-in string resource; openReplyPage
            // uses the same rule for its placeholder.
            if (TextUtils.isEmpty(AppConfig.getInstance().getCommentHint())) {
                sayHintText.setText(R.string.video_comment_hint);
            } else {
                sayHintText.setText(AppConfig.getInstance().getCommentHint());
            }
            spaceView = itemView.findViewById(R.id.space_video_list);
            // Height comes from the shared params: twice DensityUtil.getUnit(activity).
            spaceView.setLayoutParams(coverLayoutParams);
            ConstraintLayout.LayoutParams pileLayoutParams = (ConstraintLayout.LayoutParams) pileLayout.getLayoutParams();
            // Fixed when the holder is created: 44dp when the task progress view is GONE and 105dp
            // otherwise, INVISIBLE included. Later visibility changes do not move existing rows.
            if (taskProgress.getVisibility() == View.GONE) {
                pileLayoutParams.leftMargin = DensityUtil.dp2px(context, 44);
            } else {
                pileLayoutParams.leftMargin = DensityUtil.dp2px(context, 105);
            }
            pileLayout.setLayoutParams(pileLayoutParams);

            videoLinkLayout = itemView.findViewById(R.id.ll_video_link);
            videoLinkIcon = itemView.findViewById(R.id.imv_video_link);
            videoLinkText = itemView.findViewById(R.id.tv_video_link);
            aiHintText = itemView.findViewById(R.id.tv_ai_hint);
        }

        /**
         * Forces the button visible and styles it for isFollowed 1 or any other value. With
         * isRegisterClick it also installs a tap handler that uses the passed entity and holder,
         * so the null arguments used by every call in this class are only valid with
         * isRegisterClick false.
         */
        public void updateFollowState(int isFollowed, boolean isRegisterClick, PaiNewDetailEntity entity, VideoViewHolder holder) {
            followButton.setVisibility(View.VISIBLE);
            if (isFollowed == 1) {
                followButton.setText("已关注");
                // Followed state uses the main color at 60% alpha and shows the background button
                // behind it.
                followButton.setBgColor(ColorUtil.INSTANCE.applyAlpha(ConfigHelper.getColorMainInt(context), 0.6f));
                followBgButton.setVisibility(View.VISIBLE);
            } else {
                followButton.setText("关注");
                followButton.setBgColor(ConfigHelper.getColorMainInt(context));
                followBgButton.setVisibility(View.GONE);
            }

            // 重新注册点击监听
            if (isRegisterClick) {
                followButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserSession.getInstance().isLogin()) {
                            toggleFollow(entity, holder);
                        } else {
                            LoginUtil.openLogin(context);
                            followLoginPending = true;
                        }
                    }
                });
            }
        }

        /**
         * Shows the number, or the default label when the text parses to 0 or is not a plain int.
         * For example "0", "" and "3.5" give the label, and "37" shows "37". Values outside the
         * int range also fall back, because parsing goes through Integer.parseInt.
         */
        public void setLikeCount(String like) {
            try {
                long num = Integer.parseInt(like);
                if (num == 0) {
                    likeCountText.setText("点赞");
                } else {
                    likeCountText.setText("" + like);
                }
            } catch (Exception e) {
                e.printStackTrace();
                likeCountText.setText("点赞");
            }
        }

        /**
         * Same rule as setLikeCount with the reply label: "0", non-numeric text or a number
         * outside the int range shows the label.
         */
        public void setReplyCount(String reply) {
            try {
                long num = Integer.parseInt(reply);
                if (num == 0) {
                    replyCountText.setText("评论");
                } else {
                    replyCountText.setText("" + reply);
                }
            } catch (Exception e) {
                e.printStackTrace();
                replyCountText.setText("评论");
            }
        }

        public void setEntity(PaiNewDetailEntity entity) {
            this.entity = entity;
        }
    }

    /**
     * Receives the adapter position that an ad failed to load at, as stored when the ad holder was
     * bound.
     */
    public interface ItemFailCallback {
        void onLoadFail(int position);
    }

    /**
     * Any failure, such as an index out of range or a null author, is caught and gives an empty
     * string.
     */
    public String getAuthorDirect(int position) {
        String direct = "";
        try {
            direct = items.get(position).getAuthor().getDirect();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return direct;
    }

    /**
     * Height of the first attachment, or 0 when the list is null or empty; a position outside
     * items throws from the list.
     */
    public int getAttachHeight(int position) {
        if (items.get(position).getAttaches() != null && items.get(position).getAttaches().size() != 0) {
            return items.get(position).getAttaches().get(0).getHeight();
        }
        return 0;
    }

    /**
     * Play URL of the first attachment, or an empty string when there is none.
     */
    public String getPlayUrl(int position) {
        if (items.get(position).getAttaches() != null && items.get(position).getAttaches().size() != 0) {
            return items.get(position).getAttaches().get(0).getPlay_url();
        }
        return "";
    }

    /**
     * Width of the first attachment, or 0 when there is none.
     */
    public int getAttachWidth(int position) {
        if (items.get(position).getAttaches() != null && items.get(position).getAttaches().size() != 0) {
            return items.get(position).getAttaches().get(0).getWidth();
        }
        return 0;
    }

    /**
     * Appends at the end and notifies only the new range. With 10 items and 5 new ones it reports
     * 5 inserted at index 10, so rows already bound are not redrawn.
     */
    public void addData(List<PaiNewDetailEntity> list) {
        int startIndex = items.size();
        items.addAll(list);
        notifyItemRangeInserted(startIndex, list.size());
    }

    /**
     * Reading this does not clear it; resetFlags does.
     */
    public boolean isFollowLoginPending() {
        return followLoginPending;
    }

    public boolean isLikeLoginPending() {
        return likeLoginPending;
    }

    public void resetFlags() {
        followLoginPending = false;
        likeLoginPending = false;
    }

    /**
     * Negative indexes are ignored; an index at or past the size throws from the list.
     */
    public void removeItem(int index) {
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Stores the ad entity and position at bind time, because the ad only loads later in
     * onViewAttachedToWindow and a failure is reported by that position.
     */
    public class GdtViewHolder extends RecyclerView.ViewHolder {
        private FrameLayout rootContainer;
        private FrameLayout adContainer;
        private GdtAdEntity adEntity;
        private int position;

        public int getAdPosition() {
            return position;
        }

        public void setAdPosition(int position) {
            this.position = position;
        }

        public GdtAdEntity getAdEntity() {
            return adEntity;
        }

        public void setAdEntity(GdtAdEntity adEntity) {
            this.adEntity = adEntity;
        }

        public GdtViewHolder(@NonNull View itemView) {
            super(itemView);
            adContainer = itemView.findViewById(R.id.fl_video_detail_ad);
            rootContainer = itemView.findViewById(R.id.root_video_detail_ad);
        }
    }

    /**
     * Builds the shared cover params before any holder can exist, since VideoViewHolder's
     * constructor reads coverLayoutParams and taskProgress.
     */
    public NewDetailVideoAdapter(Context context, RecyclerView recyclerView, CircleTaskProgress circleTaskProgress, Activity activity, FragmentManager fragmentManager, ItemFailCallback failCallback) {
        this.context = context;
        this.taskProgress = circleTaskProgress;
        this.recyclerView = recyclerView;
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.inflater = LayoutInflater.from(context);
        this.failCallback = failCallback;
        coverLayoutParams = new LinearLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
        coverLayoutParams.height = (2 * DensityUtil.getUnit(activity));
    }

    /**
     * Changes the interceptor toast for any tap after this call; the flag applies to the whole
     * adapter, not to one item.
     */
    public void markPublishFailed() {
        this.publishFailed = true;
    }

    /**
     * The entity's own type becomes the view type, and a null entry maps to 127. Types must be 127
     * or 501, the only two that onCreateViewHolder builds.
     */
    @Override
    public int getItemViewType(int position) {
        if (items != null && items.get(position) != null) {
            return items.get(position).getType();
        } else {
            return 127;
        }
    }

    /**
     * Hides the button when is_followed is -1 or 1, or when the author is the logged-in user, so a
     * followed author shows no button after a rebind. Otherwise it shows the unfollowed style with
     * a handler that follows, or opens login and sets followLoginPending. It runs from bindInfo
     * and again on attach.
     */
    private void bindFollowButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getAuthor().getIs_followed() == -1 || entity.getAuthor().getIs_followed() == 1 || entity.getAuthor().getUser_id() == UserSession.getInstance().getUid()) {
            holder.followButton.setVisibility(View.GONE);
            holder.followBgButton.setVisibility(View.GONE);
        } else {
            holder.followButton.setVisibility(View.VISIBLE);
            // Passes false so updateFollowState adds no listener; the handler set below carries
            // this entity and holder.
            holder.updateFollowState(0, false, null, null);
            holder.followButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        toggleFollow(entity, holder);
                    } else {
                        LoginUtil.openLogin(context);
                        followLoginPending = true;
                    }
                }
            });
        }
    }

    /**
     * The link row appears only for a non-empty link_url. An empty link_icon hides just the icon,
     * and the text is still set.
     */
    private void bindLink(VideoViewHolder holder, PaiNewDetailEntity entity) {
        final String link_url = entity.getLink_url();
        String link_icon = entity.getLink_icon();
        final String link_text = entity.getLink_text();
        if (TextUtils.isEmpty(link_url)) {
            holder.videoLinkLayout.setVisibility(View.GONE);
        } else {
            holder.videoLinkLayout.setVisibility(View.VISIBLE);
            holder.videoLinkLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LoginUtil.openLink(context, link_url);
                }
            });
            if (TextUtils.isEmpty(link_icon)) {
                holder.videoLinkIcon.setVisibility(View.GONE);
            } else {
                holder.videoLinkIcon.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(holder.videoLinkIcon, link_icon);
            }
            holder.videoLinkText.setText(link_text);
        }

    }

    /**
     * Hides the label when ip_location is empty.
     */
    private void bindIpLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String ip_location = entity.getIp_location();
        if (TextUtils.isEmpty(ip_location)) {
            holder.ipText.setVisibility(View.GONE);
        } else {
            holder.ipText.setVisibility(View.VISIBLE);
            holder.ipText.setText(ip_location);
        }
    }

    /**
     * Picks the icon from is_liked: 1 gets the cached tinted drawable and any other value the
     * white one. The count goes through setLikeCount, so 0 shows the label.
     */
    private void bindLikeButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        String tempLikeCount;
        if (entity.getIs_liked() == 1) {
            if (likeDrawable == null) {
                likeDrawable = DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context));
            }
            holder.likeButton.setImageDrawable(likeDrawable);
        } else {
            holder.likeButton.setImageResource(R.mipmap.video_zan_white);
        }
        tempLikeCount = "" + entity.getLike_num();
        holder.setLikeCount(tempLikeCount);
        // Clickable is turned off at the tap. It comes back in requestLike's onAfter, or at once
        // when the tap is too fast or login has to open first.
        holder.likeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.likeButton.setClickable(false);
                if (UserSession.getInstance().isLogin()) {
                    // Only a tap that is not too fast starts animateLike; restoreCount false takes
                    // the normal like path in requestLike.
                    if (!ClickUtil.isFastClick()) {
                        animateLike(entity, holder, false);
                    } else {
                        holder.likeButton.setClickable(true);
                    }
                } else {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    holder.likeButton.setClickable(true);
                    likeLoginPending = true;
                }
            }
        });
        // likeEnable controls both the like controls here and the reply controls in the next
        // block. INVISIBLE keeps their space, so the column does not shift.
        if (!entity.likeEnable()) {
            holder.likeButton.setVisibility(View.INVISIBLE);
            holder.likeCountText.setVisibility(View.INVISIBLE);
        } else {
            holder.likeCountText.setVisibility(View.VISIBLE);
            holder.likeButton.setVisibility(View.VISIBLE);
        }

        if (!entity.likeEnable()) {
            holder.replyButton.setVisibility(View.INVISIBLE);
            holder.replyCountText.setVisibility(View.INVISIBLE);
        } else {
            holder.replyButton.setVisibility(View.VISIBLE);
            holder.replyCountText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hidden when the entity has no location; a tap opens the address picker with its lat, lng and
     * text.
     */
    private void bindLocation(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getLocation() == null) {
            holder.locationText.setVisibility(View.GONE);
        } else {
            holder.locationText.setVisibility(View.VISIBLE);
            holder.locationText.setText("" + entity.getLocation().getString());
            holder.locationText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    PaiLocationHelper.openAddressPicker(context, "" + entity.getLocation().getLat(), "" + entity.getLocation().getLng(), entity.getLocation().getString(), true, "", new DataCallback<MapAddressResultData>() {
                        @Override
                        public void getData(MapAddressResultData data) {

                        }
                    });
                }
            });
        }
    }

    /**
     * Any nonzero value shows the icon.
     */
    public void bindRedPacket(VideoViewHolder holder, int has_redpacket) {
        if (has_redpacket != 0) {
            holder.redPacketImage.setVisibility(View.VISIBLE);
            holder.redPacketImage.setImageResource(R.mipmap.icon_pai_red_packet);
        } else {
            holder.redPacketImage.setVisibility(View.GONE);
        }
    }

    /**
     * Two entry points: the hint text opens the reply composer through openReplyPage, and the
     * reply button opens a comment list. An empty reply_url picks the native VideoCommentListView;
     * otherwise a JsCommentListView opens, and fast taps are ignored. Both add one to reply_num
     * per reply and redraw the count.
     */
    private void bindReplyButton(VideoViewHolder holder, PaiNewDetailEntity entity) {
        holder.getSayHintText().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReplyPage(holder, entity, false);
            }
        });
        holder.replyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(entity.getReply_url())) {
                    // Stored on the holder and cleared in onViewDetachedFromWindow.
                    holder.commentListView = new VideoCommentListView();
                    holder.commentListView.setReplyListener(new VideoCommentListView.ReplyListener() {
                        @Override
                        public void onReply(PaiReplyCallBackEntity paiReplyCallBackEntity) {
                            int num = entity.getReply_num() + 1;
                            entity.setReply_num(num);
                            holder.setReplyCount("" + num);
                        }
                    });
                    holder.commentListView.show(context, fragmentManager, entity.getTarget_id(), entity.getReply_num(), sourceType, entity.getContent(), entity.getReply_anonymous_type(), entity.getAuthor().getUsername() + "(楼主)", entity.getAuthor());


                } else if (!ClickUtil.isFastClick()) {
                    JsCommentListView jsCommentListView = new JsCommentListView(context, fragmentManager, entity.getReply_num(), entity.getTarget_id(), fromPage, entity.getReply_url());
                    jsCommentListView.setForumId(entity.getForum_id());
                    Logger.debug("小视频帖子实体" + JSON.toJSONString(entity));
                    jsCommentListView.setOnReplySuccess(new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            int currentNum = entity.getReply_num() + 1;
                            entity.setReply_num(currentNum);
                            holder.setReplyCount(currentNum + "");
                            return null;
                        }
                    });
                    jsCommentListView.show();
                }
            }
        });
        // Drawn at bind time; the callbacks above update the entity and the view together, so a
        // later rebind shows the same number.
        holder.setReplyCount("" + entity.getReply_num());
    }

    private void bindShareButton(VideoViewHolder holder) {
        // Every row shares the single listener set through setShareClickListener.
        holder.shareButton.setOnClickListener(shareClickListener);
    }

    /**
     * Creates a new horizontal, reversed LinearLayoutManager and a new LeaderboardAdapter on every
     * bind, and keeps the adapter in rewardAdapter for bindRewardAvatars.
     */
    private void bindRewardList(VideoViewHolder holder, PaiNewDetailEntity entity) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, true);
        layoutManager.setStackFromEnd(false);
        holder.rewardList.setLayoutManager(layoutManager);
        rewardAdapter = new LeaderboardAdapter(context, new HashMap<>(), true);
        holder.rewardList.setAdapter(rewardAdapter);
        // The total comes from reward_str. Empty text keeps 0, and unparsable text falls back to
        // the list size: "abc" with 4 rewarders gives 4, or stays 0 if the list is null.
        int reward_str = 0;
        try {
            if (!TextUtils.isEmpty(entity.getReward_str())) {
                reward_str = Integer.parseInt(entity.getReward_str());
            }
        } catch (Exception e) {
            if (entity.getReward_list() != null) {
                reward_str = entity.getReward_list().size();
            }
        }

        bindRewardAvatars(entity.getReward_list(), reward_str);

        // An item tap opens the reward ranking for reward_mode 1 or the gift list for mode 2.
        // Target type 1 maps to 1 and anything else to 2; other modes do nothing.
        rewardAdapter.setOnItemClick(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (entity.getReward_mode() == 1) {
                    Intent intent = new Intent(context, RankListActivity.class);
                    intent.putExtra("tid", entity.getTarget_id());

                    RewardDataEntity rewardDataEntity = new RewardDataEntity();
                    rewardDataEntity.setToUid(entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        rewardDataEntity.setTargetType(1);
                        intent.putExtra("type", 1);
                    } else {
                        rewardDataEntity.setTargetType(2);
                        intent.putExtra("type", 2);
                    }
                    rewardDataEntity.setTargetLink("");
                    rewardDataEntity.setTargetTid(entity.getTarget_id());
                    rewardDataEntity.setTargetSource(0);
                    rewardDataEntity.setNeedUrl(true);

                    intent.putExtra("data", rewardDataEntity);
                    context.startActivity(intent);
                } else if (entity.getReward_mode() == 2) {
                    Intent intent = new Intent(context, GiftListActivity.class);
                    intent.putExtra("target_id", entity.getTarget_id());
                    intent.putExtra("author_id", entity.getAuthor().getUser_id());
                    if (entity.getTarget_type() == 1) {
                        intent.putExtra("from_type", 1);
                    } else {
                        intent.putExtra("from_type", 2);
                    }
                    // Started from the activity rather than the context, so the result comes back
                    // to it with request code 564.
                    activity.startActivityForResult(intent, 564);
                }
                return null;
            }
        });
    }

    /**
     * Only the first tag is shown, and a tap opens its direct link.
     */
    private void bindTopic(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getTags() != null && entity.getTags().size() > 0) {
            final TopicEntity.DataEntity topic = entity.getTags().get(0);
            holder.topicLayout.setVisibility(View.VISIBLE);
            holder.topicText.setText("" + topic.getName());
            holder.topicLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonUtils.openDirect(context, topic.getDirect(), false);
                }
            });
        } else {
            holder.topicLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shown only when a mark exists and its mark_id is above 0.
     */
    private void bindAiMark(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.getAi_mark() != null && entity.getAi_mark().getMark_id() > 0) {
            holder.aiHintText.setVisibility(View.VISIBLE);
            holder.aiHintText.setText(entity.getAi_mark().getMark());
        } else {
            holder.aiHintText.setVisibility(View.GONE);
        }
    }

    /**
     * The name and the avatar below both open the author's direct link.
     */
    private void bindAuthor(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        // 绑定作者名称
        holder.usernameText.setText("@" + entity.getAuthor().getUsername());
        holder.usernameText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    private void bindAvatar(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        ImageLoader.loadImage(holder.avatarImage, "" + entity.getAuthor().getAvatar());
        holder.avatarImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(context, entity.getAuthor().getDirect(), false);
            }
        });
    }

    /**
     * Adds a GestureDetector to the video view on each bind: long press for speed, double tap to
     * like, single tap to pause or resume. The speed indicator is hidden first, and items without
     * attachments return before any listener is set.
     */
    private void bindGesture(final VideoViewHolder holder, final PaiNewDetailEntity entity) {

        holder.speedLayout.setVisibility(View.GONE);

        if (entity.getAttaches() == null || entity.getAttaches().size() <= 0) {
            return;
        }
        final GestureDetector detector = new GestureDetector(context, new SimpleGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(@Nullable MotionEvent event) {
                super.onLongPress(event);
                // Doubles the playback speed while held; the touch listener below sets it back to
                // 1.0 on ACTION_UP.
                PlayerManager.INSTANCE.setPlaySpeed(2.0f);
                holder.speedLayout.setVisibility(View.VISIBLE);
                holder.speedText.setText("2.0X");
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (entity.likeEnable()) {
                    if (holder.likeHintStub != null) {
                        holder.likeHintStub.setVisibility(View.GONE);
                    }
                    if (UserSession.getInstance().isLogin()) {
                        // Centers the heart on the tap point by moving it back half its size: a
                        // 200px view tapped at x 540 is placed at x 440.
                        holder.videoLikeView.setX(e.getX() - holder.videoLikeView.getWidth() / 2);
                        holder.videoLikeView.setY(e.getY() - holder.videoLikeView.getHeight() / 2);
                        holder.videoLikeView.playAnimation();

                        // A double tap only ever likes. An item that is already liked plays the
                        // heart but is not unliked, and a disabled like button means a request is
                        // still running.
                        if (entity.getIs_liked() == 0 && (holder.likeButton.isEnabled())) {
                            animateLike(entity, holder, false);
                        }
                    } else {
                        LoginUtil.openLogin(context);
                    }

                }
                return super.onDoubleTap(e);
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                // 单击切换暂停与继续播放
                if (NewDetailVideoFragment.playState == 3) {
                    PlayerManager.INSTANCE.pause();
                    holder.playButton.setVisibility(View.VISIBLE);
                } else if (NewDetailVideoFragment.playState == 4) {
                    PlayerManager.INSTANCE.resume();
                    holder.playButton.setVisibility(View.GONE);
                }
                return super.onSingleTapConfirmed(e);
            }
        });
        holder.videoView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Checked before the detector sees the event, so lifting the finger after a long
                // press always restores normal speed.
                if (holder.speedLayout.getVisibility() == View.VISIBLE) {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        PlayerManager.INSTANCE.setPlaySpeed(1.0f);
                        holder.speedLayout.setVisibility(View.GONE);
                    }
                }
                // The detector's result decides whether the event is consumed; since onDown
                // returns true, the view takes the whole gesture.
                return detector.onTouchEvent(event);
            }
        });
    }

    /**
     * Covers an item that is still publishing with the stub's overlay. The inflate listener runs
     * only on the first inflation, which setVisibility(VISIBLE) triggers. Its tap shows a toast
     * chosen by publishFailed at the moment of the tap.
     */
    private void bindInterceptor(final VideoViewHolder holder) {
        holder.interceptorStub.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                inflated.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (publishFailed) {
                            Toast.makeText(context, "发布失败，请前往草稿箱查看", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "正在发布中，请稍后点击", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
            }
        });
        holder.interceptorStub.setVisibility(View.VISIBLE);
    }

    /**
     * Once inflated, a ViewStub passes setVisibility on to the inflated view, so this hides the
     * overlay whether or not it was ever shown.
     */
    private void hideInterceptor(VideoViewHolder holder) {
        if (holder.interceptorStub != null) {
            holder.interceptorStub.setVisibility(View.GONE);
        }
    }


    /**
     * Hides the text when content is empty. Otherwise it formats the content with the tags and
     * author, then sets it as expandable text with a 290dp value and the stored isExpand state.
     */
    private void bindContent(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (StringUtils.isEmpty(entity.getContent())) {
            holder.contentText.setVisibility(View.GONE);
        } else {
            holder.contentText.setVisibility(View.VISIBLE);
            CharSequence content = ContentFormatter.format(context, holder.contentText, "" + entity.getContent(), true, entity.getTags(), entity.getFrom(), 1, entity.getAuthor().getUser_id(), true, R.color.white_ffffff, false);
            // The last argument marks target_type 2 items; their expand state is kept on the
            // entity, so a rebind restores it.
            holder.contentText.setExpandText(content, DensityUtil.dp2px(context, 290), entity.isExpand(), entity.getTarget_type() == 2);
            holder.contentText.setExpandListener(new ExpandTextView.ExpandListener() {
                @Override
                public void onExpand(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(true);
                    } else {
                        // Expanding any type other than 2 goes to the thread page instead.
                        // SystemPostActivity is finished first, then the link is built from the
                        // app scheme string: target_id 88 gives
                        // <scheme>://thread/?tid=88&replyid=0.
                        ActivityStack.finishActivity(SystemPostActivity.class);
                        CommonUtils.openDirect(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                }

                @Override
                public void onCollapse(ExpandTextView view) {
                    if (entity.getTarget_type() == 2) {
                        entity.setExpand(false);
                    }
                }
            });
            // Type 1 items also open the same thread page on a plain tap of the text.
            if (entity.getTarget_type() == 1) {
                holder.contentText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ActivityStack.finishActivity(SystemPostActivity.class);
                        CommonUtils.openDirect(context, context.getString(R.string.app_name_pinyin) + "://thread/?tid=" + entity.getTarget_id() + "&replyid=0", false);
                    }
                });
            }
        }
    }


    /**
     * Takes at most the first 3 rewarders and adds one empty entry, so 5 rewarders give 4 rows and
     * 1 gives 2. A null or empty list leaves rewardAdapter as it is. num is passed on unchanged as
     * the total.
     */
    public void bindRewardAvatars(List<CommonUserEntity> rewardList, int num) {
        if (rewardList != null && rewardList.size() > 0) {
            int targetCount = rewardList.size();
            if (rewardList.size() > 3) {
                targetCount = 3;
            }

            List<userBean> userList = new ArrayList<>();
            for (int i = 0; i < targetCount; i++) {
                CommonUserEntity commonUserEntity = rewardList.get(i);
                userList.add(new userBean(commonUserEntity.getUser_id(), commonUserEntity.getUser_id(), commonUserEntity.getAvatar(), null, null, null, null, null, null, null, null));
            }
            // 补充一个空Avatar
            userList.add(new userBean(null, null, null, null, null, null, null, null, null, null, null));
            rewardAdapter.setData(userList, num);
        }
    }

    /**
     * Clears the container first, so a row that is attached again does not stack a second ad view.
     * The root shows only once the ad reports onAdShown, and a failed load passes the bound
     * position to failCallback.
     */
    private void loadGdtAd(GdtViewHolder gdtViewHolder, String androidAdId, int position) {
        gdtViewHolder.adContainer.removeAllViews();
        GdtAdManager.getInstance().loadAd(context, androidAdId, gdtViewHolder.adContainer, new GdtAdListener() {
            @Override
            public void onAdShown() {
                gdtViewHolder.rootContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClick() {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void loadFail() {
                failCallback.onLoadFail(position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case 501:
                viewHolder = new GdtViewHolder(inflater.inflate(R.layout.layout_video_detail_ad,parent,false));
                break;

            case 127:
                viewHolder = new VideoViewHolder(inflater.inflate(R.layout.item_pai_detail_video_list, parent, false));
                break;

            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof NewDetailVideoAdapter.VideoViewHolder) {
            // 初始数据
            final VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            final PaiNewDetailEntity entity = items.get(position);
            videoViewHolder.setEntity(entity);
            // A target_id of 0 or less marks an item that is still publishing: it gets the
            // interceptor overlay and no decor layer.
            if (entity.getTarget_id() <= 0) {
                bindInterceptor(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.GONE);
            } else {
                hideInterceptor(videoViewHolder);
                videoViewHolder.decorLayout.setVisibility(View.VISIBLE);
            }
            bindGesture(videoViewHolder, entity);
            bindActions(videoViewHolder, entity);
            bindInfo(videoViewHolder, entity);
            bindRewardButton(videoViewHolder, entity);
            bindRewardList(videoViewHolder, entity);
            bindLink(videoViewHolder, entity);
            // Share controls only for status 1; INVISIBLE keeps their space.
            if (entity.getStatus() == 1) {
                videoViewHolder.shareButton.setVisibility(View.VISIBLE);
                videoViewHolder.shareText.setVisibility(View.VISIBLE);
            } else {
                videoViewHolder.shareButton.setVisibility(View.INVISIBLE);
                videoViewHolder.shareText.setVisibility(View.INVISIBLE);
            }
            // Fullscreen is offered only for landscape video: 1920x1080 shows the button, while
            // 1080x1920 or a square video hides it. Each bind installs a new
            // FullscreenEnterListener and passes the holder twice, once with the generic type.
            if (entity.getAttaches().size() > 0) {
                if (entity.getAttaches().get(0).getWidth() > entity.getAttaches().get(0).getHeight()) {
                    videoViewHolder.fullLookButton.setVisibility(View.VISIBLE);
                    videoViewHolder.fullLookButton.setOnClickListener(new FullscreenEnterListener(this, entity, holder, videoViewHolder));
                } else {
                    videoViewHolder.fullLookButton.setVisibility(View.GONE);
                }
            } else {
                videoViewHolder.fullLookButton.setVisibility(View.GONE);
            }

        } else if (holder instanceof GdtViewHolder) {
            // 广告数据
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;

            gdtViewHolder.setAdEntity(items.get(position).getGdtAdEntity());
            gdtViewHolder.setAdPosition(position);
        }
    }


    /**
     * Both modes need login and refuse the author's own post with a toast. Mode 1 opens
     * RewardActivity with a RewardDataEntity, and mode 2 shows a GiftDialog with a
     * GiftSourceEntity. Target type 1 maps to 1 and anything else to 2.
     */
    private void bindRewardButton(final VideoViewHolder videoViewHolder, final PaiNewDetailEntity entity) {
        // 1，打赏；2，礼物；其余不显示打赏
        if (entity.getReward_mode() == 1) {
            videoViewHolder.giftButton.setVisibility(View.VISIBLE);
            videoViewHolder.giftButton.setImageResource(R.mipmap.video_send_reward);
            videoViewHolder.giftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        CommonUserEntity author = entity.getAuthor();
                        // 当前用户
                        if (author.getUser_id() == UserSession.getInstance().getUid()) {
                            Toast.makeText(context, "不能给自己打赏哦", Toast.LENGTH_SHORT).show();
                        } else {
                            RewardDataEntity rewardDataEntity = new RewardDataEntity();
                            rewardDataEntity.setToUid(author.getUser_id());
                            if (entity.getTarget_type() == 1) {
                                rewardDataEntity.setTargetType(1);
                            } else {
                                rewardDataEntity.setTargetType(2);
                            }
                            rewardDataEntity.setTargetLink("");
                            rewardDataEntity.setTargetTid(entity.getTarget_id());
                            rewardDataEntity.setTargetSource(0);
                            rewardDataEntity.setNeedUrl(true);
                            Intent intent = new Intent(context, RewardActivity.class);
                            intent.putExtra("data", rewardDataEntity);
                            context.startActivity(intent);
                        }
                    } else {
                        context.startActivity(new Intent(context, LoginActivity.class));
                    }
                }
            });
        } else if (entity.getReward_mode() == 2) {
            videoViewHolder.giftButton.setVisibility(View.VISIBLE);
            videoViewHolder.giftButton.setImageResource(R.mipmap.video_send_gift);
            videoViewHolder.giftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (UserSession.getInstance().isLogin()) {
                        // 当前用户
                        if (UserSession.getInstance().getUid() == entity.getAuthor().getUser_id()) {
                            Toast.makeText(context, "不能给自己送礼哦~", Toast.LENGTH_SHORT).show();
                        } else {
                            GiftDialog giftDialog = new GiftDialog();
                            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
                            giftSourceEntity.setTargetId(entity.getTarget_id());
                            giftSourceEntity.setToUid(entity.getAuthor().getUser_id());
                            if (entity.getTarget_type() == 1) {
                                giftSourceEntity.setType(1);
                            } else {
                                giftSourceEntity.setType(2);
                            }
                            giftDialog.showGift(fragmentManager, giftSourceEntity);
                        }
                    } else {
                        LoginUtil.openLogin(context);
                    }
                }
            });
        } else {
            videoViewHolder.giftButton.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the follow button from the entity, which toggleFollow may have changed for this
     * author while the row was off screen, then posts the video layout pass. Ad rows start loading
     * here with the id and position saved at bind time.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof VideoViewHolder) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            bindFollowButton(videoViewHolder, videoViewHolder.entity);

            // Rows without attachments skip the layout pass, because adjustVideoLayout reads the
            // first attachment.
            if (videoViewHolder.entity.getAttaches() == null || videoViewHolder.entity.getAttaches().size() == 0) {
                return;
            }
            scheduleVideoLayout(videoViewHolder, videoViewHolder.entity);
        } else if (holder instanceof GdtViewHolder) {
            // Gdt处理
            GdtViewHolder gdtViewHolder = (GdtViewHolder) holder;
            loadGdtAd(gdtViewHolder, gdtViewHolder.getAdEntity().getAndroid_ad_id(), gdtViewHolder.getAdPosition());
        }
    }

    /**
     * Drops the holder's comment list reference. For an ad row it calls release on the shared
     * GdtAdManager instance, not on something owned by this row.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof VideoViewHolder) {
            // 视频处理
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            videoViewHolder.commentListView = null;
        } else if (holder instanceof GdtViewHolder) {
            // Gdt处理
            GdtAdManager.getInstance().release();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Grouped with bindInfo so onBindViewHolder stays short; each helper sets only its own views.
     */
    private void bindActions(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindReplyButton(holder, entity);
        bindLikeButton(holder, entity);
        bindShareButton(holder);
        bindRedPacket(holder, entity.getHas_package());
    }

    private void bindInfo(VideoViewHolder holder, PaiNewDetailEntity entity) {
        bindLocation(holder, entity);
        bindContent(holder, entity);
        bindAiMark(holder, entity);
        bindAvatar(holder, entity);
        bindAuthor(holder, entity);
        bindIpLocation(holder, entity);
        bindFollowButton(holder, entity);
        bindTopic(holder, entity);
    }

    /**
     * Defers adjustVideoLayout to a later turn of the main thread, because it reads view sizes
     * that a row being attached may not have yet.
     */
    private void scheduleVideoLayout(final VideoViewHolder holder, final PaiNewDetailEntity entity) {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                adjustVideoLayout(holder, entity);
            }
        });
    }

    /**
     * Picks the cover scale type. Tablets and landscape or square videos fit inside. A portrait
     * video fits only if its height, scaled by ImageSizeHelper for the screen width, plus 32dp
     * stays under the screen height minus 85dp; otherwise it is cropped.
     */
    private void bindCover(VideoViewHolder holder, CommonAttachEntity attach, int recyclerViewWidth, int recyclerViewHeight) {
        // 封面
        if (DensityUtil.isPad(context)) {
            holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        } else {
            if (attach.getWidth() >= attach.getHeight()) {
                holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
            } else {
                int screenWidth = DensityUtil.getScreenWidth(activity);
                int screenHeight = DensityUtil.screenHeight(activity) - DensityUtil.dp2px(context, 85);
                double adaptedHeight = attach.getHeight() * ImageSizeHelper.instance.getScale(screenWidth, attach.getWidth(), 1);
                if (adaptedHeight + DensityUtil.dp2px(context, 32) < screenHeight) {
                    holder.coverImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
                } else {
                    holder.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
            }
        }
        try {
            // The thumbnail load is skipped once the activity is destroyed, and any exception from
            // it is printed and swallowed.
            if (!activity.isDestroyed()) {
                ImageLoader.loadImage(holder.coverImage, "" + attach.getThumb_url());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package-visible for the fullscreen listeners. In full-video mode the bottom margin drops to
     * 0. Otherwise the margin is the bottom bar's height on tall screens (height/width at least 2)
     * or tablets, and 0 elsewhere. It is written back only when it changed, then the cover is
     * rebound. Example: a 1080x2340 list is tall, so a 160px bar gives a margin of 160.
     */
    void adjustVideoLayout(VideoViewHolder holder, PaiNewDetailEntity entity) {
        if (entity.isFullVideo()) {
            int rw = DensityUtil.getScreenWidth(activity);
            int rh = DensityUtil.screenHeight(activity);
            ConstraintLayout.LayoutParams videoParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            videoParams.bottomMargin = 0;
            holder.videoContainer.setLayoutParams(videoParams);
        } else {
            ConstraintLayout.LayoutParams videoParams = (ConstraintLayout.LayoutParams) holder.videoContainer.getLayoutParams();
            // 竖图的时候缩减视图，不然看不了
            int bottomMargin = 0;
            if (isTallVideo() || DensityUtil.isPad(context)) {
                bottomMargin = holder.bottomContainer.getHeight();
            }
            if (videoParams.bottomMargin != bottomMargin) {
                videoParams.bottomMargin = bottomMargin;
                holder.videoContainer.setLayoutParams(videoParams);
            }
            int containerWidth = recyclerView.getWidth();
            int containerHeight = recyclerView.getHeight() - bottomMargin;
            bindCover(holder, entity.getAttaches().get(0), containerWidth, containerHeight);
        }
    }

    /**
     * Asks for the opposite of the author's is_followed: 0 sends 1 to follow, and any other value
     * sends 0 to unfollow. The button stays disabled and a progress dialog stays up until onAfter.
     * The entity and view change only when the response ret is 0.
     */
    public void toggleFollow(final PaiNewDetailEntity entity, final VideoViewHolder holder) {
        holder.followButton.setEnabled(false);
        int isFollowed = 1;
        if (entity.getAuthor().getIs_followed() == 0) {
            isFollowed = 1;
            showProgressDialog("关注中...");
        } else {
            isFollowed = 0;
            showProgressDialog("取关中...");
        }

        ApiClient.getInstance().create(FollowApi.class).followUser("" + entity.getAuthor().getUser_id(), isFollowed)
                .enqueue(new HttpCallback<BaseEntity<String>>() {
                    @Override
                    public void onSuc(BaseEntity<String> stringBaseEntity) {
                        if (stringBaseEntity.getRet() == 0) {
                            // is_followed still holds the value from before the request here, so
                            // this branch matches the request that was sent.
                            if (entity.getAuthor().getIs_followed() == 0) {
                                Toast.makeText(context, "关注成功", Toast.LENGTH_SHORT).show();
                                holder.updateFollowState(1, false, null, null);
                                entity.getAuthor().setIs_followed(1);
                            } else {
                                Toast.makeText(context, "取关成功", Toast.LENGTH_SHORT).show();
                                holder.updateFollowState(0, false, null, null);
                                entity.getAuthor().setIs_followed(0);
                            }

                            // 设置列表中是否关注
                            int auid = entity.getAuthor().getUser_id();
                            // Copies the new state to every item with the same author uid. Their
                            // views catch up when bindFollowButton runs on attach or rebind.
                            for (int i = 0; i < items.size(); i++) {
                                PaiNewDetailEntity paiDetailEntity = items.get(i);
                                if (paiDetailEntity.getAuthor() != null && paiDetailEntity.getAuthor().getUser_id() == auid) {
                                    if (entity.getAuthor().getIs_followed() == 1) {
                                        paiDetailEntity.getAuthor().setIs_followed(1);
                                    } else {
                                        paiDetailEntity.getAuthor().setIs_followed(0);
                                    }
                                }
                            }

                        }

                    }

                    @Override
                    public void onFail(Call<BaseEntity<String>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<String> baseEntity, int ret) {

                    }

                    @Override
                    public void onAfter() {
                        if (holder.followButton != null) {
                            holder.followButton.setEnabled(true);
                        }
                        dismissProgressDialog();
                    }
                });

    }

    /**
     * Returns the live entity, so changes to it show on the next bind.
     */
    public PaiNewDetailEntity getItemAt(int position) {
        return items.get(position);
    }

    /**
     * First index whose target_id matches, or -1; deletePai does nothing on -1.
     */
    public int indexOfTarget(int target) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTarget_id() == target) {
                return i;
            }
        }
        return -1;
    }

    public void deletePai(int targetID) {
        int index = indexOfTarget(targetID);
        if (index >= 0) {
            items.remove(index);
            notifyItemRemoved(index);
        }
    }

    /**
     * Reads the flag the fullscreen listeners set on the entity.
     */
    public boolean isFullVideoAt(int index) {
        return items.get(index).isFullVideo();
    }

    /**
     * True when the list is at least twice as tall as it is wide: 1080x2400 gives 2.22 and is
     * tall, 1080x1920 gives 1.78 and is not.
     */
    private boolean isTallVideo() {
        int containerWidth = recyclerView.getWidth();
        int containerHeight = recyclerView.getHeight();
        return 1f * containerHeight / containerWidth >= 2f;
    }

    /**
     * Local half of a like toggle; items with target_id 0 or less are ignored. The old count and
     * state are captured and the button disabled before the press animation starts. When it ends,
     * the count moves by one against the old state (5 liked becomes 4, 5 unliked becomes 6, never
     * below 0), the icon and is_liked flip, and requestLike sends the change along with the old
     * count for rollback.
     */
    public void animateLike(final PaiNewDetailEntity entity, final VideoViewHolder holder, final boolean restoreCount) {
        if (entity.getTarget_id() <= 0) {
            return;
        }
        final String oldLikeCount = "" + entity.getLike_num();
        holder.likeButton.setEnabled(false);
        final int isLiked = entity.getIs_liked();
        AnimatorSet animatorSet = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.btn_like_click);
        animatorSet.setTarget(holder.likeButton);
        animatorSet.start();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                try {
                    // 先在本地更新点赞数
                    if (!("" + entity.getLike_num()).contains("w")) {
                        int likeNum = entity.getLike_num();
                        if (isLiked == 1) {
                            likeNum--;
                        } else if (isLiked == 0) {
                            likeNum++;
                        }
                        if (likeNum < 0) {
                            likeNum = 0;
                        }
                        entity.setLike_num(likeNum);
                        holder.setLikeCount("" + likeNum);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isLiked == 1) {
                    holder.likeButton.setImageResource(R.mipmap.video_zan_white);
                    entity.setIs_liked(0);
                } else if (isLiked == 0) {
                    holder.likeButton.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                    entity.setIs_liked(1);
                }
                requestLike(entity, holder, oldLikeCount, restoreCount);
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
            }
        });
    }

    /**
     * Sends the state that animateLike already applied: target_type 1 goes to ThumbsUpApi with the
     * new is_liked, other types to FeedLikeApi. A failure and a non-success ret both run
     * onOtherRet, which undoes the local toggle. onAfter re-enables the button and restores the
     * clickability that was turned off at the tap.
     */
    private void requestLike(final PaiNewDetailEntity entity, final VideoViewHolder holder, final String oldLikeCount, final boolean restoreCount) {
        // 动画结束后已切换的点赞状态
        final int isLiked = entity.getIs_liked();
        holder.likeButton.setEnabled(false);
        if (entity.getTarget_type() == 1) {
            ApiClient.getInstance().create(ThumbsUpApi.class)
                    .thumbsUp(isLiked, "" + entity.getAuthor().getUser_id(), "" + entity.getTarget_id(), "" + entity.getContent(), 3)
                    .enqueue(new HttpCallback<BaseEntity<ThumbsUpEntity>>() {
                        @Override
                        public void onFail(Call<BaseEntity<ThumbsUpEntity>> call, Throwable t, int code) {
                            // A network failure uses the same rollback path as a non-success ret.
                            onOtherRet(null, code);
                        }

                        @Override
                        public void onSuc(BaseEntity<ThumbsUpEntity> baseEntity) {
                            if (entity.getTarget_type() == 1) {
                                LikeStateUtil.setLiked(entity.getTarget_id(), isLiked == 1);
                            } else if (restoreCount) {
                                if (baseEntity.getData() != null) {
                                    holder.setLikeCount(oldLikeCount);
                                    int likeNum = Integer.parseInt(oldLikeCount);
                                    entity.setLike_num(likeNum >= 0 ? likeNum : 0);
                                }
                            } else {
                                LikeStateUtil.setLiked(entity.getTarget_id(), isLiked == 1);
                            }
                            // Reports to ActionTracker with code 1 when the new is_liked is 0 and
                            // 2 otherwise.
                            if (isLiked == 0) {
                                ActionTracker.getInstance().report(String.valueOf(UserSession.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                            } else {
                                ActionTracker.getInstance().report(String.valueOf(UserSession.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                            }
                            // Only a new liked state passes the response data on to
                            // ThumbsUpHelper.
                            if (isLiked == 1) {
                                ThumbsUpHelper.handleThumbsUp(baseEntity.getData());
                            }
                        }

                        @Override
                        public void onAfter() {
                            holder.likeButton.setEnabled(true);
                            holder.likeButton.setClickable(true);
                        }

                        @Override
                        public void onOtherRet(BaseEntity<ThumbsUpEntity> baseEntity, int ret) {
                            holder.setLikeCount(oldLikeCount);
                            // oldLikeCount was built from an int, so parsing it back here cannot
                            // fail; the result is still floored at 0.
                            int likeNum = Integer.parseInt(oldLikeCount);
                            entity.setLike_num(likeNum < 0 ? 0 : likeNum);
                            // Flips is_liked relative to its current value rather than restoring a
                            // saved one, undoing the flip from animateLike.
                            if (entity.getIs_liked() == 1) {
                                entity.setIs_liked(0);
                                holder.likeButton.setImageResource(R.mipmap.video_zan_white);
                            } else {
                                entity.setIs_liked(1);
                                holder.likeButton.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                            }
                        }
                    });
        } else {
            // This request sends restoreCount as 1 or 0; the new is_liked is not part of it.
            ApiClient.getInstance().create(FeedLikeApi.class)
                    .likeFeed("" + entity.getTarget_id(), restoreCount ? 1 : 0, 1)
                    .enqueue(new HttpCallback<BaseEntity<Void>>() {
                        @Override
                        public void onFail(Call<BaseEntity<Void>> call, Throwable t, int code) {
                            onOtherRet(null, code);
                        }

                        @Override
                        public void onSuc(BaseEntity<Void> baseEntity) {
                            if (entity.getTarget_type() == 1) {
                                LikeStateUtil.setLiked(entity.getTarget_id(), isLiked == 1);
                            } else if (restoreCount) {
                                if (baseEntity.getData() != null) {
                                    holder.setLikeCount(oldLikeCount);
                                    int likeNum = Integer.parseInt(oldLikeCount);
                                    entity.setLike_num(likeNum >= 0 ? likeNum : 0);
                                }
                            } else {
                                LikeStateUtil.setLiked(entity.getTarget_id(), isLiked == 1);
                            }
                            if (isLiked == 0) {
                                ActionTracker.getInstance().report(String.valueOf(UserSession.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 2, "6");
                            } else {
                                ActionTracker.getInstance().report(String.valueOf(UserSession.getInstance().getUid()), String.valueOf(entity.getTarget_id()), entity.getContent(), 1, "6");
                            }
                        }

                        @Override
                        public void onAfter() {
                            holder.likeButton.setEnabled(true);
                            holder.likeButton.setClickable(true);
                        }

                        @Override
                        public void onOtherRet(BaseEntity<Void> baseEntity, int ret) {
                            holder.setLikeCount(oldLikeCount);
                            int likeNum = Integer.parseInt(oldLikeCount);
                            entity.setLike_num(likeNum < 0 ? 0 : likeNum);
                            if (entity.getIs_liked() == 1) {
                                entity.setIs_liked(0);
                                holder.likeButton.setImageResource(R.mipmap.video_zan_white);
                            } else {
                                entity.setIs_liked(1);
                                holder.likeButton.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(context, R.mipmap.video_zan), ConfigHelper.getColorMainInt(context)));
                            }
                        }
                    });
        }
    }

    /**
     * For a logged-in user, returns early when FaceAuthLimitUtil.isLimited(1) is true. An empty
     * reply_url opens a VideoCommentView, which also records the reply in LikeStateUtil; otherwise
     * a JsReplyView opens with a ReplyConfig. Both add one to reply_num per reply. Logged-out
     * users get the login page.
     */
    private void openReplyPage(final VideoViewHolder holder, final PaiNewDetailEntity entity, boolean autoOpen) {
        if (UserSession.getInstance().isLogin()) {
            if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
                return;
            }
            if (TextUtils.isEmpty(entity.getReply_url())) {
                commentView = new VideoCommentView();
                commentView.show(fragmentManager, entity.getTarget_id(), 0, entity.getAuthor().getUsername() + "(楼主)", entity.getContent(), autoOpen, entity.getReply_anonymous_type());
                commentView.setOnReplySuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
                    @Override
                    public Unit invoke(PaiReplyCallBackEntity callBackEntity) {
                        int num = entity.getReply_num() + 1;
                        holder.setReplyCount("" + num);
                        entity.setReply_num(num);
                        LikeStateUtil.addReply(entity.getTarget_id(), callBackEntity.getReply().getData());
                        return null;
                    }
                });
            } else {
                jsReplyView = new JsReplyView();
                // config and replyConfig name the same object, so each setting below also lands in
                // the adapter's replyConfig field.
                ReplyConfig config = new ReplyConfig();
                replyConfig = config;
                config.page_title_pre = "回复 ";
                config.page_title_after = entity.getAuthor().getUsername() + "(楼主)";
                if (TextUtils.isEmpty(AppConfig.getInstance().getCommentHint())) {
                    replyConfig.contentPlaceholder = context.getResources().getString(R.string.video_comment_hint);
                } else {
                    replyConfig.contentPlaceholder = AppConfig.getInstance().getCommentHint();
                }
                replyConfig.hideUser = entity.getReply_anonymous_type();
                ReplyConfig currentConfig = replyConfig;
                currentConfig.login = 0;
                currentConfig.content = 1;
                currentConfig.style = 0;
                currentConfig.emoticon = 1;
                currentConfig.at = 1;
                currentConfig.attach = 3;
                currentConfig.filter_type = 1;
                currentConfig.callBackName = "";
                currentConfig.attach_options = "{\"picFormat\":0,\"picMaxSize\":1280,\"compressOption\":80,\"uploadNum\":9,\"uploadType\":0,\"showCamera\":true}";
                jsReplyView.show(fragmentManager, currentConfig, WebViewHelper.getWebViewData(context), true, 0, entity.getForum_id(), entity.getTarget_id(), "0", "" + entity.getAuthor().getUser_id(), "0", entity.getContent(), null);
                jsReplyView.setReplyListener(new JsReplyView.ReplyListener() {
                    @Override
                    public void onReply(PaiReplyCallBackEntity callBackEntity) {
                        int num = entity.getReply_num() + 1;
                        holder.setReplyCount("" + num);
                        entity.setReply_num(num);
                    }
                });
            }
        } else {
            LoginUtil.openLogin(context);
        }
    }

    /**
     * One dialog is created lazily and reused; each call only changes its message and shows it
     * again.
     */
    private void showProgressDialog(String msg) {
        if (progressDialog == null) {
            progressDialog = DialogHelper.createProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    /**
     * Does nothing if no dialog was ever created.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Replaces the whole list with one entity and redraws every row.
     */
    public void replaceWithSingle(PaiNewDetailEntity entity) {
        items.clear();
        items.add(entity);
        notifyDataSetChanged();
    }

    /**
     * Clears and then copies the elements of list, so later changes to that list's structure do
     * not reach the adapter.
     */
    public void replaceData(List<PaiNewDetailEntity> list) {
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the backing list itself; changes made through it skip the notify calls.
     */
    public List<PaiNewDetailEntity> getData() {
        return items;
    }

    public void setShareClickListener(View.OnClickListener shareClickListener) {
        this.shareClickListener = shareClickListener;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

}
