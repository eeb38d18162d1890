/*
 * Shows the detail screen of a paid video together with its hot comments and a comment feed that
 * pages as the list scrolls. init finds the views and wires the delegate adapter, footer, scroll
 * loader and click listeners, then calls getData. The first response binds the head video to the
 * web player when it has a URL and to the native player otherwise, and it wires the share entry
 * points. Later responses append feed items until the feed comes back empty, and a server cursor
 * carries each request on from the last. Praise, replies and sharing act on currentVideo and
 * videoId. A static callback can hand currentVideo back to the caller when the screen closes.
 */
package com.pelmevex.app21751.fragment.video;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.delegateadapter.PayContentVideoDetailAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTitleModelEntity;
import com.pelmevex.app21751.util.LoginUtil;
import com.pelmevex.app21751.wedgit.playvideo.ContentPayVideoPlayView;
import com.pelmevex.app21751.wedgit.playvideo.WebViewPlayView;
import com.pelmevex.app21751.wedgit.video.VideoCommentAdapter;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.PraiseResult;
import com.qianfanyun.base.entity.event.pai.ReplyInfoEvent;
import com.qianfanyun.base.entity.forum.ForumPlateShareEntity;
import com.qianfanyun.base.entity.infoflowmodule.ContentPayVideoInfo;
import com.qianfanyun.base.entity.infoflowmodule.InfoFlowVideoEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.qianfanyun.base.entity.pai.newpai.PaiReplyCallBackEntity;
import com.pelmevex.app21751.entity.pai.newpai.PaiReplyEntity;
import com.pelmevex.app21751.entity.webview.LocalShareEntity;
import com.pelmevex.app21751.entity.webview.ShareEntity;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.base.wedgit.VideoCommentView;
import com.qianfanyun.qfui.rlayout.RImageView;
import com.qianfanyun.qfui.rlayout.RLinearLayout;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.utilslibrary.ActivityStack;
import lib.base.core.util.StringUtils;
import com.wangjing.utilslibrary.TaskScheduler;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import image.ImageLoader;
import image.ImageOptions;

import lib.common.account.session.UserSession;

import com.pelmevex.app21751.wedgit.dialog.ShareDialog;

import retrofit2.Call;

import callback.HttpCallback;

import api.VideoApi;

import callback.DataCallback;

import network.ApiClient;

import listener.NoDoubleClickListener;

import loadmore.LoadMoreCallback;

/**
 * 付费内容视频详情页
 */
public class PayContentVideoDetailActivity extends BaseActivity {

    public RImageView avatarView;
    public ContentPayVideoInfo currentVideo;
    public TextView titleView;
    public TextView viewCountView;
    public TextView descriptionView;
    public TextView commentCountView;
    public TextView praiseCountView;
    public ContentPayVideoPlayView playView;
    public WebViewPlayView webPlayView;
    public LinearLayout commentContainer;
    public LinearLayout praiseContainer;
    public RelativeLayout bottomPraiseContainer;
    public ImageView praiseIcon;
    public ImageView bottomPraiseIcon;
    public PayContentVideoDetailAdapter adapter;
    public RecyclerView recyclerView;
    /**
     * Page 1 marks the first response, which binds the head video, adds the section titles and
     * shows failures full-screen; every non-empty feed response increments it.
     */
    public int page = 1;
    public boolean isLoading = false;
    public boolean hasMore = true;
    public String videoId;
    /**
     * Sent with every detail request and replaced by the server's cursor after each success; a
     * full reload resets it to "0".
     */
    public String cursors = "0";
    public ShareDialog shareDialog;
    public Runnable heartbeatTask;
    public long currentProgress;
    public RLinearLayout commentLayout;
    /**
     * Read from the intent; delivery to callBack on back only happens when this is true.
     */
    public boolean needCallBack = false;
    public VideoCommentView commentView;
    public RelativeLayout commentIconLayout;
    public TextView bottomCommentCountView;
    public RelativeLayout shareContainer;
    public ForumPlateShareEntity shareEntity;

    /**
     * Tinted liked icon, built on first use in updatePraiseView and reused for both praise icons.
     */
    public Drawable praiseIconSelected;
    /**
     * Static so the second naveToActivity overload can hand it across the Intent; it is
     * overwritten by each such call and cleared in onBackPressed after one delivery.
     */
    public static DataCallback<ContentPayVideoInfo> callBack;

    /**
     * Plain entry point: currentProgress then defaults to 0 and needCallBack to false, so no
     * callback is delivered on back.
     */
    public static void naveToActivity(Context context, String videoId) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        context.startActivity(intent);
    }

    public static void naveToActivity(Context context, String videoId, long currentProgress, boolean needCallBack, DataCallback<ContentPayVideoInfo> callBack) {
        Intent intent = new Intent(context, PayContentVideoDetailActivity.class);
        intent.putExtra("videoId", videoId);
        intent.putExtra("currentProgress", currentProgress);
        intent.putExtra("needCallBack", needCallBack);
        // The callback is stored before the activity starts, so init and onBackPressed of the new
        // instance see it.
        PayContentVideoDetailActivity.callBack = callBack;
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_video_view);
        // Registration lets onEvent receive ReplyInfoEvent; the check keeps the bus from
        // registering the same instance twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        videoId = getIntent().getStringExtra("videoId");
        currentProgress = getIntent().getLongExtra("currentProgress", 0);
        needCallBack = getIntent().getBooleanExtra("needCallBack", false);
        titleView = findViewById(R.id.tv_title);
        viewCountView = findViewById(R.id.tv_view_count);
        descriptionView = findViewById(R.id.tv_jianjian_title);
        commentCountView = findViewById(R.id.tv_comment_number);
        praiseCountView = findViewById(R.id.tv_praise_number);
        playView = findViewById(R.id.play_video);
        webPlayView = findViewById(R.id.web_play_view);
        commentContainer = findViewById(R.id.ll_comment);
        praiseContainer = findViewById(R.id.ll_praise);
        bottomPraiseContainer = findViewById(R.id.rl_bottom_praise);
        praiseIcon = findViewById(R.id.iv_praise);
        bottomPraiseIcon = findViewById(R.id.iv_bottom_praise);
        recyclerView = findViewById(R.id.rv_list);
        commentLayout = findViewById(R.id.rl_comment);
        commentIconLayout = findViewById(R.id.rl_comment_icon);
        bottomCommentCountView = findViewById(R.id.tv_bottom_comments_num);
        shareContainer = findViewById(R.id.rl_share);
        avatarView = findViewById(R.id.iv_avatar);

        // Shows the session user's avatar in the comment bar, cropped to a 200x200 circle with the
        // default avatar as placeholder and error image.
        ImageLoader.INSTANCE.loadImage(avatarView, UserSession.getInstance().getAvatar(), ImageOptions.Companion.builder().placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).resize(200, 200).circleCrop(true).build());
        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(virtualLayoutManager);
        // A zero change duration stops rows from animating when they are updated in place, for
        // example by notifyDataSetChanged after a reply.
        if (recyclerView.getItemAnimator() != null) {
            recyclerView.getItemAnimator().setChangeDuration(0);
        }
        adapter = new PayContentVideoDetailAdapter(this, recyclerView.getRecycledViewPool(), virtualLayoutManager, videoId);
        recyclerView.setAdapter(adapter);
        adapter.setFooterListener(new BaseQfDelegateAdapter.OnFooterClickListener() {
            @Override
            public void onFooterClick(int footerCode) {
                // 1106 is the footer state set by showLoadError on a failed later page, so tapping
                // it retries the same cursor; 1109 reloads from scratch; 1108 is set when the
                // first page has no feed and opens the reply box.
                if (footerCode == 1106) {
                    getData();
                } else if (footerCode == 1109) {
                    // Resetting page and cursor makes the next response take the first-page branch
                    // again, so the head video is rebound and the titles are re-added.
                    page = 1;
                    cursors = "0";
                    adapter.cleanDataWithNotify();
                    getData();
                    loadingView.showLoading();
                } else if (footerCode == 1108) {
                    showBottomReplyView();
                }
            }
        });

        // The loader asks hasMore and isLoading before calling loadMore; offset is fixed at 0 and
        // errors are never reported, so after a failure it can trigger again on later scrolls.
        recyclerView.addOnScrollListener(new RecyclerViewMoreLoader(new LoadMoreCallback() {
            @Override
            public boolean hasMore() {
                return hasMore;
            }

            @Override
            public int getOffset() {
                return 0;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public boolean hasError() {
                return false;
            }

            @Override
            public void loadMore() {
                // The footer switches to state 1103 before the request, and onSuc or showLoadError
                // replaces it.
                adapter.setFooterState(1103);
                getData();
            }
        }));

        commentLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                showBottomReplyView();

            }
        });
        commentIconLayout.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                adapter.scrollToComment();
            }
        });
        // Shows the loading view before the first fetch; onSuc dismisses it and showLoadError
        // replaces it with the failure view.
        loadingView.showLoading(true);
        getData();
        // Runs once per screen; startHeartbeat itself skips the task for logged-out users.
        startHeartbeat();
    }


    private void getData() {
        // isLoading stays true until onAfter clears it, which keeps the scroll loader from
        // starting a second request meanwhile.
        isLoading = true;
        ApiClient.getInstance().create(VideoApi.class).getVideoDetail(videoId, cursors)
                .enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
                    @Override
                    public void onAfter() {
                        isLoading = false;
                    }

                    @Override
                    public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> data) {
                        loadingView.dismissLoadingView();
                        // Only the first page carries head and ext data; later pages contribute
                        // feed items alone.
                        if (page == 1) {
                            List<ModuleItemEntity> headData = data.getData().getHead();
                            // The first head item is the video itself, so it is bound to the
                            // player and removed before the other head modules go to the adapter.
                            if (headData.size() > 0) {
                                ModuleItemEntity headBean = headData.get(0);
                                InfoFlowVideoEntity model = getInfoFlowEntity(headBean.getData(), InfoFlowVideoEntity.class);
                                bindVideoEntity(model);
                                headData.remove(0);
                            }
                            adapter.addItems(headData);
                            // Hot replies get a synthetic title item of type 999999, titled 热门评论,
                            // inserted at index 0 so it renders above them.
                            List<ModuleItemEntity> hotCommentEntity = data.getData().getExt() != null ? data.getData().getExt().getHot_reply() : null;
                            if (hotCommentEntity != null && hotCommentEntity.size() > 0) {
                                ModuleItemEntity hotData = new ModuleItemEntity();
                                hotData.setLine(0);
                                hotData.setType(999999);//title
                                InfoFlowTitleModelEntity infoFlowTitleModel = new InfoFlowTitleModelEntity();
                                infoFlowTitleModel.title = "热门评论";
                                hotData.setData(infoFlowTitleModel);
                                hotCommentEntity.add(0, hotData);
                                adapter.addItems(hotCommentEntity);
                            }
                            List<ModuleItemEntity> mommentEntity = data.getData().getFeed();
                            // A non-empty feed adds the 全部评论 title, moves page from 1 to 2 and
                            // sets footer 1104; an empty feed sets footer 1108 and stops paging.
                            if (mommentEntity != null && mommentEntity.size() > 0) {
                                ModuleItemEntity dataTitle = new ModuleItemEntity();
                                dataTitle.setLine(0);
                                dataTitle.setType(999999);//title
                                InfoFlowTitleModelEntity infoFlowTitleModel = new InfoFlowTitleModelEntity();
                                infoFlowTitleModel.title = "全部评论";
                                dataTitle.setData(infoFlowTitleModel);
                                mommentEntity.add(0, dataTitle);
                                adapter.addItems(mommentEntity);
                                page = page + 1;
                                hasMore = true;
                                adapter.setFooterState(1104);
                            } else {
                                adapter.setFooterState(1108);
                                hasMore = false;
                            }
                            // Share entry points are wired only when ext carries a share entity,
                            // because showShareDialog reads shareEntity's fields.
                            if (data.getData().getExt() != null) {
                                shareEntity = data.getData().getExt().getShare();
                                if (shareEntity != null) {
                                    playView.setShareIconVisiable(new DataCallback() {
                                        @Override
                                        public void getData(Object data) {
                                            showShareDialog();
                                        }
                                    });
                                    webPlayView.setShareIconVisiable(new DataCallback() {
                                        @Override
                                        public void getData(Object data) {
                                            showShareDialog();
                                        }
                                    });
                                    shareContainer.setOnClickListener(new NoDoubleClickListener() {
                                        @Override
                                        public void onNoDoubleClick(View v) {
                                            showShareDialog();
                                        }
                                    });
                                }
                            }

                        } else {
                            List<ModuleItemEntity> feedEntity = data.getData().getFeed();
                            // On later pages a non-empty feed is appended and page increases by
                            // one; an empty feed ends paging with footer 1105.
                            if (feedEntity.size() > 0) {
                                adapter.addItems(feedEntity);
                                hasMore = true;
                                page = page + 1;
                            } else {
                                hasMore = false;
                                adapter.setFooterState(1105);
                            }
                        }
                        // The cursor is updated after both branches, so the next getData continues
                        // where this response ended.
                        cursors = data.getData().getCursors();
                    }

                    @Override
                    public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable t, int code) {
                        // Failures and non-success results are both routed to showLoadError, which
                        // chooses the display by page.
                        showLoadError(code);
                    }

                    @Override
                    public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> data, int code) {
                        showLoadError(code);
                    }
                });
    }

    /**
     * Page 1 swaps the whole screen to a failure view whose tap reloads; later pages only set
     * footer 1106, which the footer listener maps back to getData. Exceptions here are printed and
     * dropped.
     */
    public final void showLoadError(final int code) {
        try {
            if (page == 1) {
                loadingView.showFailed(code);
                loadingView.setOnFailedClickListener(new NoDoubleClickListener() {
                    @Override
                    public void onNoDoubleClick(View v) {
                        loadingView.showLoading(true);
                        getData();
                    }
                });
            } else {
                adapter.setFooterState(1106);
                loadingView.dismissLoadingView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts a module's raw data by serializing it back to JSON text and parsing that into the
     * requested class; anything that is not a fastjson JSONObject yields null.
     */
    public static <T> T getInfoFlowEntity(Object data, Class entity) {
        try {
            JSONObject jsonObject = (JSONObject) data;
            String str = jsonObject.toJSONString();
            return (T) JSON.parseObject(str, entity);
        } catch (ClassCastException e) {
            return null;
        }
    }

    /**
     * Only the first item is used, and nothing is bound when the list is empty. A non-empty URL
     * selects the web player, and an empty one selects the native player. The progress passed by
     * the caller is copied into the video first, so the player can start from it.
     */
    public final void bindVideoEntity(InfoFlowVideoEntity model) {
        if (model.getItems().size() > 0) {
            currentVideo = model.getItems().get(0);
            currentVideo.setCurrentProgress(currentProgress);
            if (!StringUtils.isEmpty(currentVideo.getUrl())) {
                webPlayView.setVisibility(View.VISIBLE);
                webPlayView.setData(currentVideo.getUrl());
            } else {
                playView.setVisibility(View.VISIBLE);
                playView.bindVideo(currentVideo, videoId);
            }

            titleView.setText(currentVideo.getTitle());
            // The count is compared as a string, so "0" shows the label 播放 and "12" shows 12.
            if (!currentVideo.getView_num().equals("0")) {
                viewCountView.setText(currentVideo.getView_num() + "");
            } else {
                viewCountView.setText("播放");
            }
            descriptionView.setText(currentVideo.getDescription());
            setCommentCount(currentVideo.getReply_num());
            updatePraiseView(currentVideo);
            commentContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    showBottomReplyView();
                }
            });
            praiseContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(currentVideo);
                }
            });
            bottomPraiseContainer.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    praiseVideo(currentVideo);
                }
            });
        }
    }

    /**
     * The request is sent whatever the current like state is, and success can only set it to
     * liked, taking the like count from the server response. Failures leave the view unchanged.
     */
    public final void praiseVideo(final ContentPayVideoInfo video) {
        ApiClient.getInstance().create(VideoApi.class).praise(0, Integer.valueOf(videoId))
                .enqueue(new HttpCallback<BaseEntity<PraiseResult>>() {
                    @Override
                    public void onAfter() {
                    }

                    @Override
                    public void onSuc(BaseEntity<PraiseResult> data) {
                        video.setIs_like(true);
                        video.setLike_num(data.getData().getLike_num());
                        updatePraiseView(video);
                    }

                    @Override
                    public void onFail(Call<BaseEntity<PraiseResult>> call, Throwable t, int code) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<PraiseResult> data, int code) {

                    }
                });
    }


    /**
     * A count of "0" shows the label 评论 and empties the bottom badge. Any other string, such as
     * "3", appears in both places.
     */
    public final void setCommentCount(String num) {
        if (!num.equals("0")) {
            commentCountView.setText(num + "");
            bottomCommentCountView.setText(num + "");
        } else {
            commentCountView.setText("评论");
            bottomCommentCountView.setText("");
        }
    }

    /**
     * Liked shows the cached tinted icon and the theme's main colour; unliked restores the plain
     * icon and #222222 text. A like count of "0" shows the label 点赞 instead.
     */
    public final void updatePraiseView(ContentPayVideoInfo video) {
        if (video.getIs_like()) {
            if (praiseIconSelected == null) {
                Drawable drawablePraise = ContextCompat.getDrawable(mContext, R.mipmap.praise_icon_selected);
                praiseIconSelected = DrawableTintUtil.tint(drawablePraise, ConfigHelper.getColorMainInt(mContext));
            }
            praiseIcon.setImageDrawable(praiseIconSelected);
            bottomPraiseIcon.setImageDrawable(praiseIconSelected);
            praiseCountView.setTextColor(ConfigHelper.getColorMainInt(mContext));
        } else {
            praiseIcon.setImageResource(R.mipmap.praise_icon);
            bottomPraiseIcon.setImageResource(R.mipmap.praise_icon);
            praiseCountView.setTextColor(Color.parseColor("#222222"));
        }
        if (!video.getLike_num().equals("0")) {
            praiseCountView.setText(video.getLike_num() + "");
        } else {
            praiseCountView.setText("点赞");
        }
    }

    @Override
    public void setAppTheme() {

    }

    public void onEvent(ReplyInfoEvent event) {

        // Reacts only to comment-type events for this video, opening a reply to the given reply id
        // and user.
        if (event.getSideId() == Integer.valueOf(videoId) && "comment".equals(event.getType())) {
            showReplyView(event.getSideId(), event.getReplyId(), event.getReplyUsername());
        }
    }

    @Override
    public void onDestroy() {
        // Removing the pending task keeps the delayed heartbeat from being sent after the screen
        // is destroyed.
        TaskScheduler.getInstance().removeCallbacks(heartbeatTask);
        super.onDestroy();
    }

    /**
     * 当前视频文章的心跳播放
     */
    public final void startHeartbeat() {
        // Returning here leaves heartbeatTask null, so no heartbeat is scheduled for a logged-out
        // user.
        if (!UserSession.getInstance().isLogin()) {  // 未登录不需要心跳
            return;
        }
        // The task sends a single heartbeat for videoId and ignores every outcome; run does not
        // post itself again.
        heartbeatTask = new Runnable() {
            @Override
            public void run() {
                ApiClient.getInstance().create(VideoApi.class).heartbeat(Integer.valueOf(videoId)).enqueue(new HttpCallback<BaseEntity<Void>>() {
                    @Override
                    public void onAfter() {

                    }

                    @Override
                    public void onSuc(BaseEntity<Void> data) {

                    }

                    @Override
                    public void onFail(Call<BaseEntity<Void>> call, Throwable t, int statusCode) {

                    }

                    @Override
                    public void onOtherRet(BaseEntity<Void> data, int ret) {

                    }
                });
            }
        };
        // Posted once with a 15 second delay, so the heartbeat is sent only if the screen stays
        // open that long.
        TaskScheduler.getInstance().postDelayed(heartbeatTask, 15 * 1000);
    }


    public void showBottomReplyView() {
        // A logged-in user replies to the video itself with replyId 0 and the name 楼主; anyone else
        // is sent to login.
        if (UserSession.getInstance().isLogin()) {
            showReplyView(Integer.valueOf(videoId), 0, "楼主");
        } else {
            LoginUtil.openLogin(mContext);
        }
    }

    public void showReplyView(int sideId, final int replyId, String replyUsername) {
        // The face-auth limit check with type 1 can block the reply box entirely.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(1)) {
            return;
        }
        // A new comment view is created for each call and replaces the previous reference.
        commentView = new VideoCommentView();
        commentView.setCommentType(1);
        commentView.show(getSupportFragmentManager(), sideId, replyId, replyUsername, "", false, 0);
        commentView.setOnReplySuccess(new Function1<PaiReplyCallBackEntity, Unit>() {
            @Override
            public Unit invoke(PaiReplyCallBackEntity replyCallBackEntity) {
                // A positive replyId means a reply to an existing comment, so matching comment
                // adapters are updated in place instead of adding a new row.
                if (replyId > 0) { //直接更新对应楼层的数据
                    List<VideoCommentAdapter> commentAdapterlList = adapter.findAdapters(VideoCommentAdapter.class);
                    // The loop variable shadows the activity's adapter field, so
                    // notifyDataSetChanged below refreshes only the matching comment adapter.
                    for (VideoCommentAdapter adapter : commentAdapterlList) {
                        PaiReplyEntity item = adapter.getReplyEntity();
                        int id = item.getId();
                        if (id == replyId) {
                            List<PaiReplyEntity> items = item.getItems();
                            // reply_num is kept as a string, so it is parsed, incremented and
                            // written back: "4" becomes "5".
                            item.setReply_num(String.valueOf(Integer.valueOf(item.getReply_num()) + 1));
                            // The nested preview list grows only while it holds fewer than 3
                            // replies; with 3 already shown only the count changes.
                            if (items.size() < 3) {
                                PaiReplyEntity data = replyCallBackEntity.getReply().getData();
                                // A reply with attachments gets the [图片] marker appended, unless
                                // its text already contains it.
                                if (data.getAttaches() != null && data.getAttaches().size() > 0 && !data.getContent().contains("[图片]")) {
                                    data.setContent(data.getContent() + "[图片]");
                                }
                                items.add(data);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    // A top-level reply is added through the delegate adapter. An empty-feed
                    // footer of 1108 then changes to 1105 because the list is no longer empty.
                    adapter.addReply(replyCallBackEntity.getReply());
                    if (adapter.getFooterState() == 1108) {
                        adapter.setFooterState(1105);
                    }
                }
                // The total comment count comes from the reply response, not from a local
                // increment.
                setCommentCount(replyCallBackEntity.getReply_num());
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onBackPressed() {
        // When the native player is visible and full screen, back returns it to portrait and a
        // small screen instead of closing the activity.
        if (playView.getVisibility() == View.VISIBLE && !playView.isSmallScreen()) {
            ActivityStack.getTopActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            playView.exitFullScreen();
        } else {
            super.onBackPressed();
            // currentVideo is delivered once, and the static field is cleared so a later screen
            // can't reuse it; it is still null if the head video never loaded.
            if (callBack != null && needCallBack) {
                callBack.getData(currentVideo);
                callBack = null;
            }
        }
    }

    public void showShareDialog() {
        // The dialog is built once with share type 8 and reused.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.ShareBuilder(mContext, 8).build();
        }
        // The share entity is rebuilt on each call from the latest shareEntity, which the
        // listeners only reach after the first page set it.
        ShareEntity shareEntity1 = new ShareEntity(videoId + "", shareEntity.getTitle(), shareEntity.getUrl(), shareEntity.getDesc(), shareEntity.getImage(), 8, 0, 0, 1, shareEntity.getDirect());
        LocalShareEntity localShareEntity = new LocalShareEntity(shareEntity.getUrl(), null);
        shareDialog.showShare(shareEntity1, localShareEntity, null);
    }
}
