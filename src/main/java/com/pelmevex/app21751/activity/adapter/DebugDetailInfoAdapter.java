/*
 * setData copies the given rows into the adapter's own list and redraws them all. Each bind sets
 * the name and the value, then makes two separate choices: whether the value text can be selected
 * (isCopyable) and whether the copy button shows (non-empty copy text). A tap on the copy button
 * puts the row's copy text on the system clipboard, labelled with the row's name, and confirms
 * with a toast.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.DebugBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of a debug page; a row with copy text shows a copy button.
 */
public class DebugDetailInfoAdapter extends RecyclerView.Adapter<DebugDetailInfoAdapter.ViewHolder> {

    private final Context context;
    private final List<DebugBean> data = new ArrayList<>();

    public DebugDetailInfoAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<DebugBean> rows) {
        data.clear();
        data.addAll(rows);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_debug_detail_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final DebugBean row = data.get(position);
        holder.name.setText(row.getName());
        holder.value.setText(row.getValue());
        // Selection follows isCopyable alone, so a row can be selectable without a copy button, or
        // have a copy button without being selectable.
        holder.value.setTextIsSelectable(row.isCopyable());
        // A null copy text and an empty one both hide the button.
        holder.copy.setVisibility(TextUtils.isEmpty(row.getCopyText()) ? View.GONE : View.VISIBLE);
        // The listener is set on every bind, even when the button is hidden, so a recycled row
        // always copies the text of the row it shows now.
        holder.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                clipboard.setPrimaryClip(ClipData.newPlainText(row.getName(), row.getCopyText()));
                Toast.makeText(context, R.string.debug_copied, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView value;
        final TextView copy;

        ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            value = itemView.findViewById(R.id.tv_value);
            copy = itemView.findViewById(R.id.tv_copy);
        }
    }
}
