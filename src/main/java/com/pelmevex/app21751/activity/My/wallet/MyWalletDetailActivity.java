/*
 * Shows the signed-in user's wallet: cash balance, gold, a tips bar and entries to detail screens,
 * all filled from one wallet request. init inflates the layout, finds and wires views, registers
 * on the app bus and with SettingManager, and sends users who are not logged in to the login
 * screen. Loading starts once base settings arrive (onBaseSettingSucceed) or are already cached
 * when onResume runs. After that, getData runs again on pull-to-refresh, on pay result events and
 * on result code 109. Flags in each response pick which of three balance layouts is visible.
 */
package com.pelmevex.app21751.activity.My.wallet;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.BindPhoneActivity;
import com.pelmevex.app21751.activity.My.RedPacketListActivity;
import com.pelmevex.app21751.activity.My.gift.CashDetailActivity;
import com.pelmevex.app21751.activity.My.gift.GiftIncomeActivity;
import com.pelmevex.app21751.activity.Setting.SetPayPasswordActivity;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.home.BaseSettingDataEntity;
import com.pelmevex.app21751.entity.wallet.MyWalletDetailEntity;

import lib.base.core.callback.JsonCallback;
import shared.core.base.event.pay.PayResultEvent;
import shared.core.base.event.pay.PayResultRefreshEvent;
import lib.common.base.api.ApiRequest;
import lib.base.core.listener.BaseSettingListener;
import lib.base.core.util.CommonUtils;
import lib.app.core.util.SettingManager;
import lib.base.core.util.StringUtils;
import lib.app.core.util.AccountModeUtils;
import lib.common.account.session.UserSession;
import core.utils.common.Logger;
import com.squareup.okhttp.Request;

public class MyWalletDetailActivity extends BaseActivity implements View.OnClickListener, BaseSettingListener {
    public static final String TAG = MyWalletDetailActivity.class.getSimpleName();

    public Toolbar toolbar;
    public SwipeRefreshLayout swipeRefreshLayout;

    public Button rechargeButton; // 充值
    public Button withdrawalButton; // 提现
    public Button purchaseButton; // 购买金币
    public LinearLayout goldCenterLayout; // 金币中心
    public LinearLayout goldMallLayout; // 金币商城
    public LinearLayout tipsLayout; // 提示
    public RelativeLayout balanceLayout; // 余额
    public RelativeLayout goldLayout; // 金币
    public RelativeLayout walletLayout; // 我的钱包
    public TextView consumptionDetailText; // 消费明细
    public TextView rewardDetailText; // 奖励明细
    public TextView giftDetailText; // 礼金明细
    public TextView assetDetailText; // 资产明细
    public TextView goldCenterText; // 金币中心
    public TextView goldMallText; // 金币商城
    public TextView balanceText; // 你的钱包：余额
    public TextView goldText; // 你的钱包：金币
    public TextView assetBalanceText; // 我的钱包：余额
    public TextView assetGoldText; // 我的钱包：金币
    public TextView tipsText; // 提示
    public TextView goldTitleText; // 金币名称
    public TextView assetGoldTitleText; // 我的钱包：金币名称
    public ConstraintLayout redPacketRecordLayout;
    public LinearLayout bottomLayout;

    /**
     * Stays null until onBaseSettingSucceed reports success; the gold center and gold mall entries
     * do nothing while it is null.
     */
    public BaseSettingDataEntity baseSetting; // 站点设置

    /**
     * Set on each successful load and opened by the consumption detail entry; openUrl shows a
     * toast instead when it is empty.
     */
    public String recordUrl; // 消费明细url
    public String buyGoldStr; // 购买金币文案
    public String buyGoldCash; // 购买金币费用
    /**
     * Copied from the balance only in the two layouts that show a balance, and passed to the
     * withdrawal screen as "withdrawal_number".
     */
    public String withdrawalNumber; // 提现时显示的余额

    /**
     * Created on the first getData call and reused by every later reload.
     */
    public ApiRequest<MyWalletDetailEntity> dataRequest;

    /**
     * True only when the activity was opened by a VIEW intent as the root of its task;
     * onBackPressed reads it.
     */
    public boolean fromViewIntent = false;
    public int verifyType = 0; // 认证类型，0手机，其他邮箱

    /**
     * Built once in showTips and reused on every refresh; only the SpannableString is rebuilt each
     * time.
     */
    public ForegroundColorSpan tipsHighlightSpan;

    /**
     * Takes a View so it can act as a click handler, and uses the same back logic as the system
     * back key.
     */
    public void finish(View view) {
        onBackPressed();
    }

    /**
     * 获取钱包数据
     */
    public final void getData() {
        if (dataRequest == null) {
            dataRequest = new ApiRequest<>();
        }

        // Each call sends a new request; results update the views in place, so repeated refreshes
        // just overwrite the earlier values.
        dataRequest.getWalletDetail(new JsonCallback<MyWalletDetailEntity>() {
            @Override
            public void onSuccess(final MyWalletDetailEntity data) {
                super.onSuccess(data);
                // A non-zero ret is a server-side failure; the loading view shows that code, and
                // its retry click calls getData again.
                if (data.getRet() != 0) {
                    if (loadingView != null) {
                        loadingView.showFailed(data.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }
                } else {
                    if (loadingView != null) {
                        loadingView.dismissLoadingView();
                    }
                    // On ret 0 with no data body, only the loading view is dismissed and every
                    // field keeps its previous value.
                    if (data.getData() != null) {
                        MyWalletDetailEntity.MyWalletDetailData myWalletDetailData = data.getData();
                        // An empty tips string hides the bar, so showTips runs only when there is
                        // text to highlight.
                        if (TextUtils.isEmpty(myWalletDetailData.getTips())) {
                            tipsLayout.setVisibility(View.GONE);
                        } else {
                            tipsLayout.setVisibility(View.VISIBLE);
                            showTips(myWalletDetailData);
                        }
                        if (!TextUtils.isEmpty(myWalletDetailData.getGold_store_name())) {
                            goldMallText.setText(myWalletDetailData.getGold_store_name());
                        }
                        // Three layouts, checked in order: pay 0 shows only gold; otherwise, when
                        // cash, buy_gold and charge are all 0, the combined asset layout shows;
                        // anything else shows separate balance and gold rows with their buttons.
                        if (myWalletDetailData.getPay() == 0) { // 仅显示金币
                            balanceLayout.setVisibility(View.GONE);

                            if (myWalletDetailData.getBuy_gold() == 0) {
                                purchaseButton.setVisibility(View.GONE);
                            }

                            goldTitleText.setText(myWalletDetailData.getGold_name());
                            goldText.setText(myWalletDetailData.getGold());

                            // In the gold-only layout withdrawalNumber is not updated, so it keeps
                            // whatever an earlier load left there.
                            goldText.setOnClickListener(MyWalletDetailActivity.this); // 金币

                        } else if (myWalletDetailData.getCash() == 0 && myWalletDetailData.getBuy_gold() == 0
                                && myWalletDetailData.getCharge() == 0) { // 不可提现、购买金币、充值
                            // The combined layout has no action buttons, so tapping its balance or
                            // gold text is the only way into asset details.
                            walletLayout.setVisibility(View.VISIBLE);
                            balanceLayout.setVisibility(View.GONE);
                            goldLayout.setVisibility(View.GONE);

                            assetGoldTitleText.setText(myWalletDetailData.getGold_name());
                            assetBalanceText.setText(myWalletDetailData.getBalance());
                            assetGoldText.setText(myWalletDetailData.getGold());
                            withdrawalNumber = myWalletDetailData.getBalance();

                            assetBalanceText.setOnClickListener(MyWalletDetailActivity.this); // 余额
                            assetGoldText.setOnClickListener(MyWalletDetailActivity.this); // 金币

                        } else {
                            walletLayout.setVisibility(View.GONE);
                            balanceLayout.setVisibility(View.VISIBLE);
                            goldLayout.setVisibility(View.VISIBLE);

                            // Buttons are only ever set to GONE here and never back to VISIBLE, so
                            // a button hidden by one response stays hidden after later refreshes
                            // in this activity.
                            if (myWalletDetailData.getCash() == 0) {
                                // 不可提现
                                withdrawalButton.setVisibility(View.GONE);
                            }
                            if (myWalletDetailData.getBuy_gold() == 0) {
                                purchaseButton.setVisibility(View.GONE);
                            }
                            if (myWalletDetailData.getCharge() == 0) {
                                // 不可充值
                                rechargeButton.setVisibility(View.GONE);
                            }

                            goldTitleText.setText(myWalletDetailData.getGold_name());
                            balanceText.setText(myWalletDetailData.getBalance());
                            goldText.setText(myWalletDetailData.getGold());
                            withdrawalNumber = myWalletDetailData.getBalance();

                            balanceText.setOnClickListener(MyWalletDetailActivity.this); // 余额
                            goldText.setOnClickListener(MyWalletDetailActivity.this); // 金币
                        }

                        // 商城入口
                        if (myWalletDetailData.getShow_store_entry() == 1) {
                            // show_store_entry must be exactly 1 for the bottom bar to show; any
                            // other value hides it.
                            bottomLayout.setVisibility(View.VISIBLE);
                        } else {
                            bottomLayout.setVisibility(View.GONE);
                        }

                        // These three values feed later taps: the consumption detail link and the
                        // purchase screen's text and price.
                        recordUrl = myWalletDetailData.getRecord();
                        buyGoldStr = myWalletDetailData.getBuy_gold_str();
                        buyGoldCash = myWalletDetailData.getBuy_gold_cash();

                        // Like the buttons, the gift detail entry is only hidden here and never
                        // shown again.
                        if (myWalletDetailData.getGift() == 0) {
                            giftDetailText.setVisibility(View.GONE);
                        }
                    }
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The spinner is cleared only while it is refreshing, so loads started by onResume
                // or events leave it alone.
                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int resId) {
                // A transport error shows the callback's resource id, not a server code, and the
                // retry button calls getData again.
                if (loadingView != null) {
                    loadingView.showFailed(resId);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }
        });
    }

    public final void setupViews() {
        // A pull-to-refresh reloads only the wallet data; base settings are not fetched again.
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });

        // Both labels are the configured gold name plus a fixed suffix. Below, the asset balance
        // width is the screen width divided by 2.7, truncated to an int, so a 1080 px screen gives
        // 400 px.
        goldMallText.setText(SettingManager.getInstance().getGoldName().concat("商城"));
        goldCenterText.setText(SettingManager.getInstance().getGoldName().concat("中心"));

        // 余额控件宽度为屏幕宽度的1/2.7
        assetBalanceText.setWidth((int)(CommonUtils.getScreenWidth(mContext) / 2.7f));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code is not checked: any child result of 108 hides the tips bar without
        // reloading, and 109 reloads everything, including the tips.
        if (108 == resultCode) {
            tipsLayout.setVisibility(View.GONE);
        } else if (109 == resultCode) {
            // 刷新数据
            getData();
        }
    }

    @Override
    public void onBackPressed() {
        // A VIEW-launched root activity has nothing under it, so back opens the main screen
        // instead of just closing the task.
        if (fromViewIntent) {
            goToMainActivity();
        } else {
            finish();
        }
    }

    @Override
    public void onBaseSettingSucceed(boolean success) {
        Logger.log("onBaseSettingSucceed", "收到onBaseSettingSucceed ==" + success);
        if (success) {
            // The listener is removed only on success, so after a failure the activity stays
            // registered and a later success still reaches it.
            SettingManager.getInstance().removeListener(this);

            baseSetting = SettingManager.getInstance().getBaseSettingData();

            // The wallet is requested only for a signed-in session; settings alone don't show any
            // data.
            if (UserSession.getInstance().isLogin()) {
                getData();
            }
        } else {
            // 9998 is passed straight to the loading view as the failure code for a settings
            // failure.
            if (loadingView != null) {
                loadingView.showFailed(9998);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Retry only asks SettingManager for the settings again; the wallet reload
                        // waits for the next success callback.
                        SettingManager.getInstance().getBaseSettingData();
                    }
                });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_withdrawal: // 提现
                // isFastDoubleClick returns early on rapid repeat taps so two copies of the screen
                // are not opened; the detail entries below have no such guard.
                if (CommonUtils.isFastDoubleClick()) return;
                Intent intent = new Intent(this, MyWalletWithdrawalActivity.class);
                intent.putExtra("withdrawal_number", withdrawalNumber);
                startActivity(intent);
                break;
            case R.id.btn_recharge: // 充值
                if (CommonUtils.isFastDoubleClick()) return;
                startActivity(new Intent(this, MyWalletRechargeActivity.class));
                break;
            case R.id.btn_purchase: // 购买金币
                if (CommonUtils.isFastDoubleClick()) return;
                // The price string from the last load is parsed to a double and sent as a double
                // extra with the purchase text.
                double cash = Double.parseDouble(buyGoldCash);
                Intent intent2 = new Intent(this, MyWalletPurchaseActivity.class);
                intent2.putExtra("buy_gold_str", buyGoldStr);
                intent2.putExtra("buy_gold_cash", cash);
                startActivity(intent2);
                break;
            case R.id.ll_gold_center: // 金币中心
                if (CommonUtils.isFastDoubleClick()) return;
                // Both web entries read URLs from the cached base settings, not from the wallet
                // response.
                if (baseSetting != null) {
                    openUrl(baseSetting.getGold_url() + "");
                }
                break;
            case R.id.ll_gold_mall: // 金币商城
                if (CommonUtils.isFastDoubleClick()) return;
                if (baseSetting != null) {
                    openUrl(baseSetting.getMall_url() + "");
                }
                break;
            case R.id.tv_asset_detail: // 资产明细
                startActivity(new Intent(this, MyAssetDetailActivity.class));
                break;
            case R.id.tv_consumption_detail: // 消费明细
                // No double-click guard; a missing link shows the toast from openUrl.
                openUrl(recordUrl);
                break;
            case R.id.tv_reward_detail: // 奖励明细
                startActivity(new Intent(this, MyRewardDetailActivity.class));
                break;
            case R.id.tv_gift_detail: // 礼金明细
                startActivity(new Intent(this, CashDetailActivity.class)
                        .putExtra(GiftIncomeActivity.CASH_TYPE, GiftIncomeActivity.CASH_TYPE_MONEY));
                break;
            case R.id.cl_red_packet_record: // 红包记录
                startActivity(new Intent(mContext, RedPacketListActivity.class).putExtra("type", 1));
                break;
            case R.id.tv_balance: // 余额
            // Both balance texts, from the separate and the combined layouts, open the same asset
            // detail screen with no asset type extra.
            case R.id.tv_balance1: // 余额
                startActivity(new Intent(this, MyAssetDetailActivity.class));

                break;
            case R.id.tv_gold: // 金币
            case R.id.tv_gold1: // 金币
                // asset_type 1 tells the shared asset detail screen to open on gold rather than
                // balance.
                Intent intent1 = new Intent(this, MyAssetDetailActivity.class);
                intent1.putExtra("asset_type", 1);
                startActivity(intent1);

                break;
            default:
                break;
        }
    }

    public void onRetry() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Undoes both registrations made in init, including for the early-finish path taken when
        // the user is not logged in.
        SettingManager.getInstance().removeListener(this);

        MyApplication.getBus().unregister(this);
    }

    /**
     * Delivered through the app bus registered in init; any pay result reloads the wallet so
     * balances match the payment.
     */
    public void onEvent(PayResultEvent event) {
        Logger.log(TAG, "onEvent---PayResultEvent");
        getData();
    }

    /**
     * Handled the same way as PayResultEvent: a full wallet reload.
     */
    public void onEvent(PayResultRefreshEvent event) {
        Logger.log(TAG, "onEvent---PayResultRefreshEvent");
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs only while the loading view is still showing and the user is signed in, i.e. data
        // has not loaded yet, for example on return from the login screen.
        if (loadingView != null && loadingView.isShowing() && UserSession.getInstance().isLogin()) {
            loadingView.showLoading(false);
            // With cached settings, the labels are refreshed and loading starts at once without
            // waiting for a callback.
            if (SettingManager.getInstance().getBaseSettingData() != null) {
                goldMallText.setText(SettingManager.getInstance().getGoldName().concat("商城"));
                goldCenterText.setText(SettingManager.getInstance().getGoldName().concat("中心"));
                getData();
            } else {
                // Removing and then adding registers the activity for the settings callback again,
                // even after a success removed it.
                SettingManager.getInstance().removeListener(this);
                SettingManager.getInstance().addListener(this);
            }
        }
    }

    /**
     * The balance and gold texts are not wired here; getData adds their listeners for whichever
     * layout it shows.
     */
    public final void bindClickListeners() {
        withdrawalButton.setOnClickListener(this);
        rechargeButton.setOnClickListener(this);
        purchaseButton.setOnClickListener(this);
        goldCenterLayout.setOnClickListener(this);
        goldMallLayout.setOnClickListener(this);
        assetDetailText.setOnClickListener(this);
        consumptionDetailText.setOnClickListener(this);
        rewardDetailText.setOnClickListener(this);
        giftDetailText.setOnClickListener(this);
        redPacketRecordLayout.setOnClickListener(this);
    }

    /**
     * Must run before setupViews and bindClickListeners, which use these fields without null
     * checks.
     */
    public final void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        swipeRefreshLayout = findViewById(R.id.swiperefreshlayout);
        withdrawalButton = findViewById(R.id.btn_withdrawal);
        rechargeButton = findViewById(R.id.btn_recharge);
        purchaseButton = findViewById(R.id.btn_purchase);
        goldCenterLayout = findViewById(R.id.ll_gold_center);
        goldMallLayout = findViewById(R.id.ll_gold_mall);
        tipsLayout = findViewById(R.id.ll_tips);
        balanceLayout = findViewById(R.id.rl_balance);
        goldLayout = findViewById(R.id.rl_gold);
        walletLayout = findViewById(R.id.rl_wallet);
        consumptionDetailText = findViewById(R.id.tv_consumption_detail);
        rewardDetailText = findViewById(R.id.tv_reward_detail);
        giftDetailText = findViewById(R.id.tv_gift_detail);
        assetDetailText = findViewById(R.id.tv_asset_detail);
        goldCenterText = findViewById(R.id.tv_gold_center);
        goldMallText = findViewById(R.id.tv_gold_mall);
        balanceText = findViewById(R.id.tv_balance);
        goldText = findViewById(R.id.tv_gold);
        assetBalanceText = findViewById(R.id.tv_balance1);
        assetGoldText = findViewById(R.id.tv_gold1);
        tipsText = findViewById(R.id.tv_tips);
        goldTitleText = findViewById(R.id.tv_gold_title);
        assetGoldTitleText = findViewById(R.id.tv_gold_title1);
        redPacketRecordLayout = findViewById(R.id.cl_red_packet_record);
        bottomLayout = findViewById(R.id.ll_bottom);
    }

    /**
     * 打开链接
     */
    public final void openUrl(String url) {
        // Both null and empty URLs show the network error toast instead of opening anything.
        if (StringUtils.isEmpty(url)) {
            Toast.makeText(mContext, "网络错误", Toast.LENGTH_SHORT).show();
        } else {
            CommonUtils.openUrl(mContext, url, false);
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_detail);
        setSlidrCanBack();

        // Registered before the login check, so onDestroy's unregister matches it even when the
        // activity finishes at once.
        MyApplication.getBus().register(this);

        // 认证类型
        verifyType = AccountModeUtils.getAccountMode();

        findViews();

        toolbar.setContentInsetsAbsolute(0, 0);

        setupViews();
        bindClickListeners();

        // The login redirect runs only when a loading view exists; the early return skips the
        // setting listener registration below.
        if (loadingView != null) {
            loadingView.showLoading(false);
            if (!UserSession.getInstance().isLogin()) {
                startActivity(new Intent(mContext, LoginActivity.class));
                finish();
                return;
            }
        }

        // Any other launch leaves fromViewIntent at its default false.
        if (getIntent() != null && Intent.ACTION_VIEW.equals(getIntent().getAction())) {
            if (isTaskRoot()) {
                fromViewIntent = true;
            } else {
                fromViewIntent = false;
            }
        }

        // Loading starts from onBaseSettingSucceed once settings arrive; onResume may also start
        // it if they are already cached.
        SettingManager.getInstance().addListener(this);
    }

    /**
     * 显示tips
     */
    public final void showTips(final MyWalletDetailEntity.MyWalletDetailData data) {
        // The highlight colour is parsed once; the span is applied to a new SpannableString on
        // each call.
        if (tipsHighlightSpan == null) {
            tipsHighlightSpan = new ForegroundColorSpan(Color.parseColor("#3d8ec1"));
        }

        data.getTips_type(); // 1为绑定手机号、2为设置支付密码
        String tips;
        // In email mode, each occurrence of the verify_phone string in the server tips is replaced
        // with the verify_mail string before display.
        if (verifyType == 0) {
            tips = data.getTips();
        } else {
            tips = data.getTips().replace(getString(R.string.verify_phone), getString(R.string.verify_mail));
        }
        SpannableString highlightTips = new SpannableString(tips);

        // Only tips_type 1 and 2 get a highlight; unknown types show a toast with the type number
        // appended and the plain text is still shown.
        switch (data.getTips_type()) {
            case 1: // 绑定手机号
                if (verifyType == 0) {
                    // The last match of the five-character phrase is highlighted with a span of
                    // length 5, so a match at index 8 covers characters 8 to 12.
                    int phoneIndex = tips.lastIndexOf("绑定手机号");
                    highlightTips.setSpan(tipsHighlightSpan, phoneIndex, phoneIndex + 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    // The span covers four characters from the last match of "绑定" plus the mail
                    // wording, so a match at index 3 colours characters 3 to 6.
                    int mailIndex = tips.lastIndexOf("绑定" + getString(R.string.verify_mail));
                    highlightTips.setSpan(tipsHighlightSpan, mailIndex, mailIndex + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                break;
            case 2: // 设置支付密码
                // The index comes from the server text, not from the possibly replaced tips; three
                // characters are coloured, so index 6 covers 6 to 8.
                int index = data.getTips().lastIndexOf("去设置");
                highlightTips.setSpan(tipsHighlightSpan, index, index + 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                break;
            case 3:

                break;
            default:
                Toast.makeText(mContext, "提示语类型错误".concat(data.getTips_type() + ""), Toast.LENGTH_SHORT).show();
        }
        // Setting the spanned text replaces the previous tips and highlight in one step.
        tipsText.setText(highlightTips);

        // A new listener is set on each load and captures that load's data. Types 1 and 2 open
        // their screens with request code 100, and the returned result code is handled in
        // onActivityResult.
        tipsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (data.getTips_type()) {
                    case 1: // 绑定手机号
                        // 打开手机号绑定页
                        startActivityForResult(new Intent(mContext, BindPhoneActivity.class), 100);

                        break;
                    case 2: // 设置支付密码
                        startActivityForResult(new Intent(mContext, SetPayPasswordActivity.class), 100);

                        break;
                    case 3:

                        break;
                    default:
                        Toast.makeText(mContext, "提示语类型错误".concat(data.getTips_type() + ""), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
