/*
 * Shows browsing history rows and keeps the database in step with them. Removing one row or
 * clearing all deletes the same entities from the history table before the list updates. setData
 * only replaces what is shown and writes nothing.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.wangjing.dbhelper.model.ViewHistoryItemEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.db.DatabaseHelper;

/**
 * The browsing history rows; removing a row also removes it from the database.
 */
public class ViewHistoryAdapter extends RecyclerView.Adapter<ViewHistoryAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final List<ViewHistoryItemEntity> items = new ArrayList<>();

    public ViewHistoryAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the shown rows without touching the database.
     */
    public void setData(List<ViewHistoryItemEntity> data) {
        items.clear();
        items.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Positions out of range are ignored, so a stale index does not throw.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= items.size()) {
            return;
        }
        // The removed entity is the one deleted from the table; notifyItemRemoved then animates
        // only that row.
        DatabaseHelper.getViewHistoryDao().delete(items.remove(position));
        notifyItemRemoved(position);
    }

    public void clear() {
        // Deletes every shown row in one transaction, before the list is emptied, since afterwards
        // there would be nothing left to delete.
        DatabaseHelper.getViewHistoryDao().deleteInTx(items);
        items.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_view_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ViewHistoryItemEntity item = items.get(position);
        holder.title.setText(item.getTitle());
        // Formats the time as year-month-day and 24-hour hour:minute.
        holder.time.setText(DateFormat.format("yyyy-MM-dd HH:mm", item.getTime()));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            time = itemView.findViewById(R.id.tv_time);
        }
    }
}
