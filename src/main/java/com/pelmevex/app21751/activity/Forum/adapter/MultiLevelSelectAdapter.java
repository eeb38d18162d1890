/*
 * Shows a list of MultiLevelEntity options with one item_multi_level_select row each: the row
 * holds the entry's content text and an arrow that is visible only when the entry has a non-empty
 * child list. A tap on a row goes to the listener set through setOnItemClickListener, with the
 * row's current adapter position, and the caller looks the entity up in its own list.
 */
package com.pelmevex.app21751.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.forum.MultiLevelEntity;

import java.util.List;

/**
 * The options of one level; an option with children shows an arrow. Taps go to the listener.
 */
public class MultiLevelSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * The list is held by reference, so getItemCount and onBindViewHolder always read the caller's
     * current list.
     */
    private final List<MultiLevelEntity> entities;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(View v, int position);
    }

    public MultiLevelSelectAdapter(Context context, List<MultiLevelEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is used, and the
        // row's views are found by id on each bind.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_multi_level_select, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        MultiLevelEntity entity = entities.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(entity.getContent());
        // A null child list and an empty child list both hide the arrow.
        boolean hasChildren = entity.getChildren() != null && !entity.getChildren().isEmpty();
        holder.itemView.findViewById(R.id.iv_arrow).setVisibility(hasChildren ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // With no listener set, taps do nothing.
            if (onItemClickListener != null) {
                // The position is read when the tap happens, not at bind time, so it stays right
                // after items move; it is -1 (NO_POSITION) while the row is being removed.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }
}
