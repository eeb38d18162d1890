/*
 * Shows a topic page that is opened by a link with an "sid" query parameter or by an intent with
 * an int extra. A refresh posted after setup calls getData, and dataCallback then fills the
 * description, the cover carousel, the toolbar title and the share button. On the first response
 * that carries data it builds one child fragment per tag. Every response then passes its list and
 * last_time to the fragment at currentIndex. The tab and page listeners keep currentIndex, tagId
 * and the ScrollableLayout's current container in step, so a request uses the tag of the visible
 * page.
 */
package com.pelmevex.app21751.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.home.HomeSpecialTopicEntity;
import com.pelmevex.app21751.entity.home.HomeSubjectShareEntity;
import com.pelmevex.app21751.entity.webview.LocalShareEntity;
import com.pelmevex.app21751.entity.webview.ShareEntity;
import com.pelmevex.app21751.fragment.home.HomeSpecialTopicChildFragment;
import com.pelmevex.app21751.wedgit.NoScrollViewPager;
import com.pelmevex.app21751.wedgit.QFSwipeRefreshLayout;
import com.pelmevex.app21751.wedgit.QfRelativeLayout;
import com.pelmevex.app21751.wedgit.autoviewpager.AutoCircleIndicator;
import com.pelmevex.app21751.wedgit.autoviewpager.AutoPagerAdapter;
import com.pelmevex.app21751.wedgit.autoviewpager.AutoViewPager;
import com.pelmevex.app21751.myscrolllayout.ScrollableLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.tabs.TabLayout;
import com.wangjing.expandablelayout.ExpandableImageView;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.CommonUtils;
import common.app.base.util.TextSpanUtils;
import com.pelmevex.app21751.wedgit.dialog.ShareDialog;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnRefreshListener so that the swipe gesture and the refresh posted in initViews both
 * reach onRefresh, which resets paging before it fetches.
 */
public class HomeSpecialTopicActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Decides whether back opens the main activity or just finishes. It comes from the
     * "isGoToMain" extra, or for ACTION_VIEW links from whether this activity is the task root.
     */
    private boolean goToMain = false;
    private Toolbar toolbar;
    private RelativeLayout shareLayout;

    /**
     * Built on the first getData call and reused by later calls.
     */
    private ApiRequest<HomeSpecialTopicEntity> request;
    /**
     * pageNo and lastTime are sent with every request; onRefresh resets them to 1 and 0, and
     * nothing in this class moves them past those values.
     */
    private int pageNo = 1;
    private int specialTopicId;
    /**
     * Tag id of the selected tab; 0 until setupTabs copies the first tag's id, then updated by the
     * tab and page listeners.
     */
    private int tagId;
    private int lastTime;
    private int adHeight;

    private QFSwipeRefreshLayout refreshLayout;
    private ScrollableLayout scrollableLayout;
    private TextView adTitleView;
    private AutoViewPager topViewPager;

    private NoScrollViewPager viewPager;
    private TabLayout tabLayout;
    private TextView descTextView;
    private ExpandableImageView descView;
    private View lineView;

    /**
     * Kept by setupTabs so the listeners can turn a page position into a tag id.
     */
    private List<HomeSpecialTopicEntity.HomeSpecialTopicData.HomeSpecialTopicTag> tags;
    private SpecialTopicPagerAdapter pagerAdapter;
    private List<HomeSpecialTopicChildFragment> fragments;
    /**
     * Index into fragments of the page that receives the list from the next response.
     */
    private int currentIndex;
    private QfRelativeLayout adLayout;

    /**
     * Replaced by every response; the carousel's page listener reads its size to build the
     * "n/total" counter.
     */
    private List<HomeSpecialTopicEntity.HomeSpecialTopicData.HomeSpecialTopicInfo.Covers> covers = new ArrayList<>();

    private ShareDialog shareHelper;

    @Override
    public void init(Bundle savedInstanceState) {
        // The layout must be set before initViews looks up its views.
        setContentView(R.layout.activity_home_special_topic);
        if (null != getIntent()) {
            goToMain = getIntent().getBooleanExtra("isGoToMain", false);
            // For links the id is parsed from the "sid" query parameter; a missing or non-numeric
            // value throws, is caught, and leaves specialTopicId at 0.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                // 通过链接打开时，位于任务栈底才在返回时回到首页
                if (isTaskRoot()) {
                    goToMain = true;
                } else {
                    goToMain = false;
                }
                Uri uri = getIntent().getData();
                if (null != uri) {
                    try {
                        String str = uri.getQueryParameter("sid");
                        specialTopicId = Integer.parseInt(str);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Intent extras default to 0 when "sid" is absent.
                specialTopicId = getIntent().getIntExtra("sid", 0);
            }
        }
        initViews();
    }

    @Override
    public void setAppTheme() {
    }

    private void initViews() {
        setSlidrCanBackIsGoMain(goToMain);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        shareLayout = (RelativeLayout) findViewById(R.id.rl_share);
        refreshLayout = (QFSwipeRefreshLayout) findViewById(R.id.swiperefreshlayout);
        scrollableLayout = (ScrollableLayout) findViewById(R.id.scrollableLayout);
        viewPager = (NoScrollViewPager) findViewById(R.id.viewpager);
        lineView = findViewById(R.id.view_line);
        descView = (ExpandableImageView) findViewById(R.id.expand_text_view);
        descTextView = (TextView) findViewById(R.id.expandable_text);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        initToolbar(toolbar, "专题", goToMain);
        // INVISIBLE keeps the share button's space in the toolbar while hiding it until a response
        // brings share data.
        shareLayout.setVisibility(View.INVISIBLE);
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        refreshLayout.setOnRefreshListener(this);
        // post queues the runnable on the UI thread, so the spinner is started and the first
        // request sent after this setup finishes.
        loadingView.showLoading();
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
        // Pull-to-refresh works only while the scrollable layout is at the top. For example
        // currentY 120 disables it, so a downward drag scrolls the content back instead of
        // starting a refresh.
        scrollableLayout.setOnScrollListener(new ScrollableLayout.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                if (currentY > 0) {
                    refreshLayout.setEnabled(false);
                } else {
                    refreshLayout.setEnabled(true);
                }
            }
        });

        adLayout = (QfRelativeLayout) findViewById(R.id.rl_ad);
        topViewPager = (AutoViewPager) findViewById(R.id.topviewpager);
        adTitleView = (TextView) findViewById(R.id.tv_ad_title);
        LinearLayout topADTitleLayout = (LinearLayout) findViewById(R.id.ll_top_ad_title);
        AutoCircleIndicator circleIndicator = (AutoCircleIndicator) findViewById(R.id.circleIndicator);
        // Banner height is derived from screen width, e.g. 1080 px / 2.38095 = 453.6, truncated to
        // 453.
        adHeight = (int) (CommonUtils.getScreenWidth(this) / 2.38095);
        // Full-width LinearLayout params replace the banner container's height with the computed
        // value.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, adHeight);
        adLayout.setLayoutParams(params);
    }

    /**
     * 请求数据
     */
    public void getData() {
        if (request == null) {
            request = new ApiRequest<>();
        }
        // Sends the current topic id, tag id, page and last time. The result arrives in
        // dataCallback on success or failure.
        request.getSpecialTopicData(specialTopicId, tagId, pageNo, lastTime, dataCallback);

    }

    /**
     * ret 0 with data fills the page. ret 0 without data, and ret 1301, show the server's text.
     * Any other ret shows a failure view whose click retries getData.
     */
    private JsonCallback<HomeSpecialTopicEntity> dataCallback = new JsonCallback<HomeSpecialTopicEntity>() {
        @Override
        public void onSuccess(final HomeSpecialTopicEntity specialTopicEntity) {
            super.onSuccess(specialTopicEntity);
            // The loading view and refresh spinner are cleared first, whatever ret the response
            // carries.
            loadingView.dismissLoadingView();
            if (null != refreshLayout && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }

            switch (specialTopicEntity.getRet()) {
                case 0:
                    if (null != specialTopicEntity.getData()) {
                        HomeSpecialTopicEntity.HomeSpecialTopicData specialTopicData = specialTopicEntity.getData();
                        if (null != specialTopicData.getInfo()) {
                            HomeSpecialTopicEntity.HomeSpecialTopicData.HomeSpecialTopicInfo specialTopicInfo = specialTopicData.getInfo();

                            //如果是第一页，adViews和文章都为空，显示空页面
                            if (pageNo == 1 && specialTopicInfo.getCovers().size() == 0 && specialTopicData.getList().size() == 0) {
                                loadingView.showEmpty();
                            }

                            //摘要
                            if (TextUtils.isEmpty(specialTopicInfo.getDesc())) {
                                descView.setVisibility(View.GONE);
                            } else {
                                descView.setVisibility(View.VISIBLE);
                                // The prefix's first four characters are the label (摘, two spaces,
                                // 要) and get the blue span 0–4. Characters 4–7 are three spaces
                                // and the bar and get the grey span 4–8, ahead of the description.
                                String s = "摘  要   |   " + specialTopicInfo.getDesc();
                                SpannableStringBuilder backgroundColorSpan = new SpannableStringBuilder(s);
                                backgroundColorSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(HomeSpecialTopicActivity.this, R.color.color_4ca2ff)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                backgroundColorSpan.setSpan(new ForegroundColorSpan(ContextCompat.getColor(HomeSpecialTopicActivity.this, R.color.color_DDDDDD)), 4, 8, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                TextSpanUtils.processSpan(HomeSpecialTopicActivity.this, descTextView, backgroundColorSpan);
                                descView.setText(backgroundColorSpan);
                            }

                            //广告轮播图
                            covers = specialTopicInfo.getCovers();
                            if (covers != null) {
                                // With two or more covers the "n/total" counter shows. A single
                                // cover stops auto-scroll and hides the counter, keeping its
                                // space.
                                if (covers.size() > 1) {
                                    adTitleView.setVisibility(View.VISIBLE);
                                } else {
                                    topViewPager.stopAutoScroll();
                                    adTitleView.setVisibility(View.INVISIBLE);
                                }
                                // 设置广告
                                AutoPagerAdapter<HomeSpecialTopicEntity.HomeSpecialTopicData.HomeSpecialTopicInfo.Covers> specialTopicAdapter = new AutoPagerAdapter<HomeSpecialTopicEntity.HomeSpecialTopicData.HomeSpecialTopicInfo.Covers>(HomeSpecialTopicActivity.this, covers) {
                                    @Override
                                    public void bindImage(SimpleDraweeView view, int position, HomeSpecialTopicEntity.HomeSpecialTopicData.HomeSpecialTopicInfo.Covers covers) {
                                        // Aspect ratio is width over height as a float, e.g. a
                                        // 750×315 cover gives about 2.38.
                                        view.setAspectRatio((covers.getWidth() * 1.00f) / (covers.getHeight()));
                                        view.setImageURI(Uri.parse(covers.getUrl() + ""));
                                    }

                                    @Override
                                    public void setSelectedIndicator(ImageView circleIndicator, HomeSpecialTopicEntity.HomeSpecialTopicData.HomeSpecialTopicInfo.Covers covers) {
                                    }

                                    @Override
                                    public void setUnselectedIndicator(ImageView circleIndicator, HomeSpecialTopicEntity.HomeSpecialTopicData.HomeSpecialTopicInfo.Covers covers) {
                                    }
                                };
                                specialTopicAdapter.bindViewPager(topViewPager, specialTopicAdapter);
                                // The counter starts at the first cover before any page change
                                // fires.
                                adTitleView.setText("1/" + covers.size());
                                topViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset,
                                                               int positionOffsetPixels) {
                                    }

                                    @Override
                                    public void onPageSelected(int position) {
                                        // The modulo wraps any page index onto the covers list and
                                        // +1 makes it 1-based; e.g. position 7 with 3 covers gives
                                        // 7 % 3 + 1 = 2, shown as "2/3".
                                        position = (position % covers.size()) + 1;
                                        adTitleView.setText(position + "/" + covers.size());
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {
                                    }
                                });
                            }

                            //专题标题
                            if (!TextUtils.isEmpty(specialTopicInfo.getName())) {
                                // An empty name leaves the "专题" title set in initToolbar.
                                setToolbarTitle(toolbar, specialTopicInfo.getName());
                            }
                            // The share button becomes visible and clickable only when this
                            // response includes share data.
                            if (null != specialTopicData.getShare()) {
                                shareLayout.setVisibility(View.VISIBLE);
                                final HomeSubjectShareEntity shareInfoEntity = specialTopicData.getShare();
                                //分享
                                shareLayout.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The dialog is built on the first click and reused on
                                        // later clicks.
                                        if (shareHelper == null) {
                                            ShareDialog.ShareBuilder shareBuilder = new ShareDialog.ShareBuilder(mContext, 5);
                                            shareHelper = shareBuilder.build();
                                        }
                                        int templateId = 0;
                                        int isShowPopularize = 1;
                                        String direct = shareInfoEntity.getDirect();
                                        // A ShareEntity is built on every click from the share
                                        // data captured when this listener was set. It carries the
                                        // topic id as a string, and templateId 0 and
                                        // isShowPopularize 1 are fixed.
                                        ShareEntity shareInfo = new ShareEntity(specialTopicId + "", shareInfoEntity.getTitle(), shareInfoEntity.getUrl(), shareInfoEntity.getDesc(), shareInfoEntity.getImg(), 5, 0, templateId, isShowPopularize, direct);
                                        LocalShareEntity localShareInfo = new LocalShareEntity(shareInfoEntity.getUrl(), null);
                                        shareHelper.showShare(shareInfo, localShareInfo, null);
                                    }
                                });
                            }
                        } else if (1 == pageNo && specialTopicData.getList().size() == 0) {
                            // With no info block, the empty view still appears when page 1 has no
                            // list items.
                            loadingView.showEmpty();
                        }
                        //初始化tab和viewpager
                        if (null == pagerAdapter) {
                            //设置tab
                            setupTabs(specialTopicEntity.getData().getTag());
                            //显示TabLayout
                            if (specialTopicEntity.getData().getTag() == null || specialTopicEntity.getData().getTag().size() <= 0) {
                                // This block runs only while pagerAdapter is null, i.e. on the
                                // first response with data. With no tags the single untitled page
                                // is shown without a tab bar.
                                lineView.setVisibility(View.GONE);
                                tabLayout.setVisibility(View.GONE);
                            } else {
                                lineView.setVisibility(View.VISIBLE);
                                tabLayout.setVisibility(View.VISIBLE);
                                // Links the tabs to the pager so tab titles come from
                                // getPageTitle. Both listeners are added only when tags exist.
                                tabLayout.setupWithViewPager(viewPager);
                                tabLayout.addOnTabSelectedListener(tabSelectedListener);
                                viewPager.addOnPageChangeListener(pageChangeListener);
                            }
                        }
                        //添加数据
                        fragments.get(currentIndex).addData(specialTopicData.getLast_time(), specialTopicData.getList());
                        break;
                    }
                    // Reached only when ret is 0 but data is null; the server's text is shown.
                    loadingView.showMessage(false, specialTopicEntity.getText());
                    break;
                case 1301:
                    loadingView.showMessage(false, specialTopicEntity.getText());
                    break;
                default:
                    // The failure view gets the ret code. Its click shows loading again and
                    // repeats getData with the same topic, tag, page and time.
                    loadingView.showFailed(specialTopicEntity.getRet());
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadingView.showLoading();
                            HomeSpecialTopicActivity.this.getData();
                        }
                    });
                    break;
            }
        }

        @Override
        public void onError(Request request, Exception e, int errorType) {
            // Network or parse errors also stop the spinner and offer the same retry as a failed
            // ret.
            if (null != refreshLayout && refreshLayout.isRefreshing()) {
                refreshLayout.setRefreshing(false);
            }
            loadingView.showFailed(errorType);
            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    loadingView.showLoading();
                    HomeSpecialTopicActivity.this.getData();
                }
            });
        }
    };

    /**
     * 设置tab和viewpager
     *
     * @param tags 标签
     */
    private void setupTabs(List<HomeSpecialTopicEntity.HomeSpecialTopicData.HomeSpecialTopicTag> tags) {
        // Titles and fragments are filled in parallel so index i of each matches tag i. An empty
        // tag name falls back to "专题" plus the index, e.g. index 2 becomes "专题2".
        List<String> titles = new ArrayList<>();
        this.tags = tags;
        fragments = new ArrayList<>();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                if (TextUtils.isEmpty(tags.get(i).getTag_name())) {
                    titles.add("专题" + i);
                } else {
                    titles.add(tags.get(i).getTag_name());
                }
                if (i == 0) {
                    // tagId starts at the first tag, matching page 0, which the pager shows first.
                    tagId = tags.get(i).getTag_id();
                    fragments.add(HomeSpecialTopicChildFragment.newInstance(0, specialTopicId, tags.get(i).getTag_id(), false));
                } else {
                    fragments.add(HomeSpecialTopicChildFragment.newInstance(0, specialTopicId, tags.get(i).getTag_id(), true));
                }
            }
        } else {
            // Without tags one page titled "专题" is built with tag id 0.
            titles.add("专题");
            fragments.add(HomeSpecialTopicChildFragment.newInstance(0, specialTopicId, 0, false));
        }
        //设置viewpager
        pagerAdapter = new SpecialTopicPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        viewPager.setNoScroll(true);
        // Sets the first fragment as the ScrollableLayout's container before any tab or page event
        // has fired.
        scrollableLayout.getHelper().setCurrentScrollableContainer(fragments.get(0));
        viewPager.setCurrentItem(0);
    }

    /**
     * On a tab change the same index sets currentIndex, tagId and the scrollable container. The
     * size check leaves tagId unchanged for a position with no tag.
     */
    private TabLayout.OnTabSelectedListener tabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            currentIndex = tab.getPosition();
            if (tags != null && currentIndex < tags.size()) {
                tagId = tags.get(currentIndex).getTag_id();
            }

            scrollableLayout.getHelper().setCurrentScrollableContainer(fragments.get(tab.getPosition()));
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Mirrors the tab listener for page changes made through the pager, so either path leaves the
     * same state.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {
        }

        @Override
        public void onPageSelected(int position) {
            currentIndex = position;
            if (tags != null && currentIndex < tags.size()) {
                tagId = tags.get(currentIndex).getTag_id();
            }

            scrollableLayout.getHelper().setCurrentScrollableContainer(fragments.get(position));
        }
    };

    @Override
    public void onBackPressed() {
        // Back follows the goToMain choice made in init, going to the main activity instead of
        // just closing.
        if (goToMain) {
            goToMainActivity();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Listeners are removed before the base class teardown; both views are null-checked
        // because init may not have reached them.
        if (null != viewPager) {
            viewPager.clearOnPageChangeListeners();
        }
        if (null != tabLayout) {
            tabLayout.clearOnTabSelectedListeners();
        }
        super.onDestroy();
    }

    @Override
    public void onRefresh() {
        // A refresh always returns to the first page and clears the time sent with the request.
        pageNo = 1;
        lastTime = 0;
        getData();
    }

    /**
     * Serves the fixed fragment list built by setupTabs. getCount returns 0 when that list is
     * null.
     */
    public class SpecialTopicPagerAdapter extends FragmentStatePagerAdapter {
        List<HomeSpecialTopicChildFragment> fragments;
        List<String> titles;

        public SpecialTopicPagerAdapter(FragmentManager fm, List<HomeSpecialTopicChildFragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return fragments == null ? 0 : fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles share the fragments' indexes, so position i returns tag i's title.
            return titles.get(position);
        }
    }

}
