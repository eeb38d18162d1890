/*
 * Hosts a two-page short-video pager inside a home tab and builds the tab bar around it. init
 * registers the fragment on the application event bus and builds the pager adapter and page
 * listener, so viewPager must already be bound when init runs; onDestroy unregisters. applySkin
 * configures mainTabBar and puts an inflated tab strip with a red-point image in its center. The
 * RedPointEvent handler shows that image and the page listener hides it. The tag is built once per
 * instance and passed to the pager adapter, and only red-point events carrying the same tag are
 * acted on.
 */
package com.pelmevex.app21751.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseHomeFragment;
import com.pelmevex.app21751.entity.cmd.UpdateUserInfoEvent;
import com.pelmevex.app21751.fragment.adapter.ShortVideoPagerAdapter;
import com.pelmevex.app21751.util.StaticUtil;
import com.pelmevex.app21751.wedgit.MainTabBar.MainTabBar;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import com.common.base.event.RedPointEvent;
import shared.framework.core.util.ColorUtils;
import lib.base.core.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ShortVideoFragment extends BaseHomeFragment {
    /**
     * Set in initArguments to the class name followed by the current time in milliseconds, and
     * stays null until init has run.
     */
    public String tag;


    @Override
    public void onLazyLoad() {

    }
    public void onRefresh() {

    }

    public void initView() {
    }



    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video;
    }

    @Override
    public void init() {
        // Registering here lets both onEvent methods receive bus posts; the matching unregister is
        // in onDestroy.
        MyApplication.getBus().register(this);
        initArguments();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Acts only on events whose tag equals this fragment's tag, and only type 1 makes the red
     * point visible; other types do nothing. redPointImage is assigned in applySkin, so that must
     * have run first.
     */
    public void onEvent(RedPointEvent events) {
        if (tag.equals(events.getTag())){
            switch (events.getType()){
                case 1://刷新红点
                    redPointImage.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // The tab bar is refreshed each time the fragment comes back to the foreground.
        refreshTabBar();
    }


    @Override
    public void scrollToTopAndRefresh() {
        if (pagerAdapter != null && viewPager != null) {
            pagerAdapter.refreshPage(viewPager.getCurrentItem());
        }
    }

    /**
     * Stores the type as a Serializable argument under the key "type", which initArguments reads
     * back.
     */
    public static ShortVideoFragment newInstance(StaticUtil.ShortVideoFragment.TYPE type) {
        ShortVideoFragment fragment = new ShortVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    public ShortVideoPagerAdapter pagerAdapter;
    public ViewPager viewPager;
    public ImageView redPointImage;

    public final void initArguments() {
        tag =  ShortVideoFragment.class.getName()+System.currentTimeMillis();
        // NEW_PAGE is used when no arguments were set; otherwise the value stored by newInstance
        // replaces it.
        StaticUtil.ShortVideoFragment.TYPE type = StaticUtil.ShortVideoFragment.TYPE.NEW_PAGE;
        if (getArguments() != null) {
            type = (StaticUtil.ShortVideoFragment.TYPE)getArguments().getSerializable("type");
        }
        initViewPager();
    }

    public final void initViewPager() {
        // Two fixed pages; position 1, the second title, is the page whose selection hides the red
        // point.
        final String[] titles = new String[]{"推荐","关注"};
        // The child fragment manager scopes the page fragments to this fragment, and the adapter
        // receives the same tag that onEvent compares.
        pagerAdapter = new ShortVideoPagerAdapter(getChildFragmentManager(), titles,tag);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Opening page 1 clears the red point that a type-1 RedPointEvent turned on.
                if (position == 1) {
                    redPointImage.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final void refreshTabBar() {
        // mainTabBar is null before view binding and after unbinding, so the guard lets onResume
        // and bus events call this at any time.
        if (mainTabBar != null) {
            mainTabBar.refresh();
        }
    }

    /**
     * A user-info change refreshes the tab bar the same way onResume does.
     */
    public void onEvent(UpdateUserInfoEvent event) {
        refreshTabBar();
    }

    public MainTabBar mainTabBar;

    @Override
    public void applySkin(com.qianfanyun.skinlibrary.bean.config.Module module) {
        // Without a bound tab bar there is nothing to skin, and no tab strip or red point is
        // created.
        if (mainTabBar == null) {
            return;
        }
        int colorLeftOrRight = 0;
        int colorTitle = 0;
        int colorIndicator = 0;

        // With no module, a default one is built: left option 100, a back view that finishes the
        // host activity, title and indicator in the app's main color, unselected tabs in #222222,
        // and one right-side publish-video entrance whose link starts with the app_name_pinyin
        // string.
        if(module == null){
            module = new com.qianfanyun.skinlibrary.bean.config.Module();
            com.qianfanyun.skinlibrary.bean.config.Left left = new com.qianfanyun.skinlibrary.bean.config.Left();
            left.setLeft_option(100);
            module.setLeft(left);

            mainTabBar.getBackView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });

            String colorMain = ConfigHelper.getColorMain(mContext);
            colorTitle = Color.parseColor(colorMain);
            colorLeftOrRight = Color.parseColor("#222222");
            colorIndicator = Color.parseColor(colorMain);

            com.qianfanyun.skinlibrary.bean.config.Right right = new com.qianfanyun.skinlibrary.bean.config.Right();

            List<com.qianfanyun.skinlibrary.bean.config.Entrance> flat_entrances = new ArrayList<>();

            com.qianfanyun.skinlibrary.bean.config.Entrance entrance1 = new com.qianfanyun.skinlibrary.bean.config.Entrance();
            entrance1.setIcon("icon_pai_publish_video");
            entrance1.setDirect(CommonUtils.getString(R.string.app_name_pinyin)+"://paipublishvideo?photo_first=true");
            entrance1.setTintColor("#666666");
            flat_entrances.add(entrance1);

            right.setFlat_entrances(flat_entrances);
            module.setRight(right);
        } else {
            // With a module, title and indicator both use its center title color, and unselected
            // tabs use that color passed through adjustColor with 0.7. getCenter must be non-null
            // and its color must be parseable by Color.parseColor.
            colorTitle = Color.parseColor(module.getCenter().getTitle_color());
            colorLeftOrRight = ColorUtils.adjustColor(colorTitle, 0.7f);
            colorIndicator = Color.parseColor(module.getCenter().getTitle_color());
        }
        mainTabBar.setModule(module);

        // A new tab strip is inflated on every applySkin call and redPointImage is pointed at the
        // new copy, so earlier red-point visibility is not carried over.
        View top = LayoutInflater.from(mContext).inflate(R.layout.layout_short_video_top, null, false);
        PagerSlidingTabStrip tabLayout = top.findViewById(R.id.tabLayout);
        redPointImage = top.findViewById(R.id.imv_red_point);
        tabLayout.setUnselectTextColor(colorLeftOrRight);
        tabLayout.setTextColor(colorTitle);
        tabLayout.setIndicatorColor(colorIndicator);
        tabLayout.setViewPager(viewPager);


        // The center view is 160 dp wide, full height and centered in the tab bar.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                CommonUtils.dp2px(mContext,160),
                ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.CENTER);
        mainTabBar.setCenterView(top,layoutParams);
    }
}
