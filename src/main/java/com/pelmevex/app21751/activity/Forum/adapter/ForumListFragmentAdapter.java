/*
 * Builds its rows from two lists: a private list of pinned threads, replaced by setTopData, and
 * the caller's thread list, grown by addData, followed by one footer row. onBindViewHolder maps a
 * position into the pinned list first and then into the page list, marks pinned rows, and opens
 * PostActivity on a tap. The footer state is kept here and passed to ForumFooterViewHolder
 * together with the handler and message 1 for retry.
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
import com.pelmevex.app21751.entity.forum.ForumListActivityEntity.DataEntity.ThreadEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * A board's threads: the pinned ones first (at most the board's limit, 0 for all), then the page rows, then the
 * footer. Tapping a thread opens it; the footer's retry sends message 1 to the handler.
 */
public class ForumListFragmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_THREAD = 0, TYPE_FOOTER = 1;

    private final Context context;
    private final List<ThreadEntity> threads;
    /**
     * Pinned threads live in their own list, so appending a page to threads never reorders them.
     */
    private final List<ThreadEntity> topped = new ArrayList<>();
    private final Handler handler;
    /**
     * Starts at 1, the loading footer, until setFooterState changes it.
     */
    private int footerState = 1;

    public ForumListFragmentAdapter(Context context, List<ThreadEntity> threads, Handler handler, int listType) {
        this.context = context;
        this.threads = threads;
        this.handler = handler;
    }

    public void clear() {
        topped.clear();
        threads.clear();
        notifyDataSetChanged();
    }

    public void setTopData(List<ThreadEntity> list, int topLimit) {
        topped.clear();
        if (list != null) {
            // With a limit of 3 and 5 pinned threads, only the first 3 are kept; a limit of 0, or
            // a list of 3 or fewer, keeps them all. addAll copies the elements, so topped does not
            // depend on the caller's list afterwards.
            topped.addAll(topLimit > 0 && list.size() > topLimit ? list.subList(0, topLimit) : list);
        }
        notifyDataSetChanged();
    }

    public void addData(List<ThreadEntity> list) {
        if (list != null) {
            threads.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // Only the last row is redrawn, since the footer always sits at getItemCount() - 1.
        notifyItemChanged(getItemCount() - 1);
    }

    @Override
    public int getItemCount() {
        return topped.size() + threads.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == getItemCount() - 1 ? TYPE_FOOTER : TYPE_THREAD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new ForumFooterViewHolder(parent);
        }
        return new ThreadViewHolder(LayoutInflater.from(context).inflate(R.layout.item_forum_thread, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ForumFooterViewHolder) {
            ((ForumFooterViewHolder) holder).bind(footerState, handler, 1);
            return;
        }
        boolean isTop = position < topped.size();
        // With 2 pinned threads, position 2 is index 0 of threads.
        final ThreadEntity thread = isTop ? topped.get(position) : threads.get(position - topped.size());
        ThreadViewHolder h = (ThreadViewHolder) holder;
        h.top.setVisibility(isTop ? View.VISIBLE : View.GONE);
        h.title.setText(thread.getSubject());
        h.info.setText(context.getString(R.string.forum_thread_info, thread.getAuthor(), thread.getReplies(), thread.getHits()));
        h.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(context, PostActivity.class);
            // The tid is passed as a string extra.
            intent.putExtra("tid", "" + thread.getTid());
            context.startActivity(intent);
        });
    }

    static class ThreadViewHolder extends RecyclerView.ViewHolder {
        final TextView top;
        final TextView title;
        final TextView info;

        ThreadViewHolder(View itemView) {
            super(itemView);
            top = itemView.findViewById(R.id.tv_top);
            title = itemView.findViewById(R.id.tv_title);
            info = itemView.findViewById(R.id.tv_info);
        }
    }
}
