/*
 * Shows the caller's list of hot threads in the same row layout as the board thread list, with the
 * pinned mark hidden, followed by one footer row; clear and addData change that list in place.
 * View type 1 is the footer at position dataList.size(), and each thread row opens PostActivity
 * with its tid as a string extra.
 */
package com.pelmevex.app21751.activity.Forum.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.PostActivity;
import com.pelmevex.app21751.entity.forum.Forum_48HotActivityEntity;

import java.util.List;

/**
 * The 48-hour hot threads with their board and read count, then the footer; the footer's retry sends message 1.
 */
public class Forum_48HotActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<Forum_48HotActivityEntity.DataEntity> dataList;
    private final Handler handler;
    /**
     * Starts at 1, the loading footer.
     */
    private int footerState = 1;

    public Forum_48HotActivityAdapter(Context context, List<Forum_48HotActivityEntity.DataEntity> dataList, Handler handler) {
        this.context = context;
        this.dataList = dataList;
        this.handler = handler;
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<Forum_48HotActivityEntity.DataEntity> list, int position) {
        // The insert position is capped at the list size, so a larger index appends: with 10 rows,
        // addData(list, 20) inserts at 10.
        dataList.addAll(Math.min(position, dataList.size()), list);
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return dataList.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // dataList.size() is the same last row as getItemCount() - 1, the row that setFooterState
        // redraws.
        return position == dataList.size() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new ForumFooterViewHolder(parent);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_forum_thread, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ForumFooterViewHolder) {
            ((ForumFooterViewHolder) holder).bind(footerState, handler, 1);
            return;
        }
        final Forum_48HotActivityEntity.DataEntity entity = dataList.get(position);
        // The pinned label from the shared layout is hidden on every row, including recycled ones.
        holder.itemView.findViewById(R.id.tv_top).setVisibility(View.GONE);
        ((TextView) holder.itemView.findViewById(R.id.tv_title)).setText(entity.getSubject());
        ((TextView) holder.itemView.findViewById(R.id.tv_info)).setText(context.getString(R.string.forum_hot_info,
                entity.getForum_name(), entity.getAuthor(), entity.getHits()));
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PostActivity.class);
            intent.putExtra("tid", "" + entity.getTid());
            context.startActivity(intent);
        });
    }
}
