/*
 * Shows a topic's header above two pages, hot and new, and owns all their list loading. The
 * fragments call the public HotList and NewList methods, and this activity writes each result
 * straight into that fragment's adapter, flags or list. topicId from the intent is shared by every
 * request. hotPage and newPage hold the next page to fetch and advance only after a successful
 * reply. A pull to refresh reloads the header and the first page of the visible list.
 */
package com.pelmevex.app21751.activity.Pai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiEntity;
import com.pelmevex.app21751.entity.pai.PaiNewTopicListEntity;
import com.pelmevex.app21751.entity.pai.Pai_Tag_HotFragmentEntity;
import com.pelmevex.app21751.entity.pai.TopicEntity;
import com.pelmevex.app21751.fragment.pai.Pai_Topic_HotFragment;
import com.pelmevex.app21751.fragment.pai.Pai_Topic_NewFragment;
import com.pelmevex.app21751.wedgit.TouchWebView;
import com.pelmevex.app21751.wedgit.doubleclick.DoubleTapRelativeLayout;

import java.util.List;

import butterknife.ButterKnife;
import core.app.base.api.PaiApi;
import lib.base.core.callback.JsonCallback;

/**
 * A topic: its head (name, picture, participants) over its hot and new moments. The pages ask
 * this screen to load their lists.
 */
public class PaiTagActivity extends BaseActivity {
    /**
     * Intent key for the topic id. A missing extra leaves topicId at 0, and that 0 is then sent
     * with every request.
     */
    public static final String TOPIC_ID = "topic_id";

    /**
     * These views are filled by ButterKnife.bind in init and are null before that call.
     */
    public LinearLayout pai_topic_detail;
    public LinearLayout ll_view_topic_detail;
    public LinearLayout ll_topic_detail;
    public SimpleDraweeView tip_arrow;
    public TextView tv_view_operate;
    public TextView tv_topic_title;
    public TextView tv_topic_participate_num;
    public SimpleDraweeView topic_image_bg;
    public SimpleDraweeView img_author;
    public TextView tv_participants_num;
    public LinearLayout ll_participants;
    public SimpleDraweeView sdv_head_one;
    public SimpleDraweeView sdv_head_two;
    public SimpleDraweeView sdv_head_thress;
    public SimpleDraweeView sdv_head_four;
    public SimpleDraweeView sdv_head_five;
    public Toolbar toolbar;
    public RelativeLayout rl_finish;
    public RelativeLayout rl_share;
    public ViewPager viewpager;
    public TabLayout tabLayout;
    public TouchWebView webview;
    public View view_webview_top;
    public SwipeRefreshLayout swiperefreshlayout;
    public LinearLayout top_view;
    public DoubleTapRelativeLayout rl_top_doubletap;
    public FloatingActionButton icon_pai_photo;
    public LinearLayout llChat;
    public SimpleDraweeView smvGroupHead;
    public TextView tvGroupName;
    public TextView tvGroupDesc;
    public ImageView ivJoinGroup;
    public TextView tvFill;
    public ImageView ivTopicLike;
    public FrameLayout flPaiLike;
    public AppBarLayout appBarLayout;

    public int topicId;
    public Pai_Topic_HotFragment hotFragment;
    public Pai_Topic_NewFragment newFragment;
    /**
     * The next page to request for each list. It is reset to 1 for a fresh load and set to page +
     * 1 after a successful reply.
     */
    public int hotPage = 1;
    public int newPage = 1;
    /**
     * One PaiApi per response type, because the generic parameter fixes the entity each reply is
     * parsed into.
     */
    private final PaiApi<TopicEntity> detailApi = new PaiApi<>();
    private final PaiApi<Pai_Tag_HotFragmentEntity> hotApi = new PaiApi<>();
    private final PaiApi<PaiNewTopicListEntity> newApi = new PaiApi<>();

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_pai_tag);
        ButterKnife.bind(this);
        topicId = getIntent().getIntExtra(TOPIC_ID, 0);
        rl_finish.setOnClickListener(v -> finish());
        ll_participants.setOnClickListener(v -> startActivity(new Intent(this, PaiParticipateListActivity.class)
                .putExtra(PaiParticipateListActivity.TOPIC_ID, "" + topicId)));
        hotFragment = Pai_Topic_HotFragment.newInstance();
        newFragment = Pai_Topic_NewFragment.newInstance();
        // Index 0 is the hot page and index 1 the new page; the refresh listener relies on this
        // order through getCurrentItem.
        final Fragment[] pages = {hotFragment, newFragment};
        final String[] titles = {getString(R.string.pai_topic_hot), getString(R.string.pai_topic_new)};
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return pages[position];
            }

            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });
        tabLayout.setupWithViewPager(viewpager);
        swiperefreshlayout.setOnRefreshListener(() -> {
            loadDetail();
            if (viewpager.getCurrentItem() == 0) {
                HotListLoadDatas();
            } else {
                NewListLoadDatas();
            }
        });
        // Each page loads its list once its views exist (the hot page's own first-show load is then done).
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            // Registered non-recursively, so only fragments this activity's FragmentManager holds
            // directly, not ones nested inside them, trigger these loads.
            @Override
            public void onFragmentViewCreated(FragmentManager fm, Fragment f, View v, Bundle savedInstanceState) {
                // Fragments are matched by identity against the two instances created above.
                if (f == hotFragment) {
                    hotFragment.needsInitialLoad = false;
                    HotListLoadDatas();
                } else if (f == newFragment) {
                    NewListLoadDatas();
                }
            }
        }, false);
        // The header loads at once, independently of the two page loads.
        loadDetail();
    }

    public void loadDetail() {
        detailApi.getTopicDetail(topicId, new JsonCallback<TopicEntity>() {
            @Override
            public void onSuccess(TopicEntity response) {
                // A failed ret or a missing or empty data list leaves the header as it was;
                // otherwise only the first entry is shown.
                if (response.getRet() != 0 || response.getData() == null || response.getData().isEmpty()) {
                    return;
                }
                TopicEntity.DataEntity topic = response.getData().get(0);
                tv_topic_title.setText("#" + topic.getName() + "#");
                tv_topic_participate_num.setText(topic.getDesc());
                tv_participants_num.setText(topic.getNum() + "人参与");
                topic_image_bg.setImageURI(topic.getIcon());
            }

            @Override
            public void onAfter() {
                // onAfter stops the refresh spinner after the detail request succeeds or fails;
                // the page requests started by the same pull never touch it.
                swiperefreshlayout.setRefreshing(false);
            }
        });
    }

    public void HotListLoadDatas() {
        // Restarting at page 1 makes the reply clear the adapter before adding rows.
        hotPage = 1;
        loadHot();
    }

    public void HotListLoadMore() {
        loadHot();
    }

    public void HotListTryAgain() {
        // Sets the footer back to 1, the state a non-empty page leaves, and repeats the same
        // hotPage, which a failure does not advance.
        hotFragment.adapter.setFooterState(1);
        loadHot();
    }

    private void loadHot() {
        // The requested page is copied, so the reply decides whether to clear, and which page
        // comes next, from the page it asked for.
        final int page = hotPage;
        hotApi.getTopicList(topicId, hotFragment.getPageType(), page, new JsonCallback<Pai_Tag_HotFragmentEntity>() {
            @Override
            public void onSuccess(Pai_Tag_HotFragmentEntity response) {
                // A nonzero ret sets footer state 3 and keeps hotPage, so a retry asks for the
                // same page again.
                if (response.getRet() != 0) {
                    hotFragment.adapter.setFooterState(3);
                    return;
                }
                // Only a first-page reply drops the old rows, so a refresh replaces the list and
                // later pages append to it.
                if (page == 1) {
                    hotFragment.adapter.clear();
                }
                List<Pai_Tag_HotFragmentEntity.DataEntity> list = response.getData();
                hotFragment.adapter.addData(list);
                // An empty page ends paging with hasMore false and footer 2. Otherwise the footer
                // is 1: if page 2 returns 10 rows, the footer shows 1 and hotPage becomes 3.
                hotFragment.hasMore = !list.isEmpty();
                hotFragment.adapter.setFooterState(list.isEmpty() ? 2 : 1);
                hotPage = page + 1;
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e, int code) {
                hotFragment.adapter.setFooterState(3);
            }

            @Override
            public void onAfter() {
                // onAfter runs after both success and failure, so load-more is enabled again on
                // the hot page either way.
                hotFragment.canLoadMore = true;
            }
        });
    }

    public void NewListLoadDatas() {
        newPage = 1;
        loadNew();
    }

    public void NewListLoadMore() {
        loadNew();
    }

    public void NewListTryAgain() {
        // Load state 1 is shown, and the same newPage is requested again, because a failure does
        // not advance it.
        newFragment.adapter.setLoadState(1);
        loadNew();
    }

    private void loadNew() {
        final int page = newPage;
        newApi.getTopicList(topicId, newFragment.getPageType(), page, new JsonCallback<PaiNewTopicListEntity>() {
            @Override
            public void onSuccess(PaiNewTopicListEntity response) {
                if (response.getRet() != 0) {
                    newFragment.adapter.setLoadState(3);
                    return;
                }
                if (page == 1) {
                    // The new page's rows live in the fragment's own dataList. This method edits
                    // that list directly and then calls notifyDataSetChanged itself.
                    newFragment.dataList.clear();
                }
                List<InfoFlowPaiEntity> list = response.getData();
                newFragment.dataList.addAll(list);
                // An empty page sets load state 2 and any rows set 4; these codes differ from the
                // hot footer's codes.
                newFragment.adapter.setLoadState(list.isEmpty() ? 2 : 4);
                newFragment.adapter.notifyDataSetChanged();
                newPage = page + 1;
            }

            @Override
            public void onError(com.squareup.okhttp.Request request, Exception e, int code) {
                newFragment.adapter.setLoadState(3);
            }

            @Override
            public void onAfter() {
                newFragment.canLoadMore = false;
            }
        });
    }
}
