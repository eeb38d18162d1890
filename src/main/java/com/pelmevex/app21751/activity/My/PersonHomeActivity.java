/*
 * Shows a person's home page for a uid taken from a deep link or an intent extra. initData
 * resolves the ids and builds the header list. getData fetches the home data; its callback either
 * fills the native header, tabs and action bar through applyExtInfo, applyUserData and
 * updateTitleStyle, or, for a non-user account, loads a web view into the shop container. Fields
 * filled from the response, such as followState, userType, tabs, username and shareInfo, are then
 * read by the follow, chat, greeting, gift, share and blacklist actions, so those actions rely on
 * a finished load. The onEvent handlers are registered on the application bus in initData and
 * unregistered in onDestroy, and they refresh the header or reload the page.
 */
package com.pelmevex.app21751.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Chat.ChatActivity;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.adapter.UserHeaderDelegateAdapter;
import com.pelmevex.app21751.activity.adapter.CompanyActivityPagerAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.base.BaseScrollFragment;
import com.pelmevex.app21751.base.module.ModuleDivider;
import com.pelmevex.app21751.entity.PrivacyEntity;
import com.pelmevex.app21751.entity.SimpleReplyEntity;
import com.pelmevex.app21751.entity.chat.Chat_BadManEntity;
import com.pelmevex.app21751.entity.gift.GiftSourceEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app21751.entity.my.CompanyActivityEntity;
import com.pelmevex.app21751.entity.my.NoDataEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.pelmevex.app21751.entity.pai.PaiHiEntity;
import com.pelmevex.app21751.entity.webview.LocalShareEntity;
import com.pelmevex.app21751.entity.webview.ShareEntity;
import com.pelmevex.app21751.fragment.person.AlbumFragment;
import com.pelmevex.app21751.fragment.person.BlendFragment;
import com.pelmevex.app21751.fragment.person.DataListFragment;
import com.pelmevex.app21751.myscrolllayout.ScrollableLayout;
import com.pelmevex.app21751.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app21751.wedgit.LoadingView;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app21751.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import lib.common.base.api.ApiRequest;
import core.app.base.api.BlacklistApi;
import core.app.base.api.PaiApi;
import lib.base.core.config.ImageConfig;
import lib.base.core.callback.JsonCallback;
import shared.framework.core.data.chat.PaiChatHelper;
import shared.framework.core.event.CoverChangedEvent;
import shared.framework.core.event.FollowResultEvent;
import lib.base.core.event.ReloadEvent;
import shared.framework.core.event.UserNameChangedEvent;
import shared.framework.core.event.UserRefreshEvent;
import app.gift.model.GiftInfo;
import app.social.PaiGreetEvent;
import shared.framework.core.event.remark.RemarkEvent;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import shared.framework.core.util.BlacklistHelper;
import shared.framework.core.util.ColorUtils;
import lib.base.core.util.CommonUtils;
import shared.framework.core.util.DrawableUtils;
import lib.base.core.util.StringUtils;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.pelmevex.app21751.wedgit.dialog.GreetDialog;
import com.pelmevex.app21751.wedgit.dialog.ShareDialog;
import shared.framework.core.widget.share.ShareListener;
import core.utils.common.Logger;
import lib.common.account.session.UserSession;
import statusbar.StatusBarUtil;

import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

public class PersonHomeActivity extends BaseActivity {
    /**
     * Used as the log tag and as the tag given to GreetDialog, which onEvent(PaiGreetEvent)
     * compares before sending a greeting.
     */
    public static final String TAG = PersonHomeActivity.class.getSimpleName();

    @BindView(R.id.scrollableLayout)
    public ScrollableLayout scrollableLayout;
    @BindView(R.id.tabs)
    public PagerSlidingTabStrip mPagerSlidingTabStrip;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;

    @BindView(R.id.cl_root)
    public RelativeLayout cl_root;
    @BindView(R.id.rl_title)
    public RelativeLayout rl_title;
    @BindView(R.id.icon_arrow_left)
    public ImageView icon_arrow_left;
    @BindView(R.id.tv_title_username)
    public TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    public TextView tv_title_bakname;
    @BindView(R.id.icon_more)
    public ImageView icon_more;
    @BindView(R.id.rl_share)
    public RelativeLayout rl_share;
    @BindView(R.id.divider_bottom)
    public View divider_bottom;

    @BindView(R.id.rv_header)
    public RecyclerView rv_header;

    @BindView(R.id.ll_blacklist)
    public LinearLayout ll_blacklist;
    @BindView(R.id.tv_black_msg)
    public TextView tv_black_msg;

    @BindView(R.id.fl_shop_container)
    public FrameLayout flShopContainer;

    @BindView(R.id.ll_sayhi)
    public LinearLayout ll_sayhi;// 打招呼
    @BindView(R.id.iv_sayhi)
    public ImageView iv_sayhi;

    @BindView(R.id.ll_userinfo_operation)
    public LinearLayout ll_userinfo_operation;// 用户信息操作栏
    @BindView(R.id.ll_follow_operation)
    public LinearLayout ll_follow_operation;// 关注
    @BindView(R.id.ll_unfollow_operation)
    public LinearLayout ll_unfollow_operation;// 已关注
    @BindView(R.id.ll_userinfo_edit)
    public LinearLayout ll_userinfo_edit;
    @BindView(R.id.tvChat)
    public TextView tvChat;
    @BindView(R.id.tv_distance)
    public TextView tv_distance;
    @BindView(R.id.tv_edit)
    public TextView tv_edit;
    @BindView(R.id.iv_edit)
    public ImageView iv_edit;

    /**
     * Built once in initUnfollowPopup; tapping its content view sends the unfollow request.
     */
    public PopupWindow unfollowPopup;
    public View unfollowPopupView;
    /**
     * Copied from the response's is_user. A value of 1 selects the personal layout: black root,
     * light status-bar icons and a scroll-driven white title bar. Other values select the company
     * behaviour.
     */
    public int userType;
    /**
     * Set from the response and from RemarkEvent; when not empty it is shown in brackets beside
     * the title name.
     */
    public String remarkName;

    public ProgressDialog blacklistProgressDialog;
    public ShareDialog shareDialog;

    public Custom2btnDialog confirmDialog;
    public ProgressDialog hiProgressDialog;
    public GreetDialog greetDialog;
    public GiftDialog giftDialog;
    /**
     * Created lazily in getData and reused for every reload.
     */
    public ApiRequest<CompanyActivityEntity> userHomeApi;
    public String username;// 对方昵称
    public String avatar;// 对方头像
    public int userId;// 对方ID
    /**
     * Compared with userId to detect the viewer's own page, which hides greeting and the
     * follow/chat bar and shows the edit entry.
     */
    public int currentUserId;// 当前用户ID
    public ApiRequest<SimpleReplyEntity> followApi;

    public ProgressDialog followProgressDialog;
    /**
     * Replaced by applyExtInfo with the response's tab list, which may be null; each tab's type
     * picks the fragment built in initViewPager.
     */
    public List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    public CompanyActivityPagerAdapter pagerAdapter;
    public VirtualLayoutManager layoutManager;
    public UserHeaderDelegateAdapter headerAdapter;
    public PaiApi<PaiHiEntity> paiHiApi;
    public PaiApi<PaiChatEntity> paiChatApi;
    public BlacklistApi<Chat_BadManEntity> blacklistApi;

    /**
     * Key for both the intent string extra and the deep-link query parameter that carry the
     * profile's uid.
     */
    public static final String USER_ID = "uid";
    /**
     * 1 when the viewer follows this person, 0 otherwise. It is set from is_follow and after a
     * successful followRequest, and it drives the follow/unfollow buttons and the share dialog's
     * unfollow entry.
     */
    public int followState;
    public int beFollowedState;
    public int serviceAccountState;
    /**
     * A value of 1 is passed as true into the LocalShareEntity that the share dialog receives.
     */
    public int inBlacklist;// 是否在黑名单中
    /**
     * When 1, followUser shows a refusal toast instead of sending a request.
     */
    public int inHerBlacklist = 0;// 是否在她的的黑名单中
    public String blacklist_action = "";
    /**
     * Set after a successful album result. From then on, applyUserData leaves the tabs, pager and
     * bars untouched on every later reload.
     */
    public boolean albumUpdated = false;
    public int joinMeetState;//是否参与连连
    public boolean enterFrom24Active = false;//是否是从24活动进入的用户详情
    public boolean enterFromTotalActive = false;//是否是从活动数据总览进入的用户详情
    public boolean enterFromZanActive = false;//是否是从活动详情中点赞头像进入的
    /**
     * Stays -1 unless the launching intent passes active_position; it is copied into each
     * FollowResultEvent.
     */
    public int activePosition = -1;//当前操作内容的active的position
    /**
     * Both privacy values stay -1 until applyExtInfo reads home_page_privacy. They are passed to
     * AlbumFragment and copied into FollowResultEvent.
     */
    public int listWho = -1;//照片列表权限
    public int listHowLong = -1;////照片列表权限时长
    /**
     * An album result with this code and RESULT_OK triggers a reload in onActivityResult.
     */
    public static final int REQUEST_ALBUM_CODE = 1000;
    public static final int REQUEST_CODE_LIST = 291;// 照片列表
    /**
     * Null until the first successful load; showShareDialog does nothing while it is null.
     */
    public CompanyActivityEntity.ExtItemEntity.ShareBean shareInfo;//分享内容


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_company);
        ButterKnife.bind(this);
        initData();
        if (userId != 0) {
            loadingView.showLoading(false);
            getData();
        } else {
            loadingView.showFailed(false);
        }
        setScrollListener();
    }

    @Override
    public void setAppTheme() {
    }

    public final void initData() {
        // The guard avoids a second registration; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(PersonHomeActivity.this)) {
            MyApplication.getBus().register(PersonHomeActivity.this);
        }
        //从通用native跳转接收参数的两种方式
        String mUserId = null;
        // For a VIEW intent, the uid comes from the URI's uid query parameter. Without that
        // parameter, a logged-in viewer gets their own page, while a guest is sent to login and
        // this screen finishes with mUserId still null, which becomes 0 below. Any exception here
        // forces "0".
        if ("android.intent.action.VIEW".equals(getIntent().getAction())) {
            try {
                Uri uri = getIntent().getData();
                if (uri != null) {
                    mUserId = uri.getQueryParameter(USER_ID);
                    if (mUserId == null) {
                        if (UserSession.getInstance().isLogin()) {
                            mUserId = UserSession.getInstance().getUid() + "";
                        } else {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            startActivity(intent);
                            finish();
                        }
                    }
                    if (isTaskRoot()) {
                    } else {
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                mUserId = "0";
            }
        } else {
            // Other launches pass the uid as a string extra under USER_ID. getStringExtra returns
            // null for a value stored with another type, which also ends as 0.
            if (getIntent() != null) {
                if (getIntent().getExtras() != null) {
                    mUserId = getIntent().getStringExtra(USER_ID);
                }
                boolean isGoToMain = getIntent().getBooleanExtra("isGoToMain", false);
                boolean from_type = getIntent().getBooleanExtra("from_type", false);
            }
        }

        // These flags and the position matter only after a successful follow change, when
        // followRequest uses them to decide whether to post a FollowResultEvent and what to put in
        // it.
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);

        // The session is refreshed before reading the uid so the own-page checks use the current
        // login.
        UserSession.getInstance().refreshSession();
        currentUserId = UserSession.getInstance().getUid();
        // A missing, empty or non-numeric id becomes 0.
        try {
            // A number beyond int range, such as 3000000000, also throws NumberFormatException and
            // ends as 0, while "42" becomes 42.
            userId = Integer.valueOf(StringUtils.isEmpty(mUserId) ? "0" : mUserId);
        } catch (NumberFormatException e) {
            userId = 0;
        }

        // The header RecyclerView shares one VirtualLayoutManager and its pool with the delegate
        // adapter; the divider decoration reads that adapter's module adapters, so the adapter
        // must exist first.
        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager);
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getModuleAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);

        // Greeting is hidden on the viewer's own page; applyUserData applies the same rule again
        // once data arrives.
        if (currentUserId == userId) {
            ll_sayhi.setVisibility(View.GONE);
        } else {
            ll_sayhi.setVisibility(View.VISIBLE);
        }

        // Created here because addToBlacklist sets its message before each request without
        // creating it.
        blacklistProgressDialog = new ProgressDialog(mContext);
        blacklistProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        blacklistProgressDialog.setCanceledOnTouchOutside(false);
        initUnfollowPopup();

        // The edit label and its icon are tinted with the configured main color.
        tv_edit.setTextColor(ConfigHelper.getColorMainInt(mContext));
        iv_edit.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext, R.mipmap.edit_info), ConfigHelper.getColorMainInt(mContext)));
    }

    public final void initUnfollowPopup() {
        // Kept if it already exists; the follow and unfollow paths set its message before calling
        // followRequest.
        if (followProgressDialog == null) {
            followProgressDialog = new ProgressDialog(mContext);
            followProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        }
        unfollowPopupView = LayoutInflater.from(mContext).inflate(R.layout.item_unfollow_user, null);
        // The popup is sized to its content; passing true makes it focusable so it takes input
        // while shown.
        unfollowPopup = new PopupWindow(unfollowPopupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        unfollowPopup.setContentView(unfollowPopupView);
        unfollowPopup.setTouchable(true);
        ColorDrawable dw = new ColorDrawable(ContextCompat.getColor(mContext, R.color.transparent));
        unfollowPopup.setBackgroundDrawable(dw);
        // A tap anywhere on the popup content sets the dialog text, closes the popup and calls
        // followRequest(0) to unfollow; a guest is sent to login instead.
        unfollowPopupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UserSession.getInstance().isLogin()) {
                    followProgressDialog.setMessage("正在取消关注...");
                    unfollowPopup.dismiss();
                    followRequest(0);
                } else {
                    gotoLogin();
                }
            }
        });
    }

    /// 初始化viewPager
    public final void initViewPager() {
        // tabs is null when the response carried no tab list; an empty list gives an empty pager.
        if (tabs == null) {
            tabs = new ArrayList();
        }
        List<BaseScrollFragment> fragments = new ArrayList<>();
        // Tab types map to fragments as follows: 1, 4 and 5 give BlendFragment with that type, 2
        // gives the album with privacy and follow values, 3 gives the data list, and 6 gives a web
        // view on the tab's URL. Other types add no fragment.
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, listWho, listHowLong, followState, beFollowedState));
                    break;
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6:
                    fragments.add(SystemWebViewFragment.newInstance(
                            tabs.get(i).getUrl(),
                            "",
                            false,
                            true));
                    break;
                default:
                    break;
            }
        }
        /// 适配器关联
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        // Keeps three pages on each side of the current one alive, so moving among up to seven
        // pages does not recreate them.
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);
        if (fragments.size() > 0) {
            // The first fragment becomes the container whose scrolling the ScrollableLayout
            // coordinates with. The cast requires every fragment built above to implement
            // ScrollableContainer.
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }
        /// 指示器关联
        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Switching pages hands scroll coordination to the selected fragment; position
                // indexes the fragments list built above.
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void updateOperationButtons() {
        // On the viewer's own page the follow/chat bar gives way to the edit entry. On others, the
        // bar shows follow or unfollow according to followState, and the chat label changes when
        // serviceAccountState is 1.
        if (currentUserId == userId) {
            ll_userinfo_operation.setVisibility(View.GONE);
            ll_userinfo_edit.setVisibility(View.VISIBLE);
        } else {
            ll_userinfo_operation.setVisibility(View.VISIBLE);
            updateFollowButtons();
        }

        if (serviceAccountState == 1) {
            tvChat.setText("消息");
        } else {
            tvChat.setText("聊天");
        }
    }

    public final void updateFollowButtons() {
        // Any nonzero followState counts as followed and shows the unfollow button.
        if (followState == 0) {
            ll_follow_operation.setVisibility(View.VISIBLE);
            ll_unfollow_operation.setVisibility(View.GONE);
        } else {
            ll_follow_operation.setVisibility(View.GONE);
            ll_unfollow_operation.setVisibility(View.VISIBLE);
        }
    }


    public final void setScrollListener() {
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // Personal page: the scrolled fraction fades in a white title bar, so currentY 150
                // of maxY 300 gives alpha 0.5. Only at full collapse, when alpha is exactly 1, do
                // the divider and grey icons appear; below that, style 1 keeps the icons white.
                if (userType == 1) {
                    float alpha = (float) currentY / (float) maxY;
                    rl_title.setBackgroundColor(ColorUtils.withAlpha(ContextCompat.getColor(mContext, R.color.white), alpha));
                    updateTitleAlpha(alpha);
                    if (alpha == 1) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        updateTitleBarStyle(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        updateTitleBarStyle(1);
                    }
                } else {//是企业用户的情况
                    // Company page: the title text fades over the first 200 px, so currentY 100
                    // gives alpha 0.5. Past 200 nothing is updated, and the last alpha stays.
                    if (currentY <= 200) {
                        float alpha = (float) currentY / (float) 200;
                        updateTitleAlpha(alpha);
                    }
                }
            }
        });
    }

    public final void updateTitleStyle(int titleStyle) {
        // Style 1 gives a transparent bar over the content and tells the ScrollableLayout the
        // toolbar is 50 dp tall. Any other style gives a white bar with a divider and pushes the
        // scroll area down by a 50 dp top margin instead.
        if (titleStyle == 1) {
            updateTitleBarStyle(titleStyle);
            rl_title.setBackgroundColor(Color.TRANSPARENT);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(CommonUtils.dp2px(this,50));
        } else {
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            updateTitleBarStyle(titleStyle);
            ((RelativeLayout.LayoutParams)scrollableLayout.getLayoutParams()).topMargin = CommonUtils.dp2px(this,50);
        }
    }

    public final void updateTitleBarStyle(int titleStyle) {
        // Style 1 tints the back and share icons white for a transparent bar; any other style
        // tints them grey for a white bar.
        if (titleStyle == 1) {
            icon_arrow_left.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext,R.mipmap.icon_arrow_left_expand),
                    ContextCompat.getColor(mContext,R.color.white_ffffff)));

            icon_more.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext,R.mipmap.icon_share_collapse_white),
                    ContextCompat.getColor(mContext,R.color.white_ffffff)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext,R.mipmap.icon_arrow_left_expand),
                    ContextCompat.getColor(mContext,R.color.color_666666)));

            icon_more.setImageDrawable(DrawableUtils.tint(ContextCompat.getDrawable(mContext,R.mipmap.icon_share_collapse_white),
                    ContextCompat.getColor(mContext,R.color.color_666666)));
        }
    }

    /**
     * A single ButterKnife handler covers the listed view ids and dispatches each to its action.
     */
    @OnClick({R.id.rl_finish, R.id.ll_follow_operation, R.id.tv_chat_operation, R.id.ll_unfollow_operation, R.id.rl_share,R.id.ll_like,R.id.ll_sayhi,R.id.ll_userinfo_edit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_userinfo_edit:
                openEditOrDetail();
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
            case R.id.ll_like:
                sendGift();
                break;
            case R.id.rl_share:
                showShareDialog();
                break;
            case R.id.ll_follow_operation:
                followUser();
                break;
            case R.id.tv_chat_operation:
                openChat();
                break;
            case R.id.ll_unfollow_operation:
                showUnfollowPopup();
                break;
            case R.id.ll_sayhi:
                sayHi();
                break;
        }
    }

    public final void showUnfollowPopup() {
        int[] location = new int[2];
        ll_unfollow_operation.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        // The popup is measured with unspecified specs so its natural size is known before
        // positioning.
        unfollowPopupView.measure(w, h);
        int height = unfollowPopupView.getMeasuredHeight();//获取pop的高
        int width = unfollowPopupView.getMeasuredWidth();//宽

        // The popup is centred within a half-screen span starting at the button's left edge. For
        // example, screenWidth 1080, popup width 200 and a button at x 540 give (540 - 200) / 2 +
        // 540 = 710.
        int popupWinddow_x = (ImageConfig.screenWidth / 2 - width) / 2 + location[0];
        Logger.debug("location", "location[0]===>" + location[0] + "\nlocation[1]===>" + location[1] + "\nSCREENWIDTH===>" + ImageConfig.screenWidth + "\npopWindow_location_x===>" + popupWinddow_x + "\npopWindow_height===>" + height + "\npopWindow_widht===>" + width);//显示坐标,高和宽
        // Placed at the computed x in window coordinates, raised by its own height so it sits
        // above the button.
        unfollowPopup.showAtLocation(scrollableLayout, Gravity.NO_GRAVITY, popupWinddow_x, location[1] - height);
        unfollowPopup.showAsDropDown(ll_unfollow_operation);
    }

    public final void openEditOrDetail() {
        // When joinMeetState is 1 the editor opens with type 3; other values open
        // PersonDetailActivity, and guests go to login.
        if (UserSession.getInstance().isLogin()) {
            if (joinMeetState == 1) {
                Intent intent = new Intent(mContext,EditPersonInfoActivity.class);
                intent.putExtra("type",3);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }
        } else {
            gotoLogin();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM_CODE://相册更新后刷新
                try {
                    // The flag is set before reloading so applyUserData keeps the current tabs and
                    // pager instead of rebuilding them.
                    albumUpdated = true;
                    getData();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public final void sendGift() {
        if (UserSession.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            // The gift source has type 4 with this person as both receiver and target. The field
            // is cleared after showing, so each tap builds a new dialog.
            GiftSourceEntity eventEntity = new GiftSourceEntity();
            eventEntity.setType(4);
            eventEntity.setToUid(userId);
            eventEntity.setTargetId(userId);
            giftDialog.showGift(getSupportFragmentManager(), eventEntity);
            giftDialog = null;
        } else {
            gotoLogin();
        }
    }

    public final void showShareDialog() {
        // Nothing can be shared until getData has filled shareInfo.
        if (shareInfo == null) {
            return;
        }
        String title = shareInfo.getTitle();
        // An empty server title falls back to the username followed by a fixed phrase: the
        // personal-home phrase for userType 1, the company-home phrase otherwise.
        if (StringUtils.isEmpty(title)) {
            if (userType == 1) {
                title = username + "的个人主页，快来关注吧";
            } else {
                title = username + "的企业主页，快来关注吧";
            }
        }
        String content = shareInfo.getContent();
        // An empty content falls back to the share_default_content string.
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }
        String url = shareInfo.getUrl();
        String thumb = shareInfo.getPic();


        // The builder runs only on the first open, so the report, unfollow and blacklist entries
        // reflect the state at that moment. Later follow changes reach the dialog through
        // setFollowed.
        if (shareDialog == null) {
            ShareDialog.ShareBuilder shareBuilder = new ShareDialog.ShareBuilder(mContext, 2);
            shareBuilder.setShowReport(UserSession.getInstance().getUid() != userId);
            shareBuilder.setShowUnfollow(UserSession.getInstance().getUid() != userId && followState == 1);
            // The blacklist entry is offered only to a logged-in viewer on someone else's page.
            shareBuilder.setShowBlacklist(UserSession.getInstance().isLogin() && userId != currentUserId);
            shareDialog = shareBuilder.build();
        }
        ShareEntity shareEntity = new ShareEntity(userId + "", title, url, content, thumb, 2, 0, 0, 1,shareInfo.getDirect());
        shareEntity.setUserName(username);
        shareEntity.setUserAvatar(avatar);
        shareEntity.setIsUser(userType);
        // The remark name and username are passed with the URL; the report type below is 1 for
        // users and 2 for company pages.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, userId + "", inBlacklist == 1, remarkName, username, null);
        localShareEntity.setReportBelongId(userId);
        if (userType == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);

        shareDialog.showShare( shareEntity, localShareEntity, null);
        // The listener is attached after showShare. Adding to the blacklist asks for confirmation
        // first, while removal acts at once; both send guests to login.
        shareDialog.setShareListener(new ShareListener() {
            @Override
            public void onBlacklistClick() {
                super.onBlacklistClick();
                if (UserSession.getInstance().isLogin()) {
                    if (confirmDialog == null) {
                        confirmDialog = new Custom2btnDialog(mContext);
                    }
                    confirmDialog.showInfo(username, "确定", "取消");
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Action 0 adds this uid to the blacklist, and the confirm dialog
                            // closes immediately without waiting for the reply.
                            addToBlacklist(0, String.valueOf(userId));
                            confirmDialog.dismiss();
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            confirmDialog.dismiss();
                        }
                    });
                } else {
                    gotoLogin();
                }
            }

            @Override
            public void onUnblacklistClick() {
                super.onUnblacklistClick();
                if (UserSession.getInstance().isLogin()) {
                    // Action 1 removes this uid from the blacklist without confirmation.
                    addToBlacklist(1, String.valueOf(userId));
                } else {
                    gotoLogin();
                }
            }
        });
    }

    public final void getData() {
        // The request object is created on the first load and reused by every reload from events,
        // results and blacklist changes.
        if (userHomeApi == null) {
            userHomeApi = new ApiRequest<>();
        }
        userHomeApi.getUserHome(userId + "", new JsonCallback<CompanyActivityEntity>() {
            @Override
            public void onSuccess(CompanyActivityEntity companyActivityEntity) {
                super.onSuccess(companyActivityEntity);
                // A response without data shows the empty state. With data, the loading view is
                // dismissed whichever branch runs.
                if (companyActivityEntity.getData() != null) {
                    CompanyActivityEntity.ExtItemEntity extItemEntity = companyActivityEntity.getData().getExt();
                    // When is_user is 1, header modules go to the adapter first. applyExtInfo must
                    // then run before applyUserData, because the latter reads the tabs and states
                    // it sets. Any other value turns the page into a web view on the share URL
                    // inside fl_shop_container.
                    if (companyActivityEntity.getData().getExt().getIs_user() == 1){
                        headerAdapter.addData(companyActivityEntity.getData());
                        applyExtInfo(extItemEntity);
                        applyUserData(companyActivityEntity.getData());
                        updateTitleStyle(userType);
                    } else {
                        //企业webview
                        flShopContainer.setVisibility(View.VISIBLE);
                        SystemWebViewFragment systemWebViewFragment = SystemWebViewFragment.newInstance(companyActivityEntity.getData().getExt().getShare().getUrl(),
                                "",
                                true);
                        loadRootFragment(R.id.fl_shop_container, systemWebViewFragment);
                    }
                    loadingView.dismissLoadingView();
                } else {
                    loadingView.showEmpty();
                }
            }

            @Override
            public void onError(Request request, Exception e, int responseCode) {
                super.onError(request, e, responseCode);
                // The loadingView is checked for null before it shows the failure code.
                if (loadingView != null){
                    loadingView.showFailed(responseCode);
                }
            }
        });
    }

    /**
     * Cover and signature changes are applied to the header without a reload.
     */
    public void onEvent(CoverChangedEvent event) {
        headerAdapter.updateCover();
    }

    public void onEvent(ReloadEvent m) {
        headerAdapter.updateSignature();
    }

    /**
     * Every gift event rebuilds the pager from the current tabs; only gift id 1 also reloads the
     * page.
     */
    public void onEvent(GiftInfo gift) {
        initViewPager();
        if (gift.getGiftId() == 1) {
            getData();
        }
    }

    /**
     * Rebuilds the pager from the old tabs, then shows loading and reloads. applyUserData rebuilds
     * the pager again when data arrives, unless albumUpdated is set.
     */
    public void onEvent(UserRefreshEvent event) {
        initViewPager();
        loadingView.showLoading(false);
        getData();
    }

    /**
     * The new name is applied to both the title and the header without a reload.
     */
    public void onEvent(UserNameChangedEvent event) {
        tv_title_username.setText(event.getUserName());
        headerAdapter.updateUsername(event.getUserName());
    }

    public void onEvent(PaiGreetEvent event) {
        // Any open greet dialog is closed first. The greeting is sent only when the event's tag
        // equals TAG, the tag this screen gives its GreetDialog.
        if (greetDialog != null && greetDialog.isShowing()) {
            greetDialog.dismiss();
        }
        Logger.debug(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendPaiGreet(event.getUserId(), event.getGreetId());
        }
    }

    public void onEvent(RemarkEvent event) {
        // An empty remark hides the bracketed label and clears its text; the header gets the same
        // value either way.
        remarkName = event.getRemarkName();
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setVisibility(View.GONE);
            tv_title_bakname.setText("");
        }
        headerAdapter.updateRemarkName(remarkName);
    }


    public final void gotoLogin() {
        // Opens login with PERSON_HOME set to 1 and leaves this screen open, unlike the deep-link
        // branch of initData, which finishes.
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    // 关注
    public final void followUser() {
        if (UserSession.getInstance().isLogin()) {
            // When in_her_blacklist is 1, the other side refuses follows, so no request is made.
            if (inHerBlacklist == 1) {
                Toast.makeText(mContext, "对方拒绝了你的关注", Toast.LENGTH_LONG).show();
            } else {
                followProgressDialog.setMessage("正在关注...");
                followRequest(1);
            }
        } else {
            gotoLogin();
        }
    }

    // 跳转到聊天
    public final void openChat() {
        if (UserSession.getInstance().isLogin()) {
            // The uid goes as a string, with the name and avatar from the last load; before any
            // load, name and avatar are null.
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", userId + "");
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatar);
            startActivity(intent);
        } else {
            gotoLogin();
        }
    }

    // 打招呼
    public final void sayHi() {
        // The API object and the progress dialog are created once and reused on later taps.
        if (paiHiApi == null) {
            paiHiApi = new PaiApi<>();
        }
        if (hiProgressDialog == null) {
            hiProgressDialog = new ProgressDialog(PersonHomeActivity.this);
            hiProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            hiProgressDialog.setMessage("正在加载中...");
        }
        // onBefore shows the spinner, and onSuccess or onError dismisses it. When ret is 0, a
        // non-empty greeting list opens the GreetDialog with the choices, and an empty list toasts
        // the server text. Other ret values do nothing.
        paiHiApi.sayHi(userId, new JsonCallback<PaiHiEntity>() {
            @Override
            public void onSuccess(PaiHiEntity paiHiEntity) {
                super.onSuccess(paiHiEntity);
                if (hiProgressDialog != null && hiProgressDialog.isShowing()) {
                    hiProgressDialog.dismiss();
                }
                switch (paiHiEntity.getRet()) {
                    case 0:
                        if (paiHiEntity.getData() != null && paiHiEntity.getData().size() > 0) {
                            if (greetDialog == null) {
                                greetDialog = new GreetDialog(mContext, TAG);
                            }
                            greetDialog.showHiDialog(userId, paiHiEntity.getData(), avatar, username, false);
                        } else {
                            Toast.makeText(mContext, paiHiEntity.getText() + "",
                                    Toast.LENGTH_SHORT).show();
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (hiProgressDialog != null) {
                    hiProgressDialog.show();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                if (hiProgressDialog != null && hiProgressDialog.isShowing()) {
                    hiProgressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Called from the PaiGreetEvent handler with the chosen greeting id; a ret other than 0 is
     * ignored without a message.
     */
    public final void sendPaiGreet(int uid, int greetId) {
        if (paiChatApi == null) {
            paiChatApi = new PaiApi<>();
        }
        paiChatApi.sendGreet(uid, greetId, new JsonCallback<PaiChatEntity>() {
            @Override
            public void onSuccess(PaiChatEntity paiChatEntity) {
                super.onSuccess(paiChatEntity);
                switch (paiChatEntity.getRet()) {
                    case 0:
                        // A greeting that succeeded goes into the chat with its receiver through
                        // PaiChatHelper before the toast.
                        PaiChatHelper.save(paiChatEntity.getData());
                        Toast.makeText(mContext, "打招呼成功", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    // 关注/取消关注请求
    /*0：未关注 1：已关注*/
    /*0:取消关注 1:关注*/
    public final void followRequest(final int followState) {
        if (followApi == null) {
            followApi = new ApiRequest<>();
        }
        followApi.follow(userId + "", followState, new JsonCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity simpleReplyEntity) {
                super.onSuccess(simpleReplyEntity);
                // Only ret 0 changes state; any other ret leaves followState and the buttons as
                // they were, with no message.
                switch (simpleReplyEntity.getRet()) {
                    case 0:
                        if (shareDialog != null) {
                            // The parameter shadows the field and holds the new follow state,
                            // which the share dialog receives.
                            shareDialog.setFollowed(followState == 1);
                        }
                        PersonHomeActivity.this.followState = followState;
                        updateFollowButtons();
                        // If the page was opened from a like avatar, the posted event carries
                        // fromZan. If it was opened from the 24 or overview activity lists, the
                        // event carries those flags instead. If it was opened any other way,
                        // nothing is posted.
                        if (enterFromZanActive) {
                            FollowResultEvent event = new FollowResultEvent();
                            event.setActivePosition(activePosition);
                            event.setFollowState(followState);
                            event.setFromZan(enterFromZanActive);
                            event.setBeFollowedState(beFollowedState);
                            event.setListHowLong(listHowLong);
                            event.setListWho(listWho);
                            MyApplication.getBus().post(event);
                        } else {
                            if (enterFrom24Active ||enterFromTotalActive) {
                                //24活动数据
                                FollowResultEvent event = new FollowResultEvent();
                                event.setActivePosition(activePosition);
                                event.setEnterFrom24Active(enterFrom24Active);
                                event.setEnterFromTotalActive(enterFromTotalActive);
                                event.setFollowState(followState);
                                event.setBeFollowedState(beFollowedState);
                                event.setListHowLong(listHowLong);
                                event.setListWho(listWho);
                                MyApplication.getBus().post(event);
                            }

                        }

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Both buttons and the popup are disabled for the request's lifetime so a repeated
                // tap cannot start a second request; onAfter re-enables them.
                ll_follow_operation.setEnabled(false);
                ll_unfollow_operation.setEnabled(false);
                unfollowPopupView.setEnabled(false);
                if (followProgressDialog != null) {
                    if (followProgressDialog.isShowing()) {
                        followProgressDialog.dismiss();
                    }
                    followProgressDialog.show();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                ll_follow_operation.setEnabled(true);
                ll_unfollow_operation.setEnabled(true);
                unfollowPopupView.setEnabled(true);
                if (followProgressDialog != null && followProgressDialog.isShowing()) {
                    followProgressDialog.dismiss();
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                try {
                    if (followProgressDialog.isShowing()) {
                        followProgressDialog.dismiss();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public final void addToBlacklist(final int action, final String userId) {
        if (blacklistApi == null) {
            blacklistApi = new BlacklistApi<>();
        }
        // Action 1 removes and action 0 adds. The label stored in blacklist_action is reused for
        // the toast on success or on an exception, and any other action keeps the previous label
        // and message.
        if (action == 1) {
            blacklist_action = "移出黑名单";
            blacklistProgressDialog.setMessage("正在移出黑名单...");
        } else if (action == 0) {
            blacklist_action = "拉进黑名单";
            blacklistProgressDialog.setMessage("正在加入黑名单...");
        }
        blacklistApi.updateBlacklist(action + "", userId, new JsonCallback<Chat_BadManEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                try {
                    //防止重复提交的情况之一
                    rl_share.setClickable(false);
                    blacklistProgressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onSuccess(Chat_BadManEntity chat_badManEntity) {
                super.onSuccess(chat_badManEntity);
                String hintStr;
                try {
                    // When ret is 0, BlacklistHelper is updated and the page reloads so tabs and
                    // buttons reflect the new relation; adding also clears the share dialog's
                    // followed flag. Other ret values toast the server text.
                    if (chat_badManEntity.getRet() == 0) {
                        if (action == 1) {// 移出黑名单
                            BlacklistHelper.remove(userId);
                        } else if (action == 0) {// 拉进黑名单
                            BlacklistHelper.add(userId);
                            if (shareDialog != null) {
                                shareDialog.setFollowed(false);
                            }
                        }
                        hintStr = blacklist_action + "成功";
                        getData();
                    } else {
                        hintStr = chat_badManEntity.getText() + "";
                    }
                } catch (Exception e) {
                    // An exception while handling the reply gives the current label followed by
                    // the failure word.
                    hintStr = blacklist_action + "失败";
                    e.printStackTrace();
                }
                // The dialog is dismissed and the share button re-enabled whatever the outcome, so
                // a later attempt is possible.
                if (blacklistProgressDialog != null && blacklistProgressDialog.isShowing()) {
                    blacklistProgressDialog.dismiss();
                }
                //拉黑成功后&失败后重新开放，防止重复提交的情况之一
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, hintStr, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                // A network failure undoes the same UI locks as success and shows the generic
                // request-failed toast.
                if (blacklistProgressDialog != null && blacklistProgressDialog.isShowing()) {
                    blacklistProgressDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, mContext.getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }
        });
    }

    public final void updateTitleAlpha(float alpha) {
        // Both title texts are reset from the current fields on every call, then the alpha is
        // applied to their color: 0 makes them invisible and 1 fully opaque.
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }
        tv_title_username.setText(username);
        tv_title_bakname.setTextColor(ColorUtils.withAlpha(
                ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtils.withAlpha(
                ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * Converts data by writing it to fastjson text and parsing that text into clazz; an object
     * that is not a JSONObject gives null. The cast to T is unchecked, so the caller's type must
     * match clazz.
     */
    public final <T> T parseJsonObject(Object object, Class clazz) {
        T result = null;
        try {
            JSONObject jsonObject = (JSONObject) object;
            result = (T) JSON.parseObject(jsonObject.toJSONString(), clazz);
        } catch (ClassCastException e) {
        }
        return result;
    }

    public final void applyUserData(CompanyActivityEntity.DataEntity data) {
        List<ModuleItemEntity> headModuleItems = data.getHead();
        NoDataEntity noDataExtEntity = null;
        ModuleItemEntity headModuleItemEntity;
        // The first head module of type 140 supplies the no-data message; the loop stops there,
        // and a null list skips the search.
        for (int i = 0; headModuleItems != null && i < headModuleItems.size(); i++) {
            headModuleItemEntity = headModuleItems.get(i);
            if (headModuleItemEntity.getType() == 140) {
                noDataExtEntity = parseJsonObject(headModuleItemEntity.getData(), NoDataEntity.class);
                break;
            }
        }

        //更新了相册的情况下，不再重新根据返回来的Tab的个数进行布局的设置
        if (!albumUpdated) {
            //没有更新过相册的情况下，这些View显示与隐藏的处理
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                if (currentUserId == userId) {
                    ll_sayhi.setVisibility(View.GONE);
                } else {
                    if (ll_userinfo_operation.getVisibility() == View.GONE) {
                        ll_userinfo_operation.setVisibility(View.VISIBLE);
                    }
                    ll_sayhi.setVisibility(View.VISIBLE);
                }
                initViewPager();
                updateOperationButtons();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                ll_userinfo_operation.setVisibility(View.GONE);
                ll_userinfo_edit.setVisibility(View.GONE);
                ll_sayhi.setVisibility(View.GONE);
                if (noDataExtEntity != null) {
                    tv_black_msg.setText(noDataExtEntity.getText());
                }
            }
        }
    }


    public final void applyExtInfo(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        // A null ext leaves every field and the layout as they were.
        if (extItemEntity != null) {
            inHerBlacklist = extItemEntity.getIn_her_blacklist();
            // tabs may become null here; initViewPager and applyUserData both handle that case.
            tabs = extItemEntity.getTabs();
            followState = extItemEntity.getIs_follow();
            beFollowedState = extItemEntity.getIs_be_followed();
            serviceAccountState = extItemEntity.getIs_service_account();
            userType = extItemEntity.getIs_user();
            if (extItemEntity.getUser() != null) {
                username = extItemEntity.getUser().getUsername();
                avatar = extItemEntity.getUser().getAvatar();
                remarkName = extItemEntity.getRemark_name();
                tv_title_username.setText(username);
                // The title starts invisible at alpha 0; the scroll listener fades it in.
                updateTitleAlpha(0);
            }
            joinMeetState = extItemEntity.getIs_join_meet();
            PrivacyEntity privacyEntity = extItemEntity.getHome_page_privacy();
            // The response must carry home_page_privacy; its values feed the album tab and follow
            // events.
            listHowLong = privacyEntity.getUser_list_how_long();
            listWho = privacyEntity.getUser_list_who();
            shareInfo = extItemEntity.getShare();
            inBlacklist = extItemEntity.getIn_blacklist();
            // userType 1 gives a black root with light status-bar icons; any other value gives a
            // white root with dark icons.
            if (userType == 1){
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setLightStatusBarIcons(this);
            } else {
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setDarkStatusBarIcons(this);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the bus stops delivering events to this
        // screen once it is destroyed.
        MyApplication.getBus().unregister(this);
    }
}
