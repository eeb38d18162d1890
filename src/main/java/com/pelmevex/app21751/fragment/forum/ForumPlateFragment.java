/*
 * Shows one board: header, favourite toggle, publish button, a type filter and three pages of
 * threads. The board id comes from the "fid" argument, or from the hosting intent when that
 * argument is missing or empty. showForum builds the pager for the board and then calls loadForum,
 * which fills the header from the reply. The favourite toggle calls loadForum again after it
 * succeeds, and pull-to-refresh and the retry button also go through loadForum. All of these use
 * the fid last passed to showForum.
 */
package com.pelmevex.app21751.fragment.forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.ForumListHotFragment;
import com.pelmevex.app21751.activity.adapter.FilterThemeAdapter;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.forum.ForumResultEntity;
import com.pelmevex.app21751.newforum.activity.NewForumPublishActivity;
import com.pelmevex.app21751.wedgit.AlphaMaskLayout;
import com.pelmevex.app21751.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app21751.wedgit.NoHScrollFixedViewPager;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;
import com.pelmevex.app21751.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app21751.wedgit.doubleclick.DoubleTapRelativeLayout;
import com.pelmevex.app21751.util.LoginUtil;
import com.squareup.okhttp.Request;

import lib.base.core.callback.JsonCallback;
import lib.common.account.session.UserSession;
import lib.common.base.api.ApiRequest;

/**
 * A board's page: its name, favourite and publish buttons, its thread types (the filter button shows them;
 * a tap filters the lists) and its threads in three orders, each a {@link ForumListHotFragment}.
 * The board is the "fid" argument, else the screen's intent ("fid" extra or a link's ?fid=).
 */
public class ForumPlateFragment extends BaseFragment {
    /**
     * The order value for each pager position: latest posted, latest replied, hot.
     */
    private static final int[] ORDERS = {1, 2, 3};

    public TextView tv_forum_name;
    public Toolbar toolbar;
    public RelativeLayout rl_finish;
    public ImageView imv_filter;
    public ImageView imv_collect;
    public DoubleTapRelativeLayout rl_toolbar;
    public FloatingActionButton iv_publish;
    public AlphaMaskLayout aml_layout;
    public ImageView iv_forward;
    public RecyclerView rv_content;
    public PagerSlidingTabStrip tabLayout;
    public NoHScrollFixedViewPager viewpager;
    public QFSwipeRefreshLayout srf_refresh;
    public LinearLayout icon_share;
    public FrameLayout flAd;
    public AppBarLayout barLayout;
    public MainTabBar mainTabBar;

    private String fid;
    /**
     * Null until the first successful loadForum; collect does nothing until then.
     */
    private ForumResultEntity.ForumThreadEntity.ForumEntity forum;
    private FilterThemeAdapter themeAdapter;

    public static ForumPlateFragment newInstance(String fid, boolean isHomeTab) {
        ForumPlateFragment fragment = new ForumPlateFragment();
        Bundle args = new Bundle();
        args.putString("fid", fid);
        args.putBoolean("isHomeTab", isHomeTab);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_plate;
    }

    @Override
    protected void init() {
        boolean isHomeTab = getArguments() != null && getArguments().getBoolean("isHomeTab");
        // As a home tab the main tab bar shows and the back button is hidden; otherwise the
        // reverse.
        mainTabBar.setVisibility(isHomeTab ? View.VISIBLE : View.GONE);
        rl_finish.setVisibility(isHomeTab ? View.GONE : View.VISIBLE);
        rl_finish.setOnClickListener(v -> requireActivity().finish());
        themeAdapter = new FilterThemeAdapter(mContext);
        rv_content.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rv_content.setAdapter(themeAdapter);
        imv_filter.setOnClickListener(v -> showTypes(rv_content.getVisibility() != View.VISIBLE));
        aml_layout.setOnClickListener(v -> showTypes(false));
        imv_collect.setOnClickListener(v -> collect());
        iv_publish.setOnClickListener(v -> {
            if (UserSession.getInstance().isLogin()) {
                // fid must be numeric here, because it is parsed to an int for the publish screen.
                NewForumPublishActivity.navToActivityWithFid(mContext, Integer.parseInt(fid));
            } else {
                LoginUtil.openLogin(mContext);
            }
        });
        srf_refresh.setOnRefreshListener(this::loadForum);
        loadingView.setOnFailedClickListener(v -> loadForum());
        String argFid = getArguments() == null ? null : getArguments().getString("fid");
        if (argFid == null || argFid.isEmpty()) {
            handleIntent(requireActivity().getIntent());
        } else {
            showForum(argFid);
        }
    }

    /** Shows the board an intent names: its "fid" extra, or the ?fid= of the link it opens. */
    public void handleIntent(Intent intent) {
        // The "fid" extra may have been put as a String or as an int. getStringExtra gives null
        // for an int extra, so the int is read and turned to text; for example an int extra 42
        // becomes "42".
        String newFid = intent.getStringExtra("fid");
        if (newFid == null && intent.hasExtra("fid")) {
            newFid = "" + intent.getIntExtra("fid", 0);
        }
        Uri data = intent.getData();
        // Only a view intent's link is used, through its fid query parameter, and only when no
        // extra gave one.
        if (newFid == null && Intent.ACTION_VIEW.equals(intent.getAction()) && data != null) {
            newFid = data.getQueryParameter("fid");
        }
        if (newFid != null && !newFid.isEmpty()) {
            showForum(newFid);
        }
    }

    private void showForum(String newFid) {
        fid = newFid;
        final String[] titles = {getString(R.string.forum_latest_publish), getString(R.string.forum_latest_reply), getString(R.string.forum_hot)};
        // Each board gets its own block of three item ids, for example fid 7 gives 21, 22 and 23
        // and fid 8 gives 24, 25 and 26. FragmentPagerAdapter tags its fragments by item id, so a
        // new board builds new pages instead of reusing those of the last one. fid must parse as a
        // long.
        final long base = Long.parseLong(fid) * ORDERS.length;
        viewpager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                ForumListHotFragment page = new ForumListHotFragment();
                Bundle args = new Bundle();
                args.putString("fid", fid);
                page.setArguments(args);
                // The order is set on the page's orderType field, not in its arguments bundle,
                // which carries only fid.
                page.orderType = ORDERS[position];
                return page;
            }

            @Override
            public long getItemId(int position) {
                return base + position;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setViewPager(viewpager);
        loadingView.showLoading();
        loadForum();
    }

    private void loadForum() {
        new ApiRequest<ForumResultEntity>().request(fid, new JsonCallback<ForumResultEntity>() {
            @Override
            public void onSuccess(ForumResultEntity entity) {
                // A failed reply shows the failure view with the server's text; the header is left
                // as it was.
                if (entity.getRet() != 0) {
                    loadingView.showFailed(entity.getRet(), entity.getText());
                    return;
                }
                loadingView.dismissLoadingView();
                forum = entity.getData().getForum();
                tv_forum_name.setText(forum.getName());
                // The favourite button shows as selected only when is_favor is 1.
                imv_collect.setSelected(forum.getIs_favor() == 1);
                // The filter button is shown only if the board has at least one thread type.
                boolean hasTypes = forum.getType() != null && forum.getType().getTypes() != null && !forum.getType().getTypes().isEmpty();
                imv_filter.setVisibility(hasTypes ? View.VISIBLE : View.GONE);
                if (hasTypes) {
                    themeAdapter.setTypes(forum.getType().getTypes());
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                loadingView.showFailed(statusCode);
            }

            @Override
            public void onAfter() {
                srf_refresh.setRefreshing(false);
            }
        });
    }

    /**
     * The type list and the mask over the content are always shown or hidden together, and tapping
     * the mask hides both.
     */
    private void showTypes(boolean show) {
        rv_content.setVisibility(show ? View.VISIBLE : View.GONE);
        aml_layout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void collect() {
        if (!UserSession.getInstance().isLogin()) {
            LoginUtil.openLogin(mContext);
            return;
        }
        if (forum == null) {
            return;
        }
        // Flips the favourite: 0 is sent when the board is already a favourite, else 1. On success
        // the board is fetched again so the button shows the new state.
        new ApiRequest<BaseResultEntity>().collectForum(fid, forum.getIs_favor() == 1 ? 0 : 1, new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity entity) {
                if (entity.getRet() == 0) {
                    loadForum();
                }
            }
        });
    }
}
