package com.pelmevex.app21751.activity.Forum.adapter;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;

/**
 * The last row of the forum lists: 1 loading, 2 all loaded, 3 failed (a tap sends the retry message to the handler,
 * if any), 4 more to load (blank until the list is scrolled to its end).
 */
public class ForumFooterViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar proFooter;
    public final TextView tvFooterNomore;
    public final TextView tvFooterAgain;
    public final TextView tvFooterLoadmore;

    public ForumFooterViewHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false));
        proFooter = itemView.findViewById(R.id.pro_footer);
        tvFooterNomore = itemView.findViewById(R.id.tv_footer_nomore);
        tvFooterAgain = itemView.findViewById(R.id.tv_footer_again);
        tvFooterLoadmore = itemView.findViewById(R.id.tv_footer_loadmore);
    }

    public void bind(int state, final Handler handler, final int retryWhat) {
        proFooter.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        tvFooterLoadmore.setVisibility(state == 1 ? View.VISIBLE : View.GONE);
        tvFooterNomore.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
        tvFooterAgain.setVisibility(state == 3 ? View.VISIBLE : View.GONE);
        tvFooterAgain.setOnClickListener(handler == null ? null : v -> {
            bind(1, handler, retryWhat);
            handler.sendEmptyMessage(retryWhat);
        });
    }
}
