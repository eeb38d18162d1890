/*
 * Shows the detail screen for one red-packet reward, described by an EnvelopeDetail that the
 * launching intent carries under "data". init binds the views, then picks one of three top layouts
 * (story carousel, plain cover or custom cover) and one of three bottom reward states (expired,
 * empty-award notice, or coupon or cash award) from that object's fields. A MoveGroupView listener
 * crossfades the cover image against the banner as the panel moves, and starts or stops banner
 * looping on open and close. Clicks go through onClick by view id to login, wallet, coupon,
 * red-packet list or link screens. navToActivity is the entry point; it stores a static callback
 * that onDestroy fires once with an empty string and then clears.
 */
package com.pelmevex.app21751.activity.redpacket;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.RedPacketListActivity;
import com.pelmevex.app21751.activity.My.wallet.MyWalletDetailActivity;
import com.pelmevex.app21751.activity.coupon.CouponDesActivity;
import lib.base.core.util.CommonUtils;
import com.pelmevex.app21751.wedgit.AlignedImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.qfui.banner.indicator.NormalIndicator;
import com.qfui.banner.view.BannerViewPager;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.base.entity.my.EnvelopeDetail;
import com.wangjing.utilslibrary.SpanUtils;
import com.wangjing.utilslibrary.ActivityStack;
import com.wangjing.utilslibrary.DensityUtil;
import lib.base.core.util.StringUtils;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import me.jessyan.autosize.internal.CustomAdapt;

import lib.common.account.session.UserSession;
import callback.DataCallback;
import jp.wasabeef.glide.transformations.BlurTransformation;

public class RewardRedPackDetailActivity extends BaseActivity implements View.OnClickListener, CustomAdapt {
    public MoveGroupView moveGroupView;
    public RelativeLayout body;
    public ImageView backIcon;
    public AlignedImageView picBg;
    public ImageView brandNameIcon;
    public ImageView brandLogo;
    public ImageView picBlue;
    public ImageView shareIcon;
    public TextView storyTitle;
    public TextView awardDesc;
    public BannerViewPager banner;
    public NormalIndicator indicator;
    public RelativeLayout brandNameLayout;
    public RelativeLayout historyLayout;
    public RelativeLayout topBody;
    public RelativeLayout topLayout;
    /**
     * 底部根布局
     */
    public LinearLayout bottomBody;
    public TextView brandDesc;
    public TextView storyDesc;
    public TextView brandName;
    public TextView storyBottomName;
    public TextView money;
    public TextView expire;
    public TextView otherAward;
    public TextView replyAward;
    public TextView awardNameMiddle;
    public LinearLayout goToAccount;
    /**
     * Read from the intent extra "data" in init and used by every later step, including
     * adjustBannerLayout, loadHistoryImage and onClick; init dereferences it without a null check,
     * so the activity must be started with that extra, as navToActivity does.
     */
    public EnvelopeDetail envelopeDetail;
    public LinearLayout redCoupon;
    public TextView redCouponPrice;
    public TextView redCouponName;
    public TextView redCouponDesc;
    /**
     * Screen width in pixels, filled at the start of init; every derived height and margin is a
     * fraction of it, so it must be set before adjustBannerLayout runs.
     */
    public int screenWidth = 0;
    /**
     * 页面销毁时以空字符串回调
     */
    public static DataCallback<String> dataListener;


    /**
     * Runs the whole screen setup in one pass: layout, view lookup, top-area mode, text fields,
     * bottom reward state, panel listener, cover image and click listeners, then getData. Later
     * steps overwrite some earlier ones, for example awardDesc, so the order of the blocks
     * matters.
     */
    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_reward_red_pack_detail);
        setSlidrCanBack();
        if (loadingView != null) {
            loadingView.showLoading();
        }
        // The width is measured from the activity at the top of ActivityStack, not passed in from
        // this instance.
        screenWidth = DensityUtil.getScreenWidth(ActivityStack.getTopActivity());
        topLayout = (RelativeLayout) findViewById(R.id.rl_top);
        goToAccount = findViewById(R.id.tv_go_to_account);
        shareIcon = findViewById(R.id.iv_share);
        brandNameIcon = findViewById(R.id.iv_brand_name);
        storyTitle = findViewById(R.id.tv_story_title);
        body = findViewById(R.id.ll_body);
        bottomBody = findViewById(R.id.ll_bottom_body);
        backIcon = findViewById(R.id.iv_back);
        picBg = findViewById(R.id.iv_pic_bg);
        brandLogo = findViewById(R.id.iv_logger);
        picBlue = findViewById(R.id.iv_pic_blue);
        moveGroupView = findViewById(R.id.move_group_view);
        topBody = findViewById(R.id.rl_top_body);
        historyLayout = findViewById(R.id.rl_history);
        brandNameLayout = findViewById(R.id.rl_brand_name);
        brandDesc = findViewById(R.id.tv_brand_desc);
        storyDesc = findViewById(R.id.tv_story_desc);
        awardDesc = findViewById(R.id.tv_award_desc);
        brandName = findViewById(R.id.tv_brand_name);
        storyBottomName = findViewById(R.id.tv_packet_name);
        awardNameMiddle = findViewById(R.id.tv_award_name_middle);
        otherAward = findViewById(R.id.tv_other_jiangli);
        replyAward = findViewById(R.id.tv_reply_jiangli);
        expire = findViewById(R.id.tv_expire);
        goToAccount = findViewById(R.id.tv_go_to_account);
        money = findViewById(R.id.tv_money);
        banner = findViewById(R.id.banner);
        indicator = findViewById(R.id.indicator_item_headline);
        // The EnvelopeDetail put in by navToActivity; all the content choices below branch on its
        // fields.
        envelopeDetail = (EnvelopeDetail) getIntent().getSerializableExtra("data");
        redCoupon = (LinearLayout) findViewById(R.id.ll_red_coupon);
        redCouponPrice = (TextView) findViewById(R.id.tv_price_red_coupon);
        redCouponName = (TextView) findViewById(R.id.tv_name_red_coupon);
        redCouponDesc = (TextView) findViewById(R.id.tv_des_red_coupon);
        awardNameMiddle.getPaint().setFakeBoldText(true);
        // Default for the non-story modes; the story branch below drops it to 0 so the banner
        // shows first and the cover only fades in through onProgress.
        picBg.setAlpha(1.0f);
        // Story mode when there is at least one story item. Its initial state matches the
        // listener's open() callback: brand name row hidden, bottom body dimmed to 0.5 and banner
        // looping. With a 1080 px width the top body becomes 0.75 × 1080 = 810 px tall.
        if (envelopeDetail.getStory_items() != null && envelopeDetail.getStory_items().size() > 0) {
            moveGroupView.attach(body, 2, 0);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topBody.getLayoutParams();
            params.height = (int) (0.75 * screenWidth);
            topBody.setLayoutParams(params);
            brandNameIcon.setVisibility(View.VISIBLE);
            // Must run after screenWidth and envelopeDetail are set; it is only called here, so
            // the story list it reads is known to be non-empty.
            adjustBannerLayout();
            brandNameLayout.setVisibility(View.GONE);
            bottomBody.setAlpha(0.5f);
            banner.startLoop();
            picBg.setAlpha(0.0f);
            // In story mode a tap on the dimmed bottom body closes the panel, and only when it is
            // open.
            bottomBody.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (moveGroupView.isOpen()) {
                        moveGroupView.close();
                    }
                }
            });
        } else {
            brandNameIcon.setVisibility(View.GONE);
            // Without a custom cover the brand name row is hidden and the panel is attached in
            // mode 0 with a negative offset of 30% of the width, e.g. -(int)(1080 × 0.3) = -324
            // px. Both cover cases use a 0.45 × 1080 = 486 px top body.
            if (envelopeDetail.getCustom_cover() == 0) {
                brandNameLayout.setVisibility(View.GONE);
                moveGroupView.attach(body, 0, -(int) (DensityUtil.getScreenWidth(ActivityStack.getTopActivity()) * 0.3));
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topBody.getLayoutParams();
                params.height = (int) (0.45 * screenWidth);
                topBody.setLayoutParams(params);
            } else {
                moveGroupView.attach(body, 1, 0);
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) topBody.getLayoutParams();
                params.height = (int) (0.45 * screenWidth);
                topBody.setLayoutParams(params);
            }
        }
        /**
         * 扩展文案
         */
        if (StringUtils.isEmpty(envelopeDetail.getAward_desc())) {
            awardDesc.setVisibility(View.GONE);
        } else {
            awardDesc.setVisibility(View.VISIBLE);
            awardDesc.setText(envelopeDetail.getAward_desc());
        }

        /**
         * 品牌的logo
         */
        boolean isNoCoupLogo = envelopeDetail.getAward_coupon() == null || TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon());
        if (StringUtils.isEmpty(envelopeDetail.getBrand_logo()) && isNoCoupLogo) {
            brandLogo.setVisibility(View.GONE);
        } else {
            brandLogo.setVisibility(View.VISIBLE);

            if (envelopeDetail.getAward_coupon() != null && !TextUtils.isEmpty(envelopeDetail.getAward_coupon().getStore_icon())) {
                Glide.with(mContext).load(envelopeDetail.getAward_coupon().getStore_icon() + "").apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3), 0))).into(brandLogo);
            } else {
                Glide.with(mContext).load(envelopeDetail.getBrand_logo() + "").apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(DensityUtil.dp2px(mContext, 3), 0))).into(brandLogo);
            }


        }

        /*
         * 文案描述
         */
        if (StringUtils.isEmpty(envelopeDetail.getStory_desc())) {
            // INVISIBLE rather than GONE, so the description keeps its space in the layout even
            // when empty.
            storyDesc.setVisibility(View.INVISIBLE);
        } else {
            storyDesc.setVisibility(View.VISIBLE);
            storyDesc.setText(envelopeDetail.getStory_desc());
        }
        /*
         * 品牌名称
         */
        if (StringUtils.isEmpty(envelopeDetail.getBrand_name())) {
            // Without a brand name, the app's own name is shown instead.
            brandName.setText(getResources().getString(R.string.app_name));
        } else {
            brandName.setText(envelopeDetail.getBrand_name());
        }
        /**
         * 主题
         */
        if (StringUtils.isEmpty(envelopeDetail.getStory_title())) {
            storyTitle.setVisibility(View.GONE);
        } else {
            storyTitle.setVisibility(View.VISIBLE);
            storyTitle.setText(envelopeDetail.getStory_title());
        }
        /**
         * 品牌描述
         */
        if (envelopeDetail.getAward_coupon() != null) {
            brandDesc.setText(envelopeDetail.getAward_coupon().getRemark());
            storyBottomName.setText(envelopeDetail.getAward_coupon().getName());
        } else {
            brandDesc.setText(envelopeDetail.getBrand_desc());
            storyBottomName.setText(envelopeDetail.getPacketName());
        }
        storyBottomName.getPaint().setFakeBoldText(true);

        /** 底部奖励 */
        if (envelopeDetail.getStatus() == 7) {
            money.setVisibility(View.GONE);
            otherAward.setVisibility(View.GONE);
            redCoupon.setVisibility(View.GONE);
            goToAccount.setVisibility(View.GONE);
            expire.setVisibility(View.VISIBLE);
            // Needed for the ClickableSpan in the expired text to receive taps; without it the
            // link text would render but not respond.
            expire.setMovementMethod(LinkMovementMethod.getInstance());
            expire.setText(
                    new SpanUtils()
                            .append("该红包已过期。如已领取，\n可在“")
                            .append("红包记录")
                            .setClickSpan(new ClickableSpan() {
                                @Override
                                public void onClick(@NonNull View widget) {
                                    // The anonymous span cannot reach the protected mContext
                                    // directly, so it goes through the static contextOf helper. It
                                    // opens the same red-packet list, with type 0, as the
                                    // go-to-account button does when there is no coupon.
                                    Intent intent = new Intent(contextOf(RewardRedPackDetailActivity.this), RedPacketListActivity.class);
                                    intent.putExtra("type", 0);
                                    ActivityStack.getTopActivity().startActivity(intent);
                                }

                                @Override
                                public void updateDrawState(@NonNull TextPaint ds) {
                                    super.updateDrawState(ds);
                                    ds.setColor(Color.parseColor("#507DAF"));      //设置文字颜色
                                    ds.setUnderlineText(false);  //去掉下划线
                                }
                            })
                            .append("”中查看。").create());
        } else if (!StringUtils.isEmpty(envelopeDetail.getAward_empty_notice())) {
            money.setVisibility(View.GONE);
            awardNameMiddle.setVisibility(View.GONE);
            otherAward.setVisibility(View.GONE);
            redCoupon.setVisibility(View.GONE);
            goToAccount.setVisibility(View.GONE);
            expire.setVisibility(View.VISIBLE);
            expire.setText(envelopeDetail.getAward_empty_notice());
        } else {
            expire.setVisibility(View.GONE);
            goToAccount.setVisibility(View.VISIBLE);
            // Stays empty for coupon type codes other than 1 to 4, so redCouponName then shows an
            // empty label.
            String unit = "";
            if (envelopeDetail.getAward_coupon() != null) {
                redCoupon.setVisibility(View.VISIBLE);
                money.setVisibility(View.GONE);
                otherAward.setVisibility(View.GONE);
                redCouponPrice.setText(envelopeDetail.getAward_coupon().getCash());
                switch (envelopeDetail.getAward_coupon().getType()) {
                    case 1:
                        unit = "实物核销券";
                        break;
                    case 2:
                        unit = "现金核销券";
                        break;
                    case 3:
                        unit = "福利券";
                        break;
                    case 4:
                        unit = "商城券";
                        break;
                    default:
                        break;
                }
                redCouponName.setText(unit);
                redCouponDesc.setText(envelopeDetail.getAward_coupon().getRemark());
                // Overrides the award description set earlier: coupons always show their expiry
                // text here, even when award_desc was empty.
                awardDesc.setVisibility(View.VISIBLE);
                awardDesc.setText(envelopeDetail.getAward_coupon().getExpire_text());
            } else {
                redCoupon.setVisibility(View.GONE);
                // Cash award: each of the name, sub-name and middle-name views is shown only when
                // its field is non-empty. The name is bold and followed by its unit in a smaller
                // 13-size font.
                if (StringUtils.isEmpty(envelopeDetail.getAward_name())) {
                    money.setVisibility(View.GONE);
                } else {
                    money.setVisibility(View.VISIBLE);
                    money.setText(
                            new SpanUtils().append(envelopeDetail.getAward_name()).setBold()
                                    .append(envelopeDetail.getAward_name_unit()).setFontSize(13, true).create());
                }
                if (StringUtils.isEmpty(envelopeDetail.getAward_sub_name())) {
                    otherAward.setVisibility(View.GONE);
                } else {
                    otherAward.setVisibility(View.VISIBLE);
                    otherAward.setText(envelopeDetail.getAward_sub_name());
                }
                if (StringUtils.isEmpty(envelopeDetail.getAward_name_middle())) {
                    awardNameMiddle.setVisibility(View.GONE);
                } else {
                    awardNameMiddle.setVisibility(View.VISIBLE);
                    awardNameMiddle.setText(envelopeDetail.getAward_name_middle());
                }
            }
        }

        /**
         * 底部文案
         */
        if (!StringUtils.isEmpty(envelopeDetail.getFoot())) {
            replyAward.setVisibility(View.VISIBLE);
            replyAward.setText(envelopeDetail.getFoot());
        } else {
            replyAward.setVisibility(View.GONE);
        }

        // The history row appears only with a link, and its click opens that link through
        // CommonUtils.openUrl.
        if (!StringUtils.isEmpty(envelopeDetail.getLink())) {
            historyLayout.setVisibility(View.VISIBLE);
        } else {
            historyLayout.setVisibility(View.GONE);
        }
        // Couples the panel to the visuals. As percent rises the cover and brand name row fade in
        // while the banner and indicator fade out; at percent 0.25 the cover is at alpha 0.25 and
        // the banner at 0.75. close() shows the brand name row and stops the banner loop, and
        // open() reverses both.
        moveGroupView.setViewStateListener(new MoveGroupView.ViewStateListener() {
            @Override
            public void onReset() {
                bottomBody.setAlpha(1f);
            }

            @Override
            public void onProgress(float percent) {
                picBg.setAlpha(percent);
                banner.setAlpha(1 - percent);
                indicator.setAlpha(1 - percent);
                brandNameLayout.setAlpha(percent);
            }

            @Override
            public void close() {
                brandNameLayout.setVisibility(View.VISIBLE);
                bottomBody.setAlpha(1f);
                banner.stopLoop();
            }

            @Override
            public void open() {
                brandNameLayout.setVisibility(View.GONE);
                bottomBody.setAlpha(0.5f);
                banner.startLoop();
            }
        });


        // Loads the cover as a raw bitmap so it can be placed with MATRIX scaling and bottom
        // alignment on the AlignedImageView, not with Glide's default fitting.
        Glide.with(mContext)
                .asBitmap()
                .load(envelopeDetail.getCover())
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        picBg.setImageBitmap(resource);
                        picBg.setScaleType(ImageView.ScaleType.MATRIX);
                        picBg.setAlignType(AlignedImageView.AlignType.BOTTOM);
                    }
                });
        // All five listeners route to onClick below, which dispatches by view id.
        shareIcon.setOnClickListener(this);
        backIcon.setOnClickListener(this);
        goToAccount.setOnClickListener(this);
        brandNameLayout.setOnClickListener(this);
        historyLayout.setOnClickListener(this);
        getData();
    }


    /**
     * 调整banner布局
     */
    public final void adjustBannerLayout() {
        RelativeLayout.LayoutParams bannerParams = (RelativeLayout.LayoutParams) banner.getLayoutParams();
        if (envelopeDetail.getStory_type() == 2) {//全屏适配
            bannerParams.topMargin = 0;
            bannerParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            banner.setLayoutParams(bannerParams);
            RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorParams);
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) storyDesc.getLayoutParams();
            // In full-screen mode the description sits higher when a link exists, 0.1 × 1080 = 108
            // px against 60 px without one, which leaves room for the history row shown in init.
            if (StringUtils.isEmpty(envelopeDetail.getLink())) {
                mParams.bottomMargin = (int) (screenWidth * 0.056f);
            } else {
                mParams.bottomMargin = (int) (screenWidth * 0.1f);
            }
            storyDesc.setLayoutParams(mParams);
        }
        //单图适配
        if (envelopeDetail.getStory_type() == 1) {
            RelativeLayout.LayoutParams indicatorParams = (RelativeLayout.LayoutParams) indicator.getLayoutParams();
            indicatorParams.bottomMargin = (int) (screenWidth * 0.177f);
            indicator.setLayoutParams(indicatorParams);
            bannerParams.topMargin = (int) (screenWidth * 0.19f);
            bannerParams.height = (int) (screenWidth * 0.346f);
            banner.setLayoutParams(bannerParams);
            // Reads item 0 with no size check, relying on init calling this only when the story
            // list is non-empty; the blur uses radius 25 with a downsampling factor of 8.
            Glide.with(mContext)
                    .load(envelopeDetail.getStory_items().get(0).url)
                    .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 8)))
                    .into(picBlue);
            RelativeLayout.LayoutParams mParams = (RelativeLayout.LayoutParams) storyDesc.getLayoutParams();
            mParams.bottomMargin = (int) (screenWidth * 0.1f);
            storyDesc.setLayoutParams(mParams);
        }
        // Keeps every page off screen as well, so swiping never reloads a story image.
        banner.setOffscreenPageLimit(envelopeDetail.getStory_items().size());
        // Binds each page through loadHistoryImage and links the indicator; the activity lifecycle
        // is handed to the banner with the data.
        banner.setData(((BaseActivity) mContext).getLifecycle(), envelopeDetail.getStory_items(), R.layout.red_packet_history_item, (view, data, position) -> {
            loadHistoryImage(view, data, position);
        }).setIndicator(indicator);
        // The indicator is shown only when there is more than one story item.
        if (envelopeDetail.getStory_items().size() > 1) {
            indicator.setVisibility(View.VISIBLE);
        } else {
            indicator.setVisibility(View.GONE);
        }
    }

    /**
     * 加载历史
     */
    public final void loadHistoryImage(View view, EnvelopeDetail.MyImage data, int position) {
        ImageView picView = (ImageView) view.findViewById(R.id.iv_pic);
        Glide.with(mContext)
                .load(envelopeDetail.getStory_items().get(position).url)
                .into(picView);

    }

    /**
     * Only dismisses the loading view that init showed; no content is loaded here, since
     * everything comes from the intent extra.
     */
    private void getData() {
        loadingView.dismissLoadingView();

    }


    /**
     * With AutoSize adaptation based on height, and 0 as the size, the library falls back to the
     * design height configured for the whole app.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 0;
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Share opens the login screen for signed-out users and the wallet detail otherwise. The brand
     * name row opens the panel. Go-to-account opens the coupon detail by user coupon id when there
     * is a coupon, or the red-packet list with type 0.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_share:
                Intent intent;
                if (!UserSession.getInstance().isLogin()) {
                    intent = new Intent(mContext, LoginActivity.class);
                } else {
                    intent = new Intent(mContext, MyWalletDetailActivity.class);
                }
                mContext.startActivity(intent);
                break;
            case R.id.rl_brand_name:
                moveGroupView.open();
                break;
            case R.id.rl_history:
                CommonUtils.openUrl(mContext, envelopeDetail.getLink(), true);
                break;
            case R.id.tv_go_to_account:
                if (envelopeDetail.getAward_coupon() != null) {
                    Intent couponIntent = new Intent(mContext, CouponDesActivity.class);
                    couponIntent.putExtra("coupon_id", envelopeDetail.getAward_coupon().getUser_coupon_id());
                    ActivityStack.getTopActivity().startActivity(couponIntent);
                } else {
                    Intent walletIntent = new Intent(mContext, RedPacketListActivity.class);
                    walletIntent.putExtra("type", 0);
                    ActivityStack.getTopActivity().startActivity(walletIntent);
                }

                break;
            default:
                break;
        }
    }


    /**
     * The intended way to start this screen. The listener is kept in a static field, so a second
     * launch before the first screen is destroyed replaces the first listener.
     */
    public static void navToActivity(Context sourceContext, EnvelopeDetail envelopeDetail, DataCallback<String> listener) {
        Intent intent = new Intent(sourceContext, RewardRedPackDetailActivity.class);
        intent.putExtra("data", envelopeDetail);
        dataListener = listener;
        sourceContext.startActivity(intent);
    }

    /**
     * 当前上下文
     */
    public static Context contextOf(RewardRedPackDetailActivity activity) {
        return activity.mContext;
    }

    /**
     * Notifies the launcher with an empty string and clears the static field, so the callback
     * fires at most once and is not held after the screen is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (dataListener != null) {
            dataListener.getData("");
            dataListener = null;
        }
    }
}
