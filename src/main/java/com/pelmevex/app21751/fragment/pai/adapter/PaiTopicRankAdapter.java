/*
 * Lists the topics of one ranking followed by a single footer row, so the count is the list size
 * plus one and the last position is always the footer. The list is the caller's own and is cleared
 * and extended in place. On bind, footerState (1 more, 2 no more, 3 failed) is mapped to a
 * PaiFooterHolder mode, and a tap on the failed footer sends message 1 to the handler.
 */
package com.pelmevex.app21751.fragment.pai.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Pai.PaiTagActivity;
import com.pelmevex.app21751.entity.pai.PaiTopicRankEntity;

import java.util.List;

/**
 * Topics with their participant count; a tap opens the topic. Footer: 1 more, 2 no more, 3 failed
 * (a tap sends message 1 to the handler).
 */
public class PaiTopicRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;

    private final Activity activity;
    /**
     * Held by reference, so clear and addData change the caller's list too.
     */
    private final List<PaiTopicRankEntity.DataEntity> items;
    private final String rankType;
    private final Handler handler;
    /**
     * Starts at 1, which shows MORE; any value other than 2 or 3 also shows MORE.
     */
    private int footerState = 1;

    public PaiTopicRankAdapter(Activity activity, List<PaiTopicRankEntity.DataEntity> items, String rankType, Handler handler) {
        this.activity = activity;
        this.items = items;
        this.rankType = rankType;
        this.handler = handler;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /** Inserts the rows at position, clamped to the end of the topics. */
    public void addData(List<PaiTopicRankEntity.DataEntity> list, int position) {
        // Example: with 5 topics, position 8 inserts at 5, the end. A negative position is not
        // clamped, and List.addAll throws IndexOutOfBoundsException for it.
        items.addAll(Math.min(position, items.size()), list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last row, so only that row is rebound.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, position 0 is the footer, so the footer still shows.
        return position == items.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new PaiFooterHolder(parent);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_pai_topic_rank, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaiFooterHolder) {
            ((PaiFooterHolder) holder).show(footerState == 2 ? PaiFooterHolder.NO_MORE : footerState == 3 ? PaiFooterHolder.RETRY : PaiFooterHolder.MORE, handler, 1);
            return;
        }
        final PaiTopicRankEntity.DataEntity item = items.get(position);
        View row = holder.itemView;
        TextView rank = row.findViewById(R.id.tv_rank);
        // Ranks count from 1 by position, so the first topic shows 1; for the "new" ranking the
        // number is hidden.
        rank.setText(String.valueOf(position + 1));
        rank.setVisibility("new".equals(rankType) ? View.GONE : View.VISIBLE);
        ((SimpleDraweeView) row.findViewById(R.id.sdv_topic_icon)).setImageURI(item.getIcon());
        ((TextView) row.findViewById(R.id.tv_topic_name)).setText("#" + item.getName() + "#");
        ((TextView) row.findViewById(R.id.tv_topic_num)).setText(item.getNum() + "人参与");
        // item is captured on each bind, so a reused row opens the topic it last showed, passing
        // its id as PaiTagActivity.TOPIC_ID.
        row.setOnClickListener(v -> activity.startActivity(new Intent(activity, PaiTagActivity.class)
                .putExtra(PaiTagActivity.TOPIC_ID, item.getId())));
    }
}
