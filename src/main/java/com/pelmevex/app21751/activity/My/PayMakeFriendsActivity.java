/*
 * Loads the dating membership offer, shows its plans on six fixed cards split over two tabs, and
 * sells the chosen plan. Server plans are matched to cards by index: plan i fills card i, and
 * tapping card i picks plan i; a card with no plan behind it cannot be picked. pay needs a picked
 * plan and a ticked agreement, runs the billing flow, and reports the order to the server only
 * after a paid result.
 */
package com.pelmevex.app21751.activity.My;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.databinding.ActivityPayDatingBinding;
import com.pelmevex.app21751.entity.home.DatingVipEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import billing.BillingService;
import callback.HttpCallback;
import image.ImageLoader;
import image.ImageOptions;
import lib.base.core.util.StringUtils;
import lib.common.account.session.UserSession;
import network.ApiClient;
import service.DatingService;

/**
 * The dating membership purchase screen: greeting cards and membership cards; the chosen card is paid through the
 * billing service once the agreement is accepted, then sent to the server, which keeps a greeting card's greetings and
 * answers a membership card's end date.
 */
public class PayMakeFriendsActivity extends BaseActivity {

    private ActivityPayDatingBinding binding;
    /**
     * Filled by load in server order; index i matches cards[i] and cardTexts[i].
     */
    private final List<DatingVipEntity.Plan> plans = new ArrayList<>();
    /**
     * Backs PrivilegeAdapter and is replaced whole on each load.
     */
    private final List<String> privileges = new ArrayList<>();
    private RelativeLayout[] cards;
    /**
     * One row per card, in the same order as cards: the name, price and average-price views.
     */
    private TextView[][] cardTexts;
    /**
     * An index into plans, or -1 when no card is picked; pay stops at -1.
     */
    private int selected = -1;
    /**
     * Flipped by the agreement checkbox; false each time the screen opens.
     */
    private boolean agreed;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityPayDatingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlBackPayDating.setOnClickListener(v -> finish());
        binding.tvNamePayDating.setText(UserSession.getInstance().getUsername());
        ImageLoader.INSTANCE.loadImage(binding.ivAvatarPayDating, UserSession.getInstance().getAvatar(), ImageOptions.builder()
                .placeholder(R.mipmap.icon_default_avatar).error(R.mipmap.icon_default_avatar).build());
        // Card order is the three time cards first (indices 0 to 2), then the month, quarter and
        // year cards (3 to 5).
        cards = new RelativeLayout[]{binding.rlTimeCard, binding.rlTime5Card, binding.rlTime10Card,
                binding.rlMonthCard, binding.rlQuarterCard, binding.rlYearCard};
        cardTexts = new TextView[][]{
                {binding.tvTimeCardName, binding.tvTimePrice, binding.tvTimeAveragePrice},
                {binding.tvTime5CardName, binding.tvTime5Price, binding.tvTime5AveragePrice},
                {binding.tvTime10CardName, binding.tvTime10Price, binding.tvTime10AveragePrice},
                {binding.tvMonthCardName, binding.tvMonthCardPrice, binding.tvMonthCardMonthlyAveragePrice},
                {binding.tvQuarterCardName, binding.tvQuarterCardPrice, binding.tvQuarterCardMonthlyAveragePrice},
                {binding.tvYearCardName, binding.tvYearCardPrice, binding.tvYearCardMonthlyAveragePrice}};
        for (int i = 0; i < cards.length; i++) {
            // A per-iteration copy of i, so each lambda captures its own card index.
            int index = i;
            cards[i].setOnClickListener(v -> select(index));
        }
        binding.llTimevipPayDating.setOnClickListener(v -> showTab(true));
        binding.llYearvipPayDating.setOnClickListener(v -> showTab(false));
        binding.ivCheckAgreementVip.setOnClickListener(v -> {
            agreed = !agreed;
            binding.ivCheckAgreementVip.setImageResource(agreed ? R.mipmap.ic_pay_dating_checked : R.mipmap.ic_pay_dating_unchecked);
        });
        binding.ivOpenpayDating.setOnClickListener(v -> pay());
        binding.rvYearvipDetail.setLayoutManager(new LinearLayoutManager(this));
        binding.rvYearvipDetail.setAdapter(new PrivilegeAdapter());
        // The screen starts on the membership tab with no card picked.
        showTab(false);
        // The loading view stays up until load's request answers.
        loadingView.showLoading(true);
        load();
    }

    private void load() {
        ApiClient.getInstance().create(DatingService.class).getVipInfo().enqueue(new HttpCallback<BaseEntity<DatingVipEntity>>() {
            @Override
            public void onSuc(BaseEntity<DatingVipEntity> response) {
                loadingView.dismissLoadingView();
                DatingVipEntity info = response.getData();
                // An empty valid_until means the user has no membership; otherwise the date is put
                // into the validity string.
                binding.tvCurrentValidityTime.setText(StringUtils.isEmpty(info.getValid_until())
                        ? getString(R.string.pay_dating_not_vip) : getString(R.string.pay_dating_valid_until, info.getValid_until()));
                plans.clear();
                plans.addAll(info.getPlans());
                // The loop stops when either cards or plans run out: with four plans, cards 4 and
                // 5 keep their layout text, and any plan past the sixth gets no card.
                for (int i = 0; i < cards.length && i < plans.size(); i++) {
                    cardTexts[i][0].setText(plans.get(i).getName());
                    // The price is shown as given, after the yuan sign.
                    cardTexts[i][1].setText("¥" + plans.get(i).getPrice());
                    cardTexts[i][2].setText(plans.get(i).getAverage());
                }
                privileges.clear();
                privileges.addAll(info.getPrivileges());
                // The adapter reads privileges directly, so a full refresh after refilling the
                // list is enough.
                binding.rvYearvipDetail.getAdapter().notifyDataSetChanged();
                binding.tvNumCardPayPrivileges.setText(getString(R.string.pay_dating_privileges, privileges.size()));
            }

            @Override
            public void onOtherRet(BaseEntity<DatingVipEntity> response, int ret) {
                // A non-success ret shows the failure state with the server's code.
                loadingView.showFailed(true, ret);
            }

            @Override
            public void onFail(retrofit2.Call<BaseEntity<DatingVipEntity>> call, Throwable t, int httpCode) {
                loadingView.showFailed(true, httpCode);
                // A tap on the failure view runs load again.
                loadingView.setOnFailedClickListener(v -> load());
            }
        });
    }

    /** Greeting cards (time) or membership cards; switching drops the chosen card. */
    private void showTab(boolean time) {
        binding.llTimevipPricePayDating.setVisibility(time ? View.VISIBLE : View.GONE);
        binding.llDesTimevip.setVisibility(time ? View.VISIBLE : View.GONE);
        binding.llYearvipPricePayDating.setVisibility(time ? View.GONE : View.VISIBLE);
        binding.llDesYearvip.setVisibility(time ? View.GONE : View.VISIBLE);
        binding.ivTimevipPayDating.setVisibility(time ? View.VISIBLE : View.INVISIBLE);
        binding.ivYearvipPayDating.setVisibility(time ? View.INVISIBLE : View.VISIBLE);
        binding.tvTimevipPayDating.setTextColor(Color.parseColor(time ? "#F93952" : "#222222"));
        binding.tvYearvipPayDating.setTextColor(Color.parseColor(time ? "#222222" : "#F93952"));
        // Switching tabs clears the pick, so a card on the hidden tab cannot stay chosen.
        select(-1);
    }

    private void select(int index) {
        // An index with no plan becomes -1: with 3 plans loaded, tapping index 3 (the month card)
        // clears the pick instead of choosing it.
        selected = index < plans.size() ? index : -1;
        for (int i = 0; i < cards.length; i++) {
            // Only the picked card is highlighted; -1 resets every card.
            cards[i].setBackgroundColor(Color.parseColor(i == selected ? "#FFE3E6" : "#F5F5F5"));
        }
    }

    private void pay() {
        if (selected < 0) {
            Toast.makeText(this, R.string.pay_dating_pick_first, Toast.LENGTH_SHORT).show();
            return;
        }
        if (!agreed) {
            Toast.makeText(this, R.string.pay_dating_agree_first, Toast.LENGTH_SHORT).show();
            return;
        }
        DatingVipEntity.Plan plan = plans.get(selected);
        // The billing product id is "meet_" followed by the plan type, so type "vip" gives
        // "meet_vip"; the callback receives the order and a result code.
        BillingService.pay("meet_" + plan.getType(), plan.getPrice(), plan.getName(), (order, result) -> {
            // Only a PAID result contacts the server, sending the plan id together with the
            // billing order's id.
            if (result == BillingService.PAID) {
                ApiClient.getInstance().create(DatingService.class).buyVip(plan.getId(), order.id)
                        .enqueue(new HttpCallback<BaseEntity<DatingVipEntity>>() {
                            @Override
                            public void onSuc(BaseEntity<DatingVipEntity> response) {
                                Toast.makeText(PayMakeFriendsActivity.this, R.string.pay_dating_paid, Toast.LENGTH_SHORT).show();
                                // Only the vip type shows the new end date from the answer; other
                                // plans show just the toast.
                                if ("vip".equals(plan.getType())) {
                                    binding.tvCurrentValidityTime.setText(getString(R.string.pay_dating_valid_until,
                                            response.getData().getValid_until()));
                                }
                            }
                        });
            } else {
                // Any other result shows the unpaid message and sends nothing.
                Toast.makeText(this, R.string.pay_dating_unpaid, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Plain text rows built in code, one per privilege string.
     */
    private class PrivilegeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // setPadding takes pixels, so the 8 is not scaled for screen density.
            row.setPadding(0, 8, 0, 8);
            row.setTextColor(Color.parseColor("#666666"));
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((TextView) holder.itemView).setText(privileges.get(position));
        }

        @Override
        public int getItemCount() {
            return privileges.size();
        }
    }
}
