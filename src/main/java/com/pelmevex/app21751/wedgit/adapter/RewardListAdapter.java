/*
 * Shows a post's rewards as rows followed by one footer row. addData appends cash rewards, then
 * gold ones, and records in a parallel list whether each row is in gold, so binding can pick its
 * unit; clear empties both lists. The footer always sits at position rewards.size(). In state 13,
 * a tap on it sends message 13 to the handler.
 */
package com.pelmevex.app21751.wedgit.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.reward.RewardListEntity;

import java.util.ArrayList;
import java.util.List;

import lib.app.core.util.SettingManager;

/**
 * The rewards given to a post, in money then in gold, then a footer: 10 more to load, 12 no more, 13 failed.
 */
public class RewardListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_FOOTER = 1;

    private final Context context;
    private final Handler handler;
    private final List<RewardListEntity.RewardItem> rewards = new ArrayList<>();
    /**
     * Parallel to rewards: entry i tells whether reward i was given in gold, so both lists must
     * always grow and shrink together.
     */
    private final List<Boolean> inGold = new ArrayList<>();
    /**
     * Starts at 12, so an empty list shows the no-more footer until a state is set.
     */
    private int footerState = 12;

    public RewardListAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void clear() {
        rewards.clear();
        inGold.clear();
        notifyDataSetChanged();
    }

    public void addData(RewardListEntity.DataEntity data) {
        // Cash goes in before gold; e.g. 2 cash and 1 gold fill positions 0 and 1 with cash and 2
        // with gold, and the footer lands at 3 of 4 items.
        for (RewardListEntity.RewardItem item : data.getCash()) {
            rewards.add(item);
            inGold.add(false);
        }
        for (RewardListEntity.RewardItem item : data.getGold()) {
            rewards.add(item);
            inGold.add(true);
        }
        notifyDataSetChanged();
    }

    public int getFooterState() {
        return footerState;
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer's position equals rewards.size(), so only that row is redrawn.
        notifyItemChanged(rewards.size());
    }

    @Override
    public int getItemCount() {
        return rewards.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == rewards.size() ? TYPE_FOOTER : TYPE_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_FOOTER ? R.layout.item_wallet_footer : R.layout.item_wallet_record;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View view = holder.itemView;
        if (getItemViewType(position) == TYPE_FOOTER) {
            // The footer layout's root view must be a TextView for this cast.
            TextView footer = (TextView) view;
            footer.setText(footerState == 10 ? R.string.footer_more : footerState == 13 ? R.string.footer_failed
                    : R.string.footer_no_more);
            // Setting null clears a listener left from an earlier state; only a failed footer with
            // a handler reacts to taps.
            footer.setOnClickListener(footerState == 13 && handler != null ? v -> handler.sendEmptyMessage(13) : null);
            return;
        }
        RewardListEntity.RewardItem reward = rewards.get(position);
        // Gold rewards take the site's gold name as their unit, cash ones the money unit string.
        String unit = inGold.get(position) ? SettingManager.getInstance().getGoldName() : context.getString(R.string.rmb_unit);
        ((TextView) view.findViewById(R.id.tv_record_title)).setText(reward.getUsername());
        ((TextView) view.findViewById(R.id.tv_record_time)).setText(reward.getTime());
        ((TextView) view.findViewById(R.id.tv_record_num)).setText(reward.getNum() + unit);
    }
}
