/*
 * Lets the user page through twelve bundled background images, starting at the index passed in the
 * intent, and save the current one as the account's cover. The title tracks the page as "n/12".
 * Saving sends the one-based page number to the server. On a zero return code it stores that
 * number in the session, posts CoverChangedEvent on the app bus and closes the screen. The save
 * button stays disabled while a request is in flight.
 */
package com.pelmevex.app21751.activity.My;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.SimpleReplyEntity;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import shared.framework.core.event.CoverChangedEvent;
import lib.common.account.session.UserSession;
import image.ImageLoader;
import com.squareup.okhttp.Request;

public class PersonBgChangeActivity extends BaseActivity {

    public ViewPager viewPager;
    public RelativeLayout rl_finish;
    public RelativeLayout rl_change;
    public TextView tv_title;
    public Toolbar toolbar;


    /**
     * Zero-based pager index taken from the intent; it is only read once to set the first page and
     * title.
     */
    public int currentIndex = 0;

    public ApiRequest<SimpleReplyEntity> requestClient;

    public PersonBgPagerAdapter pagerAdapter;

    /**
     * Order matters: array index i is pager page i, and the saved cover number is i + 1.
     */
    public int[] bgResIds = new int[]{R.mipmap.bg_webp_1,
            R.mipmap.bg_webp_2,
            R.mipmap.bg_webp_3,
            R.mipmap.bg_webp_4,
            R.mipmap.bg_webp_5,
            R.mipmap.bg_webp_6,
            R.mipmap.bg_webp_7,
            R.mipmap.bg_webp_8,
            R.mipmap.bg_webp_9,
            R.mipmap.bg_webp_10,
            R.mipmap.bg_webp_11,
            R.mipmap.bg_webp_12};

    public static final String SELECT_BG_INDEX = "select_bg_index";

    @Override
    public void setAppTheme() {

    }


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_bg_change);
        setSlidrCanBack();
        ButterKnife.bind(this);
        // Defaults to the first image when the extra is absent.
        currentIndex = getIntent().getIntExtra(SELECT_BG_INDEX, 0);
        initView();
    }

    public final void initView() {
        // Converts the zero-based index to the one-based number shown, so index 0 displays "1/12".
        updateTitle(currentIndex + 1);
        requestClient = new ApiRequest<>();
        setSupportActionBar(toolbar);
        toolbar.setContentInsetsAbsolute(0, 0);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        pagerAdapter = new PersonBgPagerAdapter(this);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(currentIndex);
        // Keeps three pages on each side alive, so up to seven pages can be instantiated at once.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTitle(position + 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        rl_finish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }

        });
        rl_change.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveCover();
            }
        });

    }

    /**
     * 保存背景图
     */
    public final void saveCover() {
        // The server and session use one-based numbers; pager item 4 is sent as "5" and stored as
        // cover 5.
        final int position = viewPager.getCurrentItem() + 1;
        requestClient.updateCover(position + "", new JsonCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity simpleReplyEntity) {
                super.onSuccess(simpleReplyEntity);
                // A ret of 0 is the only success path; the button stays disabled because the
                // screen finishes.
                if (simpleReplyEntity.getRet() == 0) {
                    UserSession.getInstance().getUserData().setCover(position);
                    // Listeners on the bus can refresh their cover after the session value has
                    // already been updated.
                    MyApplication.getBus().post(new CoverChangedEvent());
                    finish();
                } else {
                    // Re-enables saving after a non-zero ret so the user can retry.
                    rl_change.setEnabled(true);
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Disabling before the request goes out blocks a second save until a reply or
                // error arrives.
                rl_change.setEnabled(false);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                // The error path only re-enables the button; the session and cover stay unchanged.
                rl_change.setEnabled(true);
            }
        });
    }

    public final void updateTitle(int position) {
        // Builds the label from the one-based number and the array length, so page 3 shows "3/12".
        String page = position + "/" + bgResIds.length;
        tv_title.setText(page);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Pages are built on demand from bgResIds; getCount ties the pager length to that array.
     */
    public class PersonBgPagerAdapter extends PagerAdapter {
        public LayoutInflater inflater;

        public PersonBgPagerAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            return bgResIds.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View pagerView = inflater.inflate(R.layout.item_select_bg_detail, container, false);
            SimpleDraweeView draweeView_detail = (SimpleDraweeView) pagerView.findViewById(R.id.img_bg);

            ImageLoader.loadImage(draweeView_detail, "res:///" + bgResIds[position], 300, 300);
            container.addView(pagerView, 0);
            // The returned view is the key object that isViewFromObject compares and destroyItem
            // removes.
            return pagerView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

}
