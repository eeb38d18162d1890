/*
 * Shows a topic's hot moments as staggered-grid cells followed by a single footer row. The count
 * is therefore the list size plus one, and the last position is the footer. The caller's list is
 * cleared and appended in place. footerState is mapped to a PaiFooterHolder mode on each bind, and
 * the failed footer's tap sends message 1 to the handler.
 */
package com.pelmevex.app21751.fragment.pai.adapter;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.pai.Pai_Tag_HotFragmentEntity;

import java.util.List;

/**
 * A topic's most liked moments in two columns: cover, text, author and likes; then a full-width
 * footer (1 more, 2 no more, 3 failed: a tap sends message 1 to the handler).
 */
public class Pai_Tag_HotFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;

    private final Activity activity;
    /**
     * The caller's list, changed in place by clear and addData.
     */
    private final List<Pai_Tag_HotFragmentEntity.DataEntity> items;
    private final Handler handler;
    /**
     * 2 shows NO_MORE, 3 shows RETRY, and 1 or any other value shows MORE.
     */
    private int footerState = 1;

    public Pai_Tag_HotFragmentAdapter(Activity activity, List<Pai_Tag_HotFragmentEntity.DataEntity> items, Handler handler) {
        this.activity = activity;
        this.items = items;
        this.handler = handler;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addData(List<Pai_Tag_HotFragmentEntity.DataEntity> list) {
        items.addAll(list);
        // Rebinds every row, the footer included, so the footer's state is redrawn along with the
        // new cells.
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // Only the last row is rebound, which is always the footer.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            PaiFooterHolder footer = new PaiFooterHolder(parent);
            // A staggered grid would otherwise put the footer in a single column; full span
            // stretches it across all columns. The params are set only at creation, and the
            // footer's own view type keeps cell holders from being reused for it.
            StaggeredGridLayoutManager.LayoutParams params = new StaggeredGridLayoutManager.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setFullSpan(true);
            footer.itemView.setLayoutParams(params);
            return footer;
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_pai_tag_hot, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaiFooterHolder) {
            ((PaiFooterHolder) holder).show(footerState == 2 ? PaiFooterHolder.NO_MORE : footerState == 3 ? PaiFooterHolder.RETRY : PaiFooterHolder.MORE, handler, 1);
            return;
        }
        // Every position before items.size() is a cell, since the footer alone takes the last
        // position.
        Pai_Tag_HotFragmentEntity.DataEntity item = items.get(position);
        View cell = holder.itemView;
        ((SimpleDraweeView) cell.findViewById(R.id.sdv_cover)).setImageURI(item.getCover());
        ((TextView) cell.findViewById(R.id.tv_content)).setText(item.getContent());
        ((TextView) cell.findViewById(R.id.tv_username)).setText(item.getUsername());
        ((TextView) cell.findViewById(R.id.tv_like_num)).setText(String.valueOf(item.getLike_num()));
    }
}
