/*
 * Shows one top-of-column page chosen by the server: a novel list, one of several video layouts,
 * or a web page that needs login. init registers for bus events and calls loadData, whose response
 * sets link, title, pageType and tag; showContent then hides all three containers, reveals one and
 * puts the matching child fragment into it. pageType and tag then steer the lifecycle methods,
 * which forward visibility, resume, pause, hide and destroy to VideoManager only for the page
 * types that need it. Login and logout events reload the page only when it is a web type, and a
 * failed or rejected request shows a retry view that calls loadData again.
 */
package com.pelmevex.app21751.fragment.pangolin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.pangolin.CloudGameActivity;
import com.pelmevex.app21751.activity.pangolin.NovelActivity;
import com.pelmevex.app21751.util.CommonParams;
import com.pelmevex.app21751.util.LoginUtil;
import com.pelmevex.app21751.webviewlibrary.SystemWebViewFragment;
import com.qianfanyun.base.base.fragment.BaseColumnFragment;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.channel.ChannelAuthEntity;
import com.qianfanyun.base.entity.event.LoginEvent;
import com.qianfanyun.base.entity.event.LoginOutEvent;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.qianfanyun.base.pangolin.videoandarticle.VideoMethodType;
import com.qianfanyun.skinlibrary.bean.config.FloatEntrance;
import com.qianfanyun.skinlibrary.bean.config.Module;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import core.utils.common.Logger;

import prefs.SharedPrefs;

import java.util.List;
import java.util.Map;

import video.VideoCallback;
import video.VideoManager;

import novel.NovelManager;

import retrofit2.Call;

import api.ContentApi;

import network.ApiClient;

import lib.common.account.session.UserSession;

import callback.HttpCallback;

/**
 * 顶部为小说或视频
 */
public class TopNovelOrVideoFragment extends BaseColumnFragment {

    /**
     * Bound to R.id.fragment_container, which hosts not only novels but also stream, channel and
     * web pages (types 1, 4, 5 and 6 to 8).
     */
    @BindView(R.id.fragment_container)
    FrameLayout fl_novel;

    /**
     * Holds the type 2 video fragment; its content is replaced in showVideoFragment.
     */
    @BindView(R.id.fl_container)
    FrameLayout fl_video;

    /**
     * Holds the type 3 grid video fragment; its content is replaced in showGridVideoFragment.
     */
    @BindView(R.id.grid_frame)
    FrameLayout fl_grid_video;

    /**
     * Set only when a web page is shown in showContent; other page types leave it as it was, so it
     * can still point at an earlier web fragment.
     */
    public Fragment currentFragment;

    public String tag = "TopNovelOrVideoFragment";
    /**
     * Kept for every page type so showVideoFragment can pass it on once a response turns the page
     * into type 2.
     */
    public boolean userVisible = false;

    /**
     * pageNo and sinceId are sent unchanged with each request; nothing in this class advances
     * them.
     */
    public int pageNo=1;
    public String sinceId ="0";

    /**
     * Static, so shared by every instance; showContent clears it on each call and sets it only
     * after a web fragment is committed.
     */
    public static boolean isWebShown = false;

    /**
     * link and title come from the response ext and are used only by the web page types.
     */
    public String link;

    /**
     * Starts at 1 before any response arrives, so lifecycle calls that come before the first reply
     * treat the page as a novel and skip VideoManager.
     */
    public int pageType=1;  //  1：小说    2：视频    3：网格视频    4、5：视频    6~8：网页

    public String title;

    private void loadData() {
        // Runs on every call, including retries from the failure view and reloads after login or
        // logout.
        loadingView.showLoading(false);
        String mSelectName = SharedPrefs.getInstance().get("select_name", "");
        ApiClient.getInstance().create(ContentApi.class).getTopNovelOrVideoData(mTabId, mChannelId,
                pageNo, sinceId, mSelectName, CommonParams.Companion.getParams()).enqueue(new HttpCallback<BaseEntity<ModuleDataEntity.DataEntity>>() {
            @Override
            public void onAfter() {
                finishLoading();
            }

            @Override
            public void onSuc(BaseEntity<ModuleDataEntity.DataEntity> entity) {
                // Any exception, such as a missing data or ext object, is caught and printed;
                // because the fields are only assigned after those reads, the previous page type
                // and content stay in place.
                try {
                    int target_id = entity.getData().getExt().getTarget_id();
                    int content_type=entity.getData().getExt().getContent_type();
                    link=entity.getData().getExt().getLink();
                    title=entity.getData().getExt().getTitle();
                    //根据target_id判断显示小说还是视频、网页   具体的视频样式看content_type
                    if (target_id==1){ // 小说
                        pageType=1;
                    }else if (target_id==2){
                        // content_type 1 gives pageType 2, the plain video fragment; any other
                        // value gives 3, the grid.
                        if (content_type==1){
                            pageType=2;
                        }else {
                            pageType=3;
                        }
                    }else if (target_id==3){
                        if (content_type==1){
                            pageType=4;
                        }else {
                            pageType=5;
                        }
                    }else {  //网页
                        if (content_type==1){
                            pageType=6;
                        }else if (content_type==2){
                            pageType=7;
                        }else {
                            pageType=8;
                        }
                    }
                    // Each successful response sets tag to the base name plus pageType, so a
                    // type-2 page gives "TopNovelOrVideoFragment2". The result is the key for
                    // every VideoManager call below. A later reload of the same type reuses it,
                    // and later lifecycle calls use whatever tag then holds.
                    tag = "TopNovelOrVideoFragment" + pageType;
                    // Grid pages keep the loading view up until the grid callback reports its
                    // first result in onRequestSuccess.
                    if (pageType != 3) {
                        loadingView.dismissLoadingView();
                    }
                    showContent();
                    setModuleData(entity.getData());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onOtherRet(BaseEntity<ModuleDataEntity.DataEntity> beans, int mRet) {
                // The server answered with a non-success code, which is passed on as the failure
                // type.
                showError(mRet);
            }

            @Override
            public void onFail(Call<BaseEntity<ModuleDataEntity.DataEntity>> call, Throwable e, int curType) {
                showError(curType);
            }
        });
    }

    /**
     * The code -1 also comes from showContent when the web link is empty, and it gets a fixed
     * message; other codes go to showFailed. Each call sets the tap listener again, so tapping the
     * failure view reruns loadData.
     */
    public final void showError(int curType) {
        if (curType == -1) {
            loadingView.showMessage(false, "出错啦~");
        } else {
            loadingView.showFailed(false, curType);
        }
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    /**
     * formType is stored under the key "channel_id", and auth travels as a Serializable in the
     * arguments Bundle.
     */
    public static TopNovelOrVideoFragment newInstance(int id, int formType, boolean isInChannel, ChannelAuthEntity auth) {
        TopNovelOrVideoFragment novelFragment = new TopNovelOrVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab_id", id);
        bundle.putInt("channel_id", formType);
        bundle.putBoolean("is_in_channel", isInChannel);
        bundle.putSerializable("channel_auth", auth);
        novelFragment.setArguments(bundle);
        return novelFragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pangolin_novel_or_video;
    }

    @Override
    public void init() {
        // The check keeps a repeated init from registering twice; onDestroy unregisters.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
        loadData();
    }

    @Override
    public void checkAutoRefresh() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Before the first response pageType is 1, so an early hint is only stored here;
        // showVideoFragment forwards it later.
        if (pageType == 2) {
            VideoManager.getInstance().callMethod(VideoMethodType.MethodType_UserVisibleHint, tag, userVisible);
        }
    }

    @Override
    public void backToTop() {
        // Only type 2 pages refresh on backToTop; the other types ignore it.
        if (pageType == 2) {
            VideoManager.getInstance().callMethod(VideoMethodType.MethodType_Refresh, tag, false);
        }
    }

    @Override
    public void setModule(Module module) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public View getTopView() {
        return null;
    }

    @Override
    public int getHeaderHeight() {
        return 0;
    }

    @Override
    public FloatEntrance getFloatEntrance() {
        return mFloatEntrance;
    }

    @Override
    public String getTabTitle() {
        return mTabTitle;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
        // Uses tag as it stands now, which is the value from the last successful response. Types 4
        // and 5 are released rather than sent a destroy call, and types 1, 3 and 6 to 8 get no
        // VideoManager cleanup here.
        if (pageType == 2) {
            VideoManager.getInstance().callMethod(VideoMethodType.MethodType_Destroy, tag, false);
        } else if (pageType == 4 || pageType == 5) {
            VideoManager.getInstance().release(tag);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pageType == 2) {
            VideoManager.getInstance().callMethod(VideoMethodType.MethodType_Resume, tag, false);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageType == 2) {
            VideoManager.getInstance().callMethod(VideoMethodType.MethodType_Pause, tag, false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The hidden flag is passed through unchanged under the current tag.
        if (pageType == 2) {
            VideoManager.getInstance().callMethod(VideoMethodType.MethodType_HiddenChanged, tag, hidden);
        }
    }

    public final void showContent() {
        // Reset first, so switching away from a web page clears the flag even when the new page
        // type never sets it.
        isWebShown = false;
        // Hiding every container first leaves only the one for the new type visible when a reload
        // changes the page type.
        hideAllContainers();
        switch (pageType) {
            case 1:  //小说
                // The disclaimer is shown on every novel display, including reloads.
                NovelActivity.showDisclaimer(mContext); // 展示声明
                fl_novel.setVisibility(View.VISIBLE);
                showNovelFragment();
                break;
            case 2:  //视频
                fl_video.setVisibility(View.VISIBLE);
                showVideoFragment();
                break;
            case 3: // 视频，有网格布局
                fl_grid_video.setVisibility(View.VISIBLE);
                showGridVideoFragment();
                break;
            case 4:  //视频
                // Types 4 and 5 share fl_novel with the novel and web pages; replace swaps out
                // whatever child was there before.
                fl_novel.setVisibility(View.VISIBLE);
                showStreamFragment();
                break;
            case 5: //视频
                fl_novel.setVisibility(View.VISIBLE);
                showChannelFragment();
                break;
            case 6:
            case 7:
            case 8:  // 网页，需要登录
                // When not logged in, all containers stay hidden and the loading view shows a
                // login prompt. A later LoginEvent reloads the page through onEventMainThread.
                if (!UserSession.getInstance().isLogin()) {
                    loadingView.showEmpty(ConfigHelper.getGoLoginDrawable(mContext), (getResources().getString(R.string.pai_friend_dynamic_not_loading)), false);
                    loadingView.setOnEmptyClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            LoginUtil.openLogin(mContext);
                        }
                    });
                } else {
                    if (!TextUtils.isEmpty(link)) {
                        isWebShown = true;
                        fl_novel.setVisibility(View.VISIBLE);
                        // currentFragment keeps the web fragment so getCurrentFragment can return
                        // it.
                        currentFragment = SystemWebViewFragment.newInstance(link, title, false, false);
                        ((SystemWebViewFragment) currentFragment).setFromTab(true);
                        // commitAllowingStateLoss lets the commit go through when it runs from an
                        // async response after the state has been saved, at the cost of possibly
                        // losing this transaction on restore.
                        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, currentFragment).commitAllowingStateLoss();
                        CloudGameActivity.showDisclaimer(mContext);
                    } else {
                        // An empty link reuses the -1 path in showError, so tapping the view
                        // retries loadData.
                        showError(-1);
                    }
                }
                break;
            default:
                break;
        }
    }

    public final void showChannelFragment() {
        // The fragment is created under the current tag, the same key that onDestroy passes to
        // release for types 4 and 5.
        Fragment fragment = VideoManager.getInstance().createChannelFragment(tag);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    public final void showStreamFragment() {
        Fragment fragment = VideoManager.getInstance().createStreamFragment(tag);
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss();
    }

    public final void showNovelFragment() {
        // The novel fragment is not keyed by tag and receives no lifecycle forwarding.
        Fragment novelListFragment = NovelManager.getInstance().createNovelFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fragment_container, novelListFragment).commitAllowingStateLoss();
    }

    /**
     * 展示视频内容
     */
    public final void showVideoFragment() {
        // Every callback method below is empty, so nothing in this class reacts to playback events
        // for type 2.
        Fragment fragment = VideoManager.getInstance().createVideoFragment(tag, true, true, new VideoCallback() {
            @Override
            public void onRefreshFinished() {

            }

            @Override
            public void onVideoPlay(Map<String, Object> map) {
            }

            @Override
            public void onClose() {

            }

            @Override
            public void onVideoPause(Map<String, Object> map) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> map) {

            }

            @Override
            public void onVideoCompletion(Map<String, Object> map) {

            }

            @Override
            public void onVideoOver(Map<String, Object> map) {

            }

            @Override
            public void onClickAuthor(Map<String, Object> map) {

            }

            @Override
            public void onClickAvatar(Map<String, Object> map) {

            }

            @Override
            public void onError(int errCode) {

            }

            @Override
            public void onScreenTypeChange(int screenType, Map<String, Object> map) {

            }

            @Override
            public void onClickComment(Map<String, Object> map) {

            }

            @Override
            public void onPlayStateChange(boolean isPlay, Map<String, Object> map) {

            }

            @Override
            public void onDanmakuShowChange(boolean isDanmakuShow) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> list) {

            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onClickShare(Map<String, Object> map) {

            }

            @Override
            public void onRequestFail(int code, String msg, @Nullable Map<String, Object> map) {

            }

            @Override
            public void onReportResult(Map<String, Object> map) {

            }

            @Override
            public void onClickLike(Map<String, Object> map) {

            }

            @Override
            public void onShowListChange(boolean isShowList, Map<String, Object> map) {

            }
        });
        // Sends the stored visibility under the same tag as the fragment just created, because
        // hints that arrived before pageType became 2 were not forwarded.
        VideoManager.getInstance().callMethod(VideoMethodType.MethodType_UserVisibleHint, tag, userVisible);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_container, fragment).commitAllowingStateLoss();
    }

    /**
     * 展示网格视频布局内容
     */
    public final void showGridVideoFragment() {
        // Unlike the type 2 callbacks, this one drives the loading view, which loadData left
        // showing for type 3.
        Fragment gridFragment = VideoManager.getInstance().createGridFragment(tag, new VideoCallback() {
            @Override
            public void onRefreshFinished() {

            }

            @Override
            public void onVideoPlay(Map<String, Object> map) {

            }

            @Override
            public void onClose() {

            }

            @Override
            public void onVideoPause(Map<String, Object> map) {

            }

            @Override
            public void onVideoContinue(Map<String, Object> map) {
                Logger.log("===", map.toString());
            }

            @Override
            public void onVideoCompletion(Map<String, Object> map) {

            }

            @Override
            public void onVideoOver(Map<String, Object> map) {

            }

            @Override
            public void onClickAuthor(Map<String, Object> map) {
            }

            @Override
            public void onClickAvatar(Map<String, Object> map) {

            }

            @Override
            public void onError(int errCode) {

            }

            @Override
            public void onScreenTypeChange(int screenType, Map<String, Object> map) {

            }

            @Override
            public void onClickComment(Map<String, Object> map) {

            }

            @Override
            public void onPlayStateChange(boolean isPlay, Map<String, Object> map) {

            }

            @Override
            public void onDanmakuShowChange(boolean isDanmakuShow) {

            }

            @Override
            public void onRequestSuccess(List<Map<String, Object>> list) {
                // Acts only while the loading view is still loading; for example, a first result
                // of 10 items dismisses it, while a null or empty list shows the empty view.
                if (loadingView != null && loadingView.isLoading()) {
                    if (list != null && list.size() > 0) {
                        loadingView.dismissLoadingView();
                    } else {
                        loadingView.showEmpty(false);
                    }
                }
            }

            @Override
            public void onRequestStart(@Nullable Map<String, Object> map) {

            }

            @Override
            public void onClickShare(Map<String, Object> map) {

            }

            @Override
            public void onRequestFail(int code, String msg, @Nullable Map<String, Object> map) {
                // The grid's failure code goes straight to showFailed.
                loadingView.showFailed(false, code);
            }

            @Override
            public void onReportResult(Map<String, Object> map) {

            }

            @Override
            public void onClickLike(Map<String, Object> map) {

            }

            @Override
            public void onShowListChange(boolean isShowList, Map<String, Object> map) {
            }
        });
        getChildFragmentManager().beginTransaction().replace(R.id.grid_frame, gridFragment).commitAllowingStateLoss();
    }

    public Fragment getCurrentFragment() {
        // Returns currentFragment in both branches, so the result is null until a web page has
        // been shown.
        if (currentFragment != null) {
            return currentFragment;
        } else {
            return null;
        }
    }

    /**
     * Called at the start of showContent, before a single container is made visible again.
     */
    public final void hideAllContainers() {
        fl_novel.setVisibility(View.GONE);
        fl_video.setVisibility(View.GONE);
        fl_grid_video.setVisibility(View.GONE);
    }

    public void onEventMainThread(LoginEvent event) {
        // Only the web types depend on login state, so only they reload; the other types ignore
        // login changes.
        if(pageType == 6 || pageType ==7 || pageType == 8){
            loadData();
        }
    }

    public void onEventMainThread(LoginOutEvent event) {
        // After a logout, a web page reloads and, with no session, ends at the login prompt in
        // showContent.
        if(pageType == 6 || pageType ==7 || pageType == 8){
            loadData();
        }
    }
}
