/*
 * Shows the user's gift income as two balances, money and gold, and lets the user cash either one
 * out or open its cash detail list. init builds the two dialogs, shows the loading view and calls
 * loadIncome. On success, loadIncome fills the balances, enables or greys each cash button and
 * stores the tip texts that the tip icons show later. Clicks reach onClick through the view
 * binding class, and a cash button calls requestCash with the matching type code. A successful
 * cash request shows the server's message, reloads the income and posts a GiftRefreshEvent on the
 * application bus.
 */
package com.pelmevex.app21751.activity.My.gift;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.gift.GiftCashEntity;
import com.pelmevex.app21751.entity.gift.GiftIncomeDetailEntity;
import com.pelmevex.app21751.entity.gift.GiftIncomeEntity;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import app.base.core.event.gift.GiftRefreshEvent;
import lib.base.core.util.CommonUtils;
import lib.app.core.util.SettingManager;
import com.squareup.okhttp.Request;

public class GiftIncomeActivity extends BaseActivity {
    /**
     * Type codes used in two places: requestCash sends them to the server, and they go to
     * CashDetailActivity under the CASH_TYPE extra; 0 means gold and 1 means money.
     */
    public static final int CASH_TYPE_GOLD = 0;
    public static final int CASH_TYPE_MONEY = 1;
    /**
     * Intent extra key under which the type code is handed to CashDetailActivity.
     */
    public static final String CASH_TYPE = "cash_type";
    /**
     * The view fields below are assigned by GiftIncomeActivity_ViewBinding when ButterKnife.bind
     * runs in init, and set back to null by its unbind.
     */
    public LinearLayout ll_money;
    public LinearLayout ll_gold;
    public TextView tv_money;
    public TextView tv_money_unit;
    public TextView tv_gold;
    public TextView tv_gold_unit;
    public TextView tv_cash_gold;
    public TextView tv_cash_money;
    public TextView tv_gold_text;
    /**
     * tipDialog shows the help text for a balance and cashDialog shows the result of a cash
     * request; both are created once in init and reused for every show.
     */
    public Custom2btnDialog tipDialog;
    public Custom2btnDialog cashDialog;
    /**
     * Help texts from the last successful loadIncome; each stays null until its balance has been
     * shown open at least once.
     */
    public String goldTip;
    public String moneyTip;

    @Override
    public void onBackPressed() {
        // Back simply finishes this activity.
        finish();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gift_income);
        // Binding must happen before loadIncome runs, because its callback writes to the bound
        // view fields.
        ButterKnife.bind(this);
        setSlidrCanBack();
        tipDialog = new Custom2btnDialog(this);
        tipDialog.getConfirmButton().setTextColor(getResources().getColor(R.color.color_007aff));
        // An outside tap does not close either dialog; the confirm handlers set in onClick and
        // requestCash dismiss them.
        tipDialog.setCanceledOnTouchOutside(false);
        cashDialog = new Custom2btnDialog(this);
        cashDialog.setCanceledOnTouchOutside(false);
        cashDialog.getContentView().setGravity(Gravity.CENTER);
        // The loading view stays up until loadIncome's callback replaces it with content, the
        // empty state or the failed state.
        loadingView.showLoading();
        loadIncome();
    }

    @Override
    public void setAppTheme() {

    }

    /**
     * Fetches both balances and fills the screen. It is called from init, from the failed-state
     * retry and after each successful cash request, so each run overwrites the views and tip texts
     * it touches.
     */
    public final void loadIncome() {
        new ApiRequest<GiftIncomeEntity>().getGiftIncome(new JsonCallback<GiftIncomeEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onSuccess(GiftIncomeEntity giftIncomeEntity) {
                super.onSuccess(giftIncomeEntity);
                try {
                    // The loading view is dismissed before the reply is checked, so a non-zero ret
                    // or missing data then switches it to the empty state.
                    loadingView.dismissLoadingView();
                    if (giftIncomeEntity.getRet() == 0 && giftIncomeEntity.getData() != null) {
                        GiftIncomeDetailEntity cash = giftIncomeEntity.getData().getCash();
                        // An is_open of 1 shows the money block; any other value hides it and
                        // leaves moneyTip as it was.
                        if (cash.getIs_open() == 1) {
                            ll_money.setVisibility(View.VISIBLE);
                            tv_money.setText(cash.getNum());
                            // Zero is detected by comparing the text, not a parsed number: only
                            // "0.00", "0.0" and "0" disable and grey the cash button, while for
                            // example "12.50" enables it with the dark text colour.
                            if ("0.00".equals(cash.getNum()) || "0.0".equals(cash.getNum()) || "0".equals(cash.getNum())) {
                                tv_cash_money.setEnabled(false);
                                tv_cash_money.setBackgroundResource(R.drawable.corner_unenable_25);
                                tv_cash_money.setTextColor(getResources().getColor(R.color.color_999999));
                            } else {
                                tv_cash_money.setEnabled(true);
                                tv_cash_money.setBackgroundResource(R.drawable.corner_transparent_25);
                                tv_cash_money.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            moneyTip = cash.getText();
                        } else {
                            ll_money.setVisibility(View.GONE);
                        }
                        GiftIncomeDetailEntity gold = giftIncomeEntity.getData().getGold();
                        // The gold label is set even when gold is closed, with the gold name from
                        // SettingManager as its format argument.
                        tv_gold_text.setText(getResources().getString(R.string.cash_gold_text, SettingManager.getInstance().getGoldName()));
                        if (gold.getIs_open() == 1) {
                            ll_gold.setVisibility(View.VISIBLE);
                            tv_gold.setText(gold.getNum());
                            tv_gold_unit.setText(getResources().getString(R.string.cash_gold_unit, SettingManager.getInstance().getGoldName()));
                            // Same text-based zero check as for the money balance.
                            if ("0.00".equals(gold.getNum()) || "0.0".equals(gold.getNum()) || "0".equals(gold.getNum())) {
                                tv_cash_gold.setEnabled(false);
                                tv_cash_gold.setBackgroundResource(R.drawable.corner_unenable_25);
                                tv_cash_gold.setTextColor(getResources().getColor(R.color.color_999999));
                            } else {
                                tv_cash_gold.setEnabled(true);
                                tv_cash_gold.setBackgroundResource(R.drawable.corner_transparent_25);
                                tv_cash_gold.setTextColor(getResources().getColor(R.color.color_222222));
                            }
                            goldTip = gold.getText();
                        } else {
                            ll_gold.setVisibility(View.GONE);
                        }
                    } else {
                        loadingView.showEmpty();
                    }
                } catch (Exception e) {
                    // Any exception thrown while filling the views is printed and swallowed; views
                    // set before it keep their new values and the rest stay unchanged.
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                super.onError(request, e, errorCode);
                // The failed state shows the error code, and a tap on it retries loadIncome. Each
                // further failure sets this listener again.
                loadingView.showFailed(errorCode);
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadIncome();
                    }
                });
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    /**
     * Asks the server to cash out the balance of the given type, CASH_TYPE_GOLD or
     * CASH_TYPE_MONEY. Only a reply with ret 0 and data changes the screen.
     */
    public final void requestCash(int code) {
        new ApiRequest<GiftCashEntity>().cashGift(code, new JsonCallback<GiftCashEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onSuccess(GiftCashEntity giftCashEntity) {
                super.onSuccess(giftCashEntity);
                if (giftCashEntity.getRet() == 0 && giftCashEntity.getData() != null) {
                    // Shows the server's title and message with one confirm button. The confirm
                    // listener is set again on every success and only dismisses the dialog.
                    cashDialog.showInfo(giftCashEntity.getData().getTitle(), giftCashEntity.getData().getMsg(), getResources().getString(R.string.i_know), null);
                    cashDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            cashDialog.dismiss();
                        }
                    });
                    // Reloads the balances after the cash-out, then the event tells subscribers on
                    // the application bus that it happened.
                    loadIncome();
                    MyApplication.getBus().post(new GiftRefreshEvent());
                }

            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                super.onError(request, e, errorCode);

            }

            @Override
            public void onAfter() {
                super.onAfter();
            }
        });
    }

    /**
     * One click handler serves the seven views wired by the binding class; the switch picks the
     * action by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cash_gold:
                requestCash(CASH_TYPE_GOLD);
                break;
            case R.id.tv_cash_money:
                requestCash(CASH_TYPE_MONEY);
                break;
            case R.id.rl_finish:
                finish();
                break;
            case R.id.iv_money_tips:
                // Shows the text saved by the last loadIncome, which is still null if the money
                // block has never been shown open.
                tipDialog.showInfo(moneyTip, getResources().getString(R.string.i_know));
                tipDialog.show();
                tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case R.id.iv_gold_tips:
                tipDialog.showInfo(goldTip, getResources().getString(R.string.i_know));
                tipDialog.show();
                tipDialog.setOnConfirmClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        tipDialog.dismiss();
                    }
                });
                break;
            case R.id.tv_money_cash_detail:
                // When CommonUtils.isFastDoubleClick reports a repeated tap, nothing is opened.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent moneyIntent = new Intent(GiftIncomeActivity.this, CashDetailActivity.class);
                // The detail screen receives the type code under CASH_TYPE: 1 for money here, and
                // 0 for gold in the next case.
                moneyIntent.putExtra(CASH_TYPE, CASH_TYPE_MONEY);
                startActivity(moneyIntent);
                break;
            case R.id.tv_gold_cash_detail:
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                Intent goldIntent = new Intent(GiftIncomeActivity.this, CashDetailActivity.class);
                goldIntent.putExtra(CASH_TYPE, CASH_TYPE_GOLD);
                startActivity(goldIntent);
                break;
        }
    }
}
