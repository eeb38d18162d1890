/*
 * Shows a user's popularity pages in a tabbed pager and, when the list is not the current user's
 * own, a bottom bar filled from PopularityInfoEvent. init binds the layout and then calls
 * initViews, which subscribes to the application bus, sets the pager's margin around the bottom
 * bar, builds the adapter for the uid from the intent and wires the buttons. Page changes are
 * broadcast on the bus as PopularityPageEvent, and onEvent fills the bar and sets the url that the
 * right-hand title button opens. The activity leaves the bus in onDestroy.
 */
package com.pelmevex.app21751.activity.My;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.WebviewActivity;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.fragment.adapter.GiftListPagerAdapter;
import com.pelmevex.app21751.wedgit.PagerSlidingTabStrip;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.common.account.session.UserSession;
import lib.core.app.event.gift.PopularityPageEvent;
import lib.core.app.event.gift.PopularityInfoEvent;
import lib.base.core.util.StringUtils;
import lib.base.core.util.CommonUtils;
import image.ImageLoader;

public class PopularityListActivity extends BaseActivity{
    public PagerSlidingTabStrip tabLayout;
    public ViewPager vp_content;
    public RelativeLayout rl_finish;
    public RelativeLayout rl_bottom_layout;
    public TextView tv_num;
    public SimpleDraweeView img_head;
    public TextView tv_name;
    public TextView tv_content;
    public LinearLayout ll_go_support;
    public ImageView imv_vip;
    public TextView tv_right;
    public TextView tv_nologin_text;

    public GiftListPagerAdapter pagerAdapter;
    public String url;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_popularity_list);
        // Binding has to come before initViews, which reads the bound views directly.
        ButterKnife.bind(this);
        setSlidrCanBack();
        initViews();
    }

    public final void initViews() {
        // The check keeps a repeated initViews from registering the same activity twice.
        if(!MyApplication.getBus().isRegistered(this)){
            MyApplication.getBus().register(this);
        }
        // A missing uid extra reads as 0, which is then compared with the session uid like any
        // other id.
        int uid = getIntent().getIntExtra("uid",0);
        // The pager's layout params object is edited in place: bottom margin 0 when the bar is
        // gone, otherwise the dp2px value for 66, so the pages end above the bar.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) vp_content.getLayoutParams();
        // On the current user's own list the support bar at the bottom is hidden
        if(uid == UserSession.getInstance().getUid()){
            rl_bottom_layout.setVisibility(View.GONE);
            lp.bottomMargin = 0;
        }else{
            rl_bottom_layout.setVisibility(View.VISIBLE);
            lp.bottomMargin = CommonUtils.dp2px(this,66.0f);
        }

        // The adapter gets the same uid as the check above; tabLayout then takes its tabs from the
        // pager.
        pagerAdapter = new GiftListPagerAdapter(getSupportFragmentManager(),uid);
        vp_content.setAdapter(pagerAdapter);
        tabLayout.setViewPager(vp_content);

        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        vp_content.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each selected tab index is posted on the bus, for example PopularityPageEvent(1)
                // when the second tab is chosen.
                MyApplication.getBus().post(new PopularityPageEvent(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        ll_go_support.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A signed-in viewer leaves with RESULT_OK for the caller to act on; otherwise the
                // login screen opens and this activity stays.
                if(UserSession.getInstance().isLogin()){
                    setResult(Activity.RESULT_OK);
                    finish();
                }else{
                    Intent intent = new Intent(PopularityListActivity.this,LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // url is set only by onEvent, so before the first PopularityInfoEvent a tap does
                // nothing.
                if(!StringUtils.isEmpty(url)){
                    Intent intent = new Intent(PopularityListActivity.this,WebviewActivity.class);
                    intent.putExtra("url",url);
                    startActivity(intent);
                }
            }
        });
    }

    public void onRetry() {

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering matches the registration in initViews so the bus stops delivering events
        // to a destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Runs when the bus delivers PopularityInfoEvent; the signed-out branch hides count, name,
     * content and VIP badge, shows the event content in tv_nologin_text and loads an app resource
     * image as the 50 by 50 avatar.
     */
    public void onEvent(PopularityInfoEvent event) {
        if(!UserSession.getInstance().isLogin()){
            tv_num.setVisibility(View.GONE);
            tv_content.setVisibility(View.GONE);
            tv_name.setVisibility(View.GONE);
            imv_vip.setVisibility(View.GONE);
            tv_nologin_text.setVisibility(View.VISIBLE);
            tv_nologin_text.setText(event.getContent());
            ImageLoader.loadImage(img_head,"res:///2131559331",50,50);
            url = event.getUrl();
        }else{
            tv_num.setVisibility(View.VISIBLE);
            tv_content.setVisibility(View.VISIBLE);
            tv_name.setVisibility(View.VISIBLE);
            imv_vip.setVisibility(View.VISIBLE);
            tv_nologin_text.setVisibility(View.GONE);

            tv_num.setText(event.getNum());
            // Concatenating with an empty string turns the avatar into a String for the loader,
            // requested at 80 by 80.
            ImageLoader.loadImage(img_head,event.getAvatar() + "",80,80);
            tv_content.setText(event.getContent());
            tv_name.setText("我");
            // The badge made visible above stays only when vip equals 1; any other value hides it.
            if(event.getVip() == 1){
                imv_vip.setVisibility(View.VISIBLE);
            }else{
                imv_vip.setVisibility(View.GONE);
            }
            url = event.getUrl();
        }

    }
}
