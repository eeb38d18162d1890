/*
 * Shows a user home page built from a JSON document embedded in getData: a header list, a tabbed
 * pager or a notice block, and a title bar that fades in as the page scrolls. init(Bundle) first
 * runs init(), which creates headerAdapter and reads the intent extras. Only then does it call
 * getData, which parses the JSON and passes its ext part through bindExtInfo, applyBlacklistState
 * and applyHeaderStyle. Those methods copy the ext values into activity fields that the share,
 * blacklist, tab and title code read later. With the embedded data, is_user is 1 and tabs is
 * empty, so the pager stays hidden and the type 140 head notice is shown instead. onEvent
 * handlers, registered in init() and unregistered in onDestroy, update the title and header or
 * reload tabs and data.
 */
package com.pelmevex.app21751.activity.My;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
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
import com.pelmevex.app21751.entity.my.ResultUserCheckRelationEntity;
import com.pelmevex.app21751.fragment.person.AlbumFragment;
import com.pelmevex.app21751.fragment.person.BlendFragment;
import com.pelmevex.app21751.fragment.person.DataListFragment;
import com.pelmevex.app21751.webviewlibrary.SystemWebViewFragment;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app21751.wedgit.dialog.GreetDialog;
import com.pelmevex.app21751.wedgit.dialog.ShareDialog;
import com.qianfan.qfim.core.ImClient;
import com.qianfan.qfim.db.dbhelper.model.im.QfMessage;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app21751.entity.my.NoDataEntity;
import com.pelmevex.app21751.entity.PrivacyEntity;
import app.gift.model.GiftInfo;
import app.social.PaiGreetEvent;
import com.pelmevex.app21751.entity.gift.GiftSourceEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app21751.entity.my.CompanyActivityEntity;
import com.qianfanyun.base.entity.pai.PaiChatEntity;
import com.pelmevex.app21751.entity.webview.LocalShareEntity;
import com.pelmevex.app21751.entity.webview.ShareEntity;
import com.pelmevex.app21751.base.module.ModuleDivider;
import com.qianfanyun.base.util.DrawableTintUtil;
import com.qianfanyun.base.util.RelationCache;
import com.pelmevex.app21751.wedgit.dialog.gift.GiftDialog;
import com.qianfanyun.base.wedgit.myscrolllayout.ScrollableHelper;
import com.pelmevex.app21751.myscrolllayout.ScrollableLayout;
import shared.framework.core.widget.share.ShareListener;
import com.qianfanyun.skinlibrary.ConfigProvider;
import com.qianfanyun.skinlibrary.bean.config.Chat;
import com.qianfanyun.skinlibrary.bean.config.Global_icon;
import com.wangjing.utilslibrary.ColorUtil;
import com.wangjing.utilslibrary.DensityUtil;
import core.utils.common.Logger;
import lib.base.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import lib.common.account.session.UserSession;

import api.PaiService;

import lib.common.base.api.ApiRequest;

import callback.HttpCallback;

import chat.GreetMessageHelper;

import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import dialog.ProgressDialogUtil;

import shared.framework.core.event.UserRefreshEvent;
import lib.base.core.event.ReloadEvent;
import shared.framework.core.event.UserNameChangedEvent;

import network.ApiClient;

import shared.framework.core.event.remark.RemarkEvent;

import retrofit2.Call;

import statusbar.StatusBarUtil;

public class AnonymousPersonHomeActivity extends BaseActivity{
    /**
     * Holds PersonHomeActivity's simple name, not this class's name; onEvent(PaiGreetEvent) only
     * sends a greeting when the event tag equals this string.
     */
    public static final String TAG = PersonHomeActivity.class.getSimpleName();

    @BindView(R.id.rv_header)
    RecyclerView rv_header;
    /**
     * Shared spinner dialog created in init(); requestBlacklist changes its message and shows it,
     * and the request callback dismisses it.
     */
    ProgressDialog progressDialog;
    private PopupWindow popupWindow;
    public static final String USER_ID = "uid";
    View anchorView;

    @BindView(R.id.icon_more)
    ImageView icon_more;

    @BindView(R.id.icon_arrow_left)
    ImageView icon_arrow_left;

    private ShareDialog shareDialog;
    /**
     * Stays 0 with the embedded data, because ext.user is null and getData only sets it when a
     * user object is present; the share, chat, gift and tab code all send this id.
     */
    private int userId;

    private String hxId;
    CompanyActivityEntity.DataEntity dataEntity;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.tabs)
    PagerSlidingTabStrip mPagerSlidingTabStrip;

    public static final String BLACK_LIST_EXTRA = "BLACK_LIST";

    public static final int REQUEST_ALBUM_CODE = 1000;

    private String actionName = "";
    private List<CompanyActivityEntity.ExtItemEntity.TabsBean> tabs = new ArrayList<>();
    private String remarkName;
    private String avatar;
    private CompanyActivityPagerAdapter pagerAdapter;
    /**
     * Flags copied from ext in bindExtInfo; a value of 1 means set. isFollow is read only when the
     * share dialog is first built.
     */
    int isJoinMeet, isBeFollowed ,isFollow;
    int isServiceAccount;

    GreetDialog greetDialog;

    @BindView(R.id.view_active_company)LinearLayout ll_sayhi;

    VirtualLayoutManager layoutManager;
    UserHeaderDelegateAdapter headerAdapter;
    public static final int REQUEST_CODE_LIST = 291;

    @BindView(R.id.scrollableLayout)
    ScrollableLayout scrollableLayout;
    private String username;
    private int loginUid;
    /**
     * Declared but not read in this activity.
     */
    private RelationCache<ResultUserCheckRelationEntity> relationCache;
    boolean pendingRefresh = false;

    @BindView(R.id.ll_blacklist)
    LinearLayout ll_blacklist;
    @BindView(R.id.iv_black_msg)ImageView iv_black_msg;
    @BindView(R.id.tv_black_msg) TextView tv_black_msg;
    @BindView(R.id.cl_root)
    RelativeLayout cl_root;
    @BindView(R.id.rl_title)
    LinearLayout rl_title;
    @BindView(R.id.tv_title_username)
    TextView tv_title_username;
    @BindView(R.id.tv_title_bakname)
    TextView tv_title_bakname;
    @BindView(R.id.divider_bottom)
    View divider_bottom;
    @BindView(R.id.space_company)
    View topSpace;
    @BindView(R.id.fl_shop_container)
    FrameLayout flShopContainer;

    String enterFrom;
    @BindView(R.id.rl_share)
    RelativeLayout rl_share;

    ProgressDialog dialog;
    /**
     * Set from intent extras in init() and not read elsewhere in this activity.
     */
    private boolean enterFrom24Active = false;//标记是否从24小时活跃入口进入个人主页
    private boolean enterFromTotalActive = false;//标记是否从活跃总榜入口进入个人主页
    private boolean enterFromZanActive = false;//标记是否从点赞达人入口进入个人主页
    private int activePosition = -1;//在排行榜中的位置
    /**
     * 1 for a personal page and any other value for a company page; it picks the scroll fade, the
     * header colours, the share title wording and the report type.
     */
    private int isUser;

    public int inBlacklist;
    public Custom2btnDialog confirmDialog;
    private CompanyActivityEntity.ExtItemEntity.ShareBean shareBean;
    private ProgressDialog blacklistDialog;
    private ApiRequest blacklistRequest;
    /**
     * Written by whichever request callback runs and shown as a toast in onAfter, so it can still
     * hold text from an earlier request.
     */
    private String toastMessage = "";
    private int inHerBlacklist = 0;//是否被TA拉黑
    /**
     * Set only in onActivityResult; once true, applyBlacklistState skips rebuilding tabs and
     * visibility, so a reload refreshes the header without rebuilding the pager.
     */
    private boolean needsRefresh = false;

    private boolean isLoaded = false;

    /**
     * Privacy values from ext.home_page_privacy; -1 until bindExtInfo runs, then passed to
     * AlbumFragment.
     */
    private int listWho = -1, listHowLong = -1;
    private GiftDialog giftDialog;
    private int gender;
    private String defaultIdValue ="";
    private String avatarUrl = "";

    /**
     * Index of the tab whose type is 3, set in loadTabFragments; stays -1 when no such tab exists,
     * which blocks the jump to that tab.
     */
    private int dataListTabIndex = -1; // 数据列表标签页的位置


    /**
     * Order matters: views must be bound before init() reads them, and init() creates
     * headerAdapter, which getData fills. Scrolling is enabled before getData so that
     * applyBlacklistState can turn it off again when there are no tabs. The share button is hidden
     * after the data is applied.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_anonymous_person);
        setSlidrCanBack();
        ButterKnife.bind(this);
        init();
        scrollableLayout.setCanScroll(true);
        getData();
        setListener();
        rl_share.setVisibility(View.GONE);
    }



    private void setListener() {
        // Fades the title bar in step with the scroll offset y out of range h, which
        // ScrollableLayout reports.
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int y, int h) {
                // Personal page: alpha = y / h, so y = 50 with h = 200 gives 0.25 for both the bar
                // background and the title text. Only exactly 1 (fully scrolled) shows the divider
                // and switches the icons to the dark tint; any lower value keeps them white.
                if (isUser == 1) {
                    float alpha = (float) y / h;
                    rl_title.setBackgroundColor(ColorUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.white), alpha));
                    setTitleAlpha(alpha);
                    if (alpha == 1) {
                        divider_bottom.setVisibility(View.VISIBLE);
                        setIconsColorMode(0);
                    } else {
                        divider_bottom.setVisibility(View.GONE);
                        setIconsColorMode(1);
                    }
                } else {
                    // Company page: the title alone fades over the first 200 px, so y = 100 gives
                    // 0.5. Offsets above 200 do not update the title, so fast flings can leave it
                    // below full opacity.
                    if (y <= 200) {
                        setTitleAlpha((float) y / 200);
                    }
                }
            }
        });
    }



    private void getData() {
        // Fixed response with ret 0: a single top module of type 134 with uid 0, a head module of
        // type 140 carrying the notice text, empty tabs, null share and user, and is_user 1.
        String mData = "{\"data\":{\"top\":[{\"data\":{\"user\":{\"uid\":0,\"user_id\":0,\"avatar\":\"用户头像\",\"is_avatar_verify\":0,\"gender\":0,\"is_vip\":0,\"badges\":[],\"username\":\"用户名\",\"signature\":\"\",\"is_followed\":-1,\"direct\":\"\",\"tags\":{\"is_join_meet\":0,\"groups\":[]}},\"remark_name\":\"\",\"fans\":0,\"follows\":0,\"hot\":0,\"cover\":1,\"attach\":null,\"ip_city\":\"IP归属地：未知\",\"title\":\"\",\"sub_title\":\"\",\"show_title\":0,\"items\":[],\"desc_status\":0,\"desc_content\":\"\",\"desc_direct\":\"\"},\"type\":134,\"line\":3}],\"head\":[{\"data\":{\"type\":404,\"text\":\"对方设置了隐私保护，\\n您无法查看他的信息\"},\"type\":140,\"line\":0}],\"feed\":[],\"ext\":{\"share\":null,\"wxMiniProgram\":null,\"tabs\":[],\"in_her_blacklist\":0,\"in_blacklist\":0,\"login_uid\":0,\"is_service_account\":0,\"is_follow\":0,\"is_be_followed\":0,\"home_page_privacy\":{\"user_list_who\":0,\"user_list_how_long\":0},\"is_user\":1,\"is_join_meet\":0,\"user\":null,\"remark_name\":\"\",\"store_type\":\"\",\"is_logoff\":0},\"cursor\":0,\"cursors\":\"0\"},\"ret\":0,\"text\":\"\",\"hasaffair\":0,\"expire_at\":0,\"affair\":null}";

        CompanyActivityEntity companyActivityEntity = JSON.parseObject(mData, CompanyActivityEntity.class);
        dataEntity = companyActivityEntity.getData();
        CompanyActivityEntity.ExtItemEntity extData = dataEntity.getExt();
        // ext.user is null in the embedded data, so userId and hxId keep their defaults; the try
        // only guards the getter chain.
        try {
            if (extData.getUser() != null) {
                CompanyActivityEntity.ExtItemEntity.UserInfo user = extData.getUser();
                userId = user.getUser_id();
                hxId = (user.getHx_id() == null ? "" : user.getHx_id());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // With is_user 1 the header is filled and the ext fields are applied. bindExtInfo must run
        // before applyBlacklistState, because that method reads the tabs it stores, and
        // applyHeaderStyle reads isUser, which bindExtInfo sets. The else branch loads the share
        // URL into a web fragment and needs a non-null share object.
        if (dataEntity.getExt().getIs_user() == 1) {
            headerAdapter.addData(dataEntity);
            bindExtInfo(extData);
            applyBlacklistState(dataEntity);
            applyHeaderStyle(isUser);
        } else {
            flShopContainer.setVisibility(View.VISIBLE);
            loadRootFragment(R.id.fl_shop_container, SystemWebViewFragment.newInstance(dataEntity.getExt().getShare().getUrl(), "", true));
        }

        // A value of 1 in is_logoff hides the say-hi block. init() already hides it, so this
        // matters only if something shows it between the two calls.
        try {
            // 注销用户就隐藏打招呼
            if (dataEntity.getExt().getIs_logoff() == 1) {
                ll_sayhi.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Username and avatar come from the intent extras unless bindExtInfo found a user object.
        // The final notifyDataSetChanged redraws every header row with them.
        headerAdapter.updateUsername(username);
        headerAdapter.updateAvatar(avatarUrl);
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Serialises the module's JSONObject back to text and parses it into clazz. It returns null
     * instead of throwing when data is not a JSONObject. Parse errors from fastjson are not
     * caught.
     */
    private <T> T getInfoFlowEntity(Object data, Class clazz) {
        try {
            return (T) JSON.parseObject(((JSONObject) data).toJSONString(), clazz);
        } catch (ClassCastException e) {
            return null;
        }
    }


    /**
     * type 1 removes uid from the blacklist and type 0 adds it. Any other value leaves actionName
     * and the dialog message as the last call set them. The share button is disabled until onAfter
     * re-enables it, so it cannot be tapped twice while a request is pending.
     */
    private void requestBlacklist(int type, String uid) {
        if (blacklistRequest == null) {
            blacklistRequest = new ApiRequest();
        }
        if (type == 1) {
            //解除
            actionName = "移出黑名单";
            progressDialog.setMessage("正在移出黑名单...");
        } else if (type == 0) {
            //加入黑名单
            actionName = "拉进黑名单";
            progressDialog.setMessage("正在加入黑名单...");
        }
        rl_share.setClickable(false);
        progressDialog.show();

        // onFail, onOtherRet and onSuc each write toastMessage, and onAfter dismisses the dialog
        // and shows whatever toastMessage holds when it runs. The null checks in onAfter let it
        // run safely after the views are gone.
        blacklistRequest.setBlacklist(String.valueOf(type), uid, new HttpCallback<BaseEntity<Void>>() {
            @Override
            public void onAfter() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (rl_share != null) {
                    rl_share.setClickable(true);
                }
                Toast.makeText(mContext, toastMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFail(Call<BaseEntity<Void>> call, Throwable throwable, int code) {
                toastMessage = "" + mContext.getString(R.string.http_request_failed);
            }

            @Override
            public void onOtherRet(BaseEntity<Void> data, int code) {
                toastMessage = "" + data.getText();
            }

            @Override
            public void onSuc(BaseEntity<Void> data) {
                // After a successful add, the share dialog's follow state is reset to not
                // followed; a successful removal changes nothing else here. The toast becomes the
                // action name plus a success suffix.
                try {
                    if (type == 1) {
                        //取消黑名单

                    } else if (type == 0) {
                        if (shareDialog != null) {
                            shareDialog.setFollowed(false);
                        }
                    }
                    toastMessage = actionName + "成功";
                } catch (Exception e) {
                    toastMessage = actionName + "失败";
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * A logged-out user is sent to login. Otherwise isJoinMeet == 1 opens the edit screen with
     * type 3, and any other value opens the detail screen.
     */
    private void openPersonInfo() {
        if (UserSession.getInstance().isLogin()) {
            //判断是否参加约会
            if (isJoinMeet == 1) {
                Intent intent = new Intent(mContext, EditPersonInfoActivity.class);
                intent.putExtra("type", 3);
                startActivity(intent);
            } else {
                startActivity(new Intent(mContext, PersonDetailActivity.class));
            }
        } else {
            startLoginActivity();
        }
    }


    /**
     * Needs shareBean from bindExtInfo; the embedded data has a null share, so this method shows
     * the loading toast and returns.
     */
    private void showShareDialog() {

        if (shareBean == null) {
            Toast.makeText(mContext, "数据加载中", Toast.LENGTH_SHORT).show();
            return;
        }
        // An empty title falls back to the username plus a personal-page or company-page phrase
        // chosen by isUser; an empty content falls back to a string resource.
        String title = shareBean.getTitle();
        if (StringUtils.isEmpty(title)) {
            if (isUser == 1) {
                title = username + "的个人主页，快来关注吧";
            } else {
                title = username + "的企业主页，快来关注吧";
            }
        }

        String content = shareBean.getContent();
        if (StringUtils.isEmpty(content)) {
            content = getString(R.string.share_default_content);
        }

        String url = shareBean.getUrl();

        String pic = shareBean.getPic();

        // The dialog is built once, so the blacklist, unfollow and report flags reflect userId,
        // loginUid and isFollow at the first tap only. Later data reloads do not rebuild it.
        if (shareDialog == null) {
            shareDialog = new ShareDialog.ShareBuilder(mContext, 2)
                    .setShowBlacklist(UserSession.getInstance().getUid() != userId)
                    .setShowUnfollow(UserSession.getInstance().getUid() != userId && isFollow == 1)
                    .setShowReport(userId != loginUid)
                    .build();
        }
        ShareEntity shareEntity = new ShareEntity(String.valueOf(userId), title, url, content, pic, 2, 0, 0, 1,shareBean.getDirect());
        shareEntity.setUserName(username);
        shareEntity.setUserAvatar(avatar);
        shareEntity.setIsUser(isUser);
        // inBlacklist == 1 tells the dialog the user is already blacklisted. The report type is 1
        // for a personal page and 2 for a company page.
        LocalShareEntity localShareEntity = new LocalShareEntity(url, 2, String.valueOf(userId), inBlacklist == 1, remarkName, username, null);
        localShareEntity.setReportBelongId(userId);
        if (isUser == 1) {
            localShareEntity.setReportType(1);
        } else {
            localShareEntity.setReportType(2);
        }
        localShareEntity.setReportUid(userId);
        shareDialog.showShare(shareEntity, localShareEntity, null);

        // The listener is replaced on every call. Adding to the blacklist goes through a confirm
        // dialog that is reused across taps; removing calls requestBlacklist(1) directly. Both
        // first send logged-out users to login.
        shareDialog.setShareListener(new ShareListener() {
            @Override
            public void onBlacklistClick() {
                super.onBlacklistClick();
                if (!UserSession.getInstance().isLogin()) {
                    startLoginActivity();
                    return;
                }
                if (confirmDialog == null) {
                    confirmDialog = new Custom2btnDialog(mContext);
                }
                confirmDialog.showInfo(username, "确定", "取消");

                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestBlacklist(0, String.valueOf(userId));
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }

            @Override
            public void onUnblacklistClick() {
                super.onUnblacklistClick();
                if (!UserSession.getInstance().isLogin()) {
                    startLoginActivity();
                    return;
                }
                requestBlacklist(1, String.valueOf(userId));

            }
        });
    }

    /**
     * Passes userId as a string together with the nickname and avatar that bindExtInfo stored; a
     * logged-out user goes to login instead.
     */
    private void openChat() {
        if (UserSession.getInstance().isLogin()) {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("uid", "" + userId);
            intent.putExtra("nickname", username);
            intent.putExtra("headimagename", avatar);
            startActivity(intent);
        } else {
            startLoginActivity();
        }
    }

    /**
     * Source type 4 uses userId as both recipient and target.
     */
    private void openGiftDialog() {
        if (UserSession.getInstance().isLogin()) {
            if (giftDialog == null) {
                giftDialog = new GiftDialog();
            }
            GiftSourceEntity giftSourceEntity = new GiftSourceEntity();
            giftSourceEntity.setType(4);
            giftSourceEntity.setToUid(userId);
            giftSourceEntity.setTargetId(userId);
            giftDialog.showGift(getSupportFragmentManager(), giftSourceEntity);
            // The field is cleared right after showing, so each tap creates a new GiftDialog.
            giftDialog = null;
        } else {
            startLoginActivity();
        }
    }

    /**
     * Asks the server to greet uid with greeting notifyTextId. Failures and other return codes are
     * silently ignored.
     */
    private void sendGreet(int uid, int notifyTextId) {
        ApiClient.getInstance().create(PaiService.class).sayHello(uid, notifyTextId, 0).enqueue(new HttpCallback<BaseEntity<PaiChatEntity.PaiChatData>>() {
            @Override
            public void onAfter() {

            }

            @Override
            public void onFail(Call<BaseEntity<PaiChatEntity.PaiChatData>> call, Throwable throwable, int code) {

            }

            @Override
            public void onOtherRet(BaseEntity<PaiChatEntity.PaiChatData> data, int code) {

            }

            @Override
            public void onSuc(BaseEntity<PaiChatEntity.PaiChatData> data) {
                PaiChatEntity.PaiChatData chatData = data.getData();
                // The chat message is forwarded only when the server returned a non-empty message
                // text. The success toast is shown either way, and the IM send result is ignored.
                if (chatData != null && chatData.getMessage() != null && chatData.getMessage().length() > 0) {
                    GreetMessageHelper.INSTANCE.sendGreetMessage(chatData, new ImClient.SendCallback() {
                        @Override
                        public void onFailure(QfMessage message, int code, String error) {

                        }

                        @Override
                        public void onSuccess(QfMessage message) {

                        }
                    });
                }
                Toast.makeText(AnonymousPersonHomeActivity.this, "打招呼成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Reads the say-hi value from the skin config. It returns 0 when the global icon or chat entry
     * is missing, or when any getter in the chain throws.
     */
    public int getSayHi(Context context) {
        try {
            Global_icon ic = ConfigProvider.getInstance(context).getConfig().getOther_setting().getGlobal_icon();
            return ic != null && ic.getChat() != null ? ic.getChat().getSay_hi() : 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The PERSON_HOME extra set to 1 marks the login as started from this page.
     */
    private void startLoginActivity() {
        Intent intent = new Intent(mContext, LoginActivity.class);
        intent.putExtra("PERSON_HOME", 1);
        mContext.startActivity(intent);
    }

    /**
     * Builds one fragment per tab in order: types 1, 4 and 5 use BlendFragment with that type, 2
     * uses AlbumFragment, 3 uses DataListFragment and 6 uses a web view. Any other type adds no
     * fragment, so the fragment list can be shorter than tabs.
     */
    private void loadTabFragments() {

        if (tabs == null) {
            tabs = new ArrayList<>();
        }

        final List fragments = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            switch (tabs.get(i).getType()) {
                case 1:
                    fragments.add(BlendFragment.newInstance(userId, 1));
                    break;
                //相册
                case 2:
                    fragments.add(AlbumFragment.newInstance(userId, listWho, listHowLong, isFollow, isBeFollowed));
                    break;
                //数据
                case 3:
                    fragments.add(DataListFragment.newInstance(userId));
                    dataListTabIndex = i;
                    break;
                case 4:
                    fragments.add(BlendFragment.newInstance(userId, 4));
                    break;
                case 5:
                    fragments.add(BlendFragment.newInstance(userId, 5));
                    break;
                case 6: //网页
                    fragments.add(SystemWebViewFragment.newInstance(tabs.get(i).getUrl(), "", false, true));
                    break;
                default:
                    break;
            }
        }

        // A new adapter is created on every call, so a reload replaces all tab pages. Up to 3
        // pages on each side of the current one are kept alive.
        pagerAdapter = new CompanyActivityPagerAdapter(getSupportFragmentManager(), tabs, fragments);
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setOffscreenPageLimit(3);
        mViewPager.setCurrentItem(0);

        // Every fragment is cast to ScrollableContainer so that ScrollableLayout follows the
        // visible page's scroll. The first page is registered up front, and each page selection
        // registers the page at that position.
        if (fragments.size() > 0) {
            scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(0));
        }

        mPagerSlidingTabStrip.setViewPager(mViewPager);
        mPagerSlidingTabStrip.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                scrollableLayout.getHelper().setCurrentScrollableContainer((ScrollableHelper.ScrollableContainer) fragments.get(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Opens on the data tab only when enterFrom is "enter_jiayou" and a type 3 tab was found;
        // otherwise the page stays on item 0.
        if ("enter_jiayou".equals(enterFrom) && dataListTabIndex != -1) {
            mViewPager.setCurrentItem(dataListTabIndex);
        }

    }

    private void onTabsReady() {

    }

    /**
     * The isRegistered check stops a second bus registration. Note the local actionName here
     * shadows the field, so the field keeps its value.
     */
    private void init() {

        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }

        username = getIntent().getStringExtra("username");
        avatarUrl = "" + getIntent().getStringExtra("avatar");

        // Reads the extra under the key "genear"; the value defaults to 0 when the extra is
        // absent.
        gender = getIntent().getIntExtra("genear", 0);

        String actionName = getIntent().getAction();
        enterFrom24Active = getIntent().getBooleanExtra("enter_from_24_active", false);
        enterFromTotalActive = getIntent().getBooleanExtra("enter_from_total_active", false);
        activePosition = getIntent().getIntExtra("active_position", -1);
        enterFromZanActive = getIntent().getBooleanExtra("enter_from_zan_active", false);

        loginUid = UserSession.getInstance().getUid();
        // defaultId starts as null, so the empty check always sets it to "0", and defaultIdValue
        // always ends up as "0".
        String defaultId = null;
        if (StringUtils.isEmpty(defaultId)){
            defaultId = "0";
        }

        // Sizes the top spacer to the status bar height so the title row sits below the status
        // bar. The cast assumes the spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams statusBarParams= (LinearLayout.LayoutParams) topSpace.getLayoutParams();
        statusBarParams.height= StatusBarUtil.getStatusBarHeight(this);
        topSpace.setLayoutParams(statusBarParams);
        defaultIdValue = defaultId;

        // The header list shares its own recycled view pool with the delegate adapter. A zero
        // change duration makes notifyDataSetChanged redraw rows without the cross-fade.
        layoutManager = new VirtualLayoutManager(this);
        headerAdapter = new UserHeaderDelegateAdapter(this, rv_header.getRecycledViewPool(), layoutManager);
        if (rv_header.getItemAnimator() != null) {
            rv_header.getItemAnimator().setChangeDuration(0);
        }
        rv_header.addItemDecoration(new ModuleDivider(mContext, headerAdapter.getModuleAdapters()));
        rv_header.setLayoutManager(layoutManager);
        rv_header.setAdapter(headerAdapter);


        // Say-hi starts hidden. The progress dialog is created here so requestBlacklist can always
        // call setMessage on it.
        ll_sayhi.setVisibility(View.GONE);
        progressDialog = ProgressDialogUtil.create(mContext);
        //调用progressDialog的setProgressStyle方法设置样式，这里设置为旋转的圆形样式,默认为长进度条
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCanceledOnTouchOutside(false);


        setUniversalTitle(tv_title_username);

    }


    /**
     * Only a RESULT_OK from the album request reloads the page. needsRefresh is set first so
     * applyBlacklistState leaves the current tabs in place.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM_CODE) {
            try {
                needsRefresh = true;
                //返回则刷新
                getData();
            } catch (Exception e) {
                try {
                    e.printStackTrace();
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        }
    }

    /**
     * rl_finish behaves like the back button; rl_share opens the share dialog, but init hides that
     * view.
     */
    @OnClick({R.id.rl_finish, R.id.rl_share})
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.rl_share:
                //分享
                showShareDialog();
                break;
            case R.id.rl_finish:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Updates both the title remark and the header remark. An empty remark hides the title remark
     * and clears its text.
     */
    public void onEvent(RemarkEvent event) {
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

    /**
     * Rebuilds the tab pages before reloading the data.
     */
    public void onEvent(UserRefreshEvent event) {

        loadTabFragments();
        getData();
    }

    public void onEvent(UserNameChangedEvent event) {
        tv_title_username.setText(event.getUserName());
        headerAdapter.updateUsername(event.getUserName());
    }

    public void onEvent(ReloadEvent event) {
        headerAdapter.notifyDataSetChanged();
    }

    /**
     * Any open greet dialog is dismissed for every PaiGreetEvent, but the greeting is sent only
     * when the event tag matches TAG.
     */
    public void onEvent(PaiGreetEvent event) {
        if (greetDialog != null && greetDialog.isShowing()) {
            greetDialog.dismiss();
        }
        Logger.e(TAG, "PaiGreetEvent");
        if (event.getTag().equals(TAG)) {
            sendGreet(event.getUserId(), event.getGreetId());
        }
    }

    /**
     * Tab pages are rebuilt for every gift event; the whole page data reloads only when the gift
     * id is 1.
     */
    public void onEvent(GiftInfo giftResultEvent) {
        loadTabFragments();
        if (giftResultEvent.getGiftId() == 1) {
            getData();
        }
    }

    /**
     * Copies the ext fields that the share, tab, chat and title code read. It does nothing when
     * ext is null. The privacy object must be non-null, since its getters are called without a
     * check.
     */
    private void bindExtInfo(CompanyActivityEntity.ExtItemEntity extItemEntity) {
        if (extItemEntity != null) {
            inHerBlacklist = extItemEntity.getIn_her_blacklist();
            tabs = extItemEntity.getTabs();
            isFollow = extItemEntity.getIs_follow();
            isBeFollowed = extItemEntity.getIs_be_followed();
            isServiceAccount = extItemEntity.getIs_service_account();
            isUser = extItemEntity.getIs_user();
            // Username, avatar and remark are replaced only when ext carries a user.
            // setTitleAlpha(0) then hides the title until the page scrolls.
            if (extItemEntity.getUser() != null) {
                username = extItemEntity.getUser().getUsername();
                avatar = extItemEntity.getUser().getAvatar();
                remarkName = extItemEntity.getRemark_name();
                tv_title_username.setText(username);
                setTitleAlpha(0);
            }
            isJoinMeet = extItemEntity.getIs_join_meet();
            PrivacyEntity privacyEntity = extItemEntity.getHome_page_privacy();
            listHowLong = privacyEntity.getUser_list_how_long();
            listWho = privacyEntity.getUser_list_who();

            shareBean = extItemEntity.getShare();

            inBlacklist = extItemEntity.getIn_blacklist();

            // A personal page gets a black root with light status bar icons; a company page gets a
            // white root with dark icons.
            if (isUser == 1) {//个人主页
                cl_root.setBackgroundColor(getResources().getColor(R.color.black));
                StatusBarUtil.setLightStatusBarIcons(this);
            } else {//企业主页
                cl_root.setBackgroundColor(getResources().getColor(R.color.white));
                StatusBarUtil.setDarkStatusBarIcons(this);
            }

        }
    }


    /**
     * Redraws both title texts in colour 333333 at the given alpha; 0 hides them and 1 shows them
     * fully. The remark is wrapped in full-width brackets and is hidden when empty.
     */
    private void setTitleAlpha(float alpha) {
        if (!StringUtils.isEmpty(remarkName)) {
            tv_title_bakname.setText("（" + remarkName + "）");
            tv_title_bakname.setVisibility(View.VISIBLE);
        } else {
            tv_title_bakname.setText("");
            tv_title_bakname.setVisibility(View.GONE);
        }

        tv_title_username.setText(username);
        tv_title_bakname.setTextColor(ColorUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
        tv_title_username.setTextColor(ColorUtil.INSTANCE.applyAlpha(ContextCompat.getColor(mContext, R.color.color_333333), alpha));
    }

    /**
     * isUser 1 gives a transparent title bar with white icons and no divider, which the scroll
     * listener fades in. The scroll toolbar height is set to 43 dp plus the status bar. A company
     * page gets a solid white bar, a divider and dark icons.
     */
    private void applyHeaderStyle(int isUser) {
        if (isUser == 1) {//个人
            setIconsColorMode(isUser);
            rl_title.setBackgroundColor(0);
            divider_bottom.setVisibility(View.GONE);
            scrollableLayout.setToolbarHeight(DensityUtil.dp2px(this, 43) + StatusBarUtil.getStatusBarHeight(this));
        } else {//企业
            divider_bottom.setVisibility(View.VISIBLE);
            rl_title.setBackgroundColor(Color.WHITE);
            setIconsColorMode(isUser);
        }
    }

    /**
     * Mode 1 tints the back and share icons white for the transparent bar; any other value tints
     * them grey 666666.
     */
    private void setIconsColorMode(int i) {
        if (i == 1) {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.white_ffffff)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.white_ffffff)));
        } else {
            icon_arrow_left.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_arrow_left_expand), ContextCompat.getColor(mContext, R.color.color_666666)));
            icon_more.setImageDrawable(DrawableTintUtil.tint(ContextCompat.getDrawable(mContext, R.mipmap.icon_share_collapse_white), ContextCompat.getColor(mContext, R.color.color_666666)));

        }
    }


    /**
     * Takes the first head module of type 140 as the notice entity; getInfoFlowEntity returns null
     * when its data is not a JSON object.
     */
    private void applyBlacklistState(CompanyActivityEntity.DataEntity dataEntity) {
        NoDataEntity entity = null;
        List<ModuleItemEntity> head = dataEntity.getHead();
        if (head != null && head.size() > 0) {
            for (int i = 0; i < head.size(); i++) {
                ModuleItemEntity m = head.get(i);
                if (m.getType() == 140) {
                    entity = getInfoFlowEntity(m.getData(), NoDataEntity.class);
                    break;
                }
            }
        }


        // Skipped after onActivityResult so a refresh keeps the current tab layout. Non-empty tabs
        // show the pager and hide the notice block.
        if (!needsRefresh) {
            if (tabs != null && tabs.size() > 0) {
                mPagerSlidingTabStrip.setVisibility(View.VISIBLE);
                mViewPager.setVisibility(View.VISIBLE);
                ll_blacklist.setVisibility(View.GONE);
                loadTabFragments();
                onTabsReady();
            } else {
                mPagerSlidingTabStrip.setVisibility(View.GONE);
                mViewPager.setVisibility(View.GONE);
                ll_blacklist.setVisibility(View.VISIBLE);
                // Without tabs, the notice block shows the icon chosen by the entity type together
                // with its text. When no type 140 module exists, say-hi is hidden instead.
                if (entity != null) {
                    onTabsReady();
                    iv_black_msg.setImageResource(NoDataEntity.getImg(entity.getType()));
                    tv_black_msg.setText(entity.getText());
                } else {
                    ll_sayhi.setVisibility(View.GONE);
                }
                // Header scrolling is turned off because there is no tab page below it to scroll.
                scrollableLayout.setCanScroll(false);
            }
        }
    }

}
