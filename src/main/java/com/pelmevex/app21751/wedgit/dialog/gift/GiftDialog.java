/*
 * A bottom-sheet dialog fragment for choosing a count and giving the gift that GiftSelectHelper
 * holds as selected. init wires a two-page pager of common and VIP gift fragments to the tab bar
 * and shows the VIP entry row only on the second tab. It then sets the count to 1 and fetches the
 * wallet's gold. A gift of type 2 is first paid, its cash price times the count, through
 * BillingService, and the paid order's id goes with the send request; other types are sent at once
 * with order id 0. A successful send posts a GiftInfo on the app bus, opens GiftDisplayDialog and
 * closes this dialog.
 */
package com.pelmevex.app21751.wedgit.dialog.gift;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app21751.base.BaseDialogFragment;
import com.pelmevex.app21751.entity.BaseResponseEntity;
import com.pelmevex.app21751.entity.gift.GiftDialogEntity;
import com.pelmevex.app21751.entity.gift.GiftDisplayEntity;
import com.pelmevex.app21751.entity.gift.GiftSourceEntity;
import com.pelmevex.app21751.entity.wallet.MyWalletDetailEntity;
import com.pelmevex.app21751.wedgit.NoSlideViewPager;

import java.math.BigDecimal;

import app.gift.model.GiftInfo;
import billing.BillingService;
import lib.base.common.api.GiftApi;
import lib.base.common.widget.dialog.gift.GiftSelectHelper;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The gift panel: normal and VIP gifts on two tabs, how many to give, the gold left, and the way to become
 * a VIP member. A gift priced in money is paid through the billing service before it is given.
 */
public class GiftDialog extends BaseDialogFragment {
    /**
     * Upper bound for count; the lower bound of 1 is fixed in setCount.
     */
    private static final int MAX_COUNT = 99;

    public LinearLayout llRoot;
    public TabLayout tb_top;
    public Button btn_open_vip;
    public NoSlideViewPager vp_title;
    public TextView tvRest;
    public TextView tv_vip_packet;
    public RelativeLayout rlGiftReduce;
    public ImageView imvGiftReduce;
    public TextView tvGiftNum;
    public RelativeLayout rlGiftAdd;
    public ImageView imvGiftAdd;
    public Button btnGiftGive;
    public RelativeLayout rl_resolve_gift;
    public RelativeLayout rl_go_to_vip;
    public TextView tv_enter_buy_vip;
    public TextView tv_tip_buy_vip;
    public ImageView iv_go_buy_vip;

    /**
     * Set by showGift before the dialog is shown; send reads its type, receiver uid and target id
     * for the request and puts it into the posted GiftInfo.
     */
    private GiftSourceEntity source;
    private int count = 1;

    /** Shows the panel for giving to the receiver and page that {@code source} names. */
    public void showGift(FragmentManager manager, GiftSourceEntity source) {
        this.source = source;
        show(manager, GiftDialog.class.getSimpleName());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    protected void init() {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps only the visible page resumed. Page 0 is the
        // common gifts and page 1 the VIP gifts, and getPageTitle follows the same order.
        vp_title.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return position == 0 ? new CommonGiftDialogFragment() : new VipGiftDialogFragment();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(position == 0 ? R.string.gift_tab_common : R.string.gift_tab_vip);
            }

            @Override
            public int getCount() {
                return 2;
            }
        });
        // setupWithViewPager builds the tabs from getPageTitle. The listener added next only shows
        // rl_go_to_vip when tab 1 is selected and hides it when tab 0 is selected.
        tb_top.setupWithViewPager(vp_title);
        tb_top.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                rl_go_to_vip.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        // The open-VIP button and the VIP entry row share one handler that starts
        // PayMakeFriendsActivity.
        View.OnClickListener openVip = v -> startActivity(new Intent(getContext(), PayMakeFriendsActivity.class));
        btn_open_vip.setOnClickListener(openVip);
        rl_go_to_vip.setOnClickListener(openVip);
        // Out-of-range values are clamped in setCount, so these handlers can pass count - 1 or
        // count + 1 without checking.
        rlGiftReduce.setOnClickListener(v -> setCount(count - 1));
        rlGiftAdd.setOnClickListener(v -> setCount(count + 1));
        btnGiftGive.setOnClickListener(v -> give());
        // Applies the starting count to the label and to the enabled state of both buttons.
        setCount(1);
        loadRest();
    }

    @Override
    protected void setWindowParams(Dialog dialog) {
        // Full width, height wrapped to the content, pinned to the bottom of the window.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
    }

    private void setCount(int value) {
        // Clamps to 1..99, so 100 becomes 99 and 0 becomes 1, then disables whichever button would
        // leave that range.
        count = Math.max(1, Math.min(MAX_COUNT, value));
        tvGiftNum.setText(String.valueOf(count));
        rlGiftReduce.setEnabled(count > 1);
        rlGiftAdd.setEnabled(count < MAX_COUNT);
    }

    /** The gold the user has left. */
    private void loadRest() {
        // The label is filled only when ret is 0, data is present and the view field is not null;
        // it shows the gold amount directly followed by the gold name.
        new ApiRequest<MyWalletDetailEntity>().getWalletDetail(new JsonCallback<MyWalletDetailEntity>() {
            @Override
            public void onSuccess(MyWalletDetailEntity response) {
                if (tv_vip_packet != null && response.getRet() == 0 && response.getData() != null) {
                    tv_vip_packet.setText(response.getData().getGold() + response.getData().getGold_name());
                }
            }
        });
    }

    private void give() {
        // The choice comes from the shared GiftSelectHelper, not from a field of this dialog; with
        // nothing chosen, a toast asks for a choice and nothing is sent.
        final GiftDialogEntity gift = GiftSelectHelper.getInstance().getSelected();
        if (gift == null) {
            Toast.makeText(getContext(), R.string.gift_choose_first, Toast.LENGTH_SHORT).show();
            return;
        }
        // Copied so that the count in effect at tap time is the one paid for and sent, even if the
        // buttons change count while payment is open.
        final int num = count;
        // Only type 2 gifts are paid in money; any other type is sent straight away with order id
        // 0.
        if (gift.getType() != 2) {
            send(gift, num, 0);
            return;
        }
        // Price times count in BigDecimal, written without exponent notation; for example, a price
        // of 5 and a count of 3 gives "15".
        String amount = new BigDecimal(gift.getCash()).multiply(new BigDecimal(num)).toPlainString();
        BillingService.pay("gift", amount, gift.getName(), (order, result) -> {
            // Only a PAID result sends the gift, along with the order's id. Any other result shows
            // a toast, and only while the fragment still has a context.
            if (result == BillingService.PAID) {
                send(gift, num, order.id);
            } else if (getContext() != null) {
                Toast.makeText(getContext(), R.string.wallet_pay_unpaid, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void send(final GiftDialogEntity gift, final int num, int orderId) {
        // Disabled while the request is open so a second tap cannot send twice; onAfter enables it
        // again, checking the field for null first.
        btnGiftGive.setEnabled(false);
        new GiftApi<BaseResponseEntity<GiftDisplayEntity>>().sendGift(gift.getGid(), num, source.getType(), source.getToUid(),
                source.getTargetId(), orderId, new JsonCallback<BaseResponseEntity<GiftDisplayEntity>>() {
                    @Override
                    public void onSuccess(BaseResponseEntity<GiftDisplayEntity> response) {
                        // A non-zero ret is dropped without any message or event.
                        if (response.getRet() != 0) {
                            return;
                        }
                        GiftInfo info = new GiftInfo();
                        info.setGiftId(gift.getGid());
                        info.setCount(num);
                        info.setGiftName(gift.getName());
                        info.setGiftDisplay(response.getData());
                        info.setGiftSource(source);
                        // Posted before the isAdded check, so bus listeners hear of the gift even
                        // when this dialog is no longer attached.
                        MyApplication.getBus().post(info);
                        if (isAdded()) {
                            GiftDisplayDialog display = new GiftDisplayDialog();
                            display.setData(response.getData(), 0);
                            display.show(getParentFragmentManager());
                            // dismissAllowingStateLoss lets the dialog close even if this callback
                            // arrives after the fragment's state has been saved.
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    public void onAfter() {
                        if (btnGiftGive != null) {
                            btnGiftGive.setEnabled(true);
                        }
                    }
                });
    }
}
