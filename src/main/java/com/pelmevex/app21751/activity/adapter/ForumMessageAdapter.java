/*
 * The footer is always present as the row at position messages.size(), so even an empty list shows
 * one row. How it looks comes from footerState, which ForumFooterViewHolder reads on bind together
 * with the handler and the TRYAGAIN code. The screen changes that state through setFooterState and
 * clear.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.adapter.ForumFooterViewHolder;
import com.pelmevex.app21751.activity.My.myforums.ForumMessageActivity;
import com.pelmevex.app21751.entity.my.ResultTipMessageEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The forum messages, then the footer; the footer's retry sends TRYAGAIN to the screen's handler.
 */
public class ForumMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Handler handler;
    private final List<ResultTipMessageEntity.DataEntity> messages = new ArrayList<>();
    /**
     * Starts at 1; clear sets it to 2, and setFooterState sets whatever value the screen passes.
     */
    private int footerState = 1;

    public ForumMessageAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * Drops every message and sets the footer state to 2 in one redraw, so the footer is redrawn
     * with the new state as well.
     */
    public void clear() {
        messages.clear();
        footerState = 2;
        notifyDataSetChanged();
    }

    public void addAll(List<ResultTipMessageEntity.DataEntity> list) {
        messages.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Needs at least one message; on an empty list the index is -1 and get throws.
     */
    public ResultTipMessageEntity.DataEntity getLastItem() {
        return messages.get(messages.size() - 1);
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The footer is always the last row, so getItemCount() - 1 is its position; with three
        // messages that is 3.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return messages.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == messages.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ForumFooterViewHolder(parent);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_forum_message, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ForumFooterViewHolder) {
            ((ForumFooterViewHolder) holder).bind(footerState, handler, ForumMessageActivity.TRYAGAIN);
            return;
        }
        // Only message rows reach this point, so position is a direct index into messages.
        ResultTipMessageEntity.DataEntity message = messages.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_username)).setText(message.getFrom_username());
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(message.getContent());
        ((TextView) holder.itemView.findViewById(R.id.tv_time)).setText(message.getDateline());
    }
}
