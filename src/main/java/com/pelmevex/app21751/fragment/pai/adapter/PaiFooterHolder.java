/*
 * Footer row for the moment lists. It inflates item_footer, and each show() call from an adapter's
 * bind picks which footer views are visible for one of four modes. It also wires the tap that
 * reports a retry to the adapter's handler.
 */
package com.pelmevex.app21751.fragment.pai.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;

/**
 * The list footer of the moments' lists (layout item_footer): loading, more, no more, or a retry
 * whose tap sends retryWhat to the list's handler.
 */
public class PaiFooterHolder extends RecyclerView.ViewHolder {
    public static final int LOADING = 0, MORE = 1, NO_MORE = 2, RETRY = 3;

    public PaiFooterHolder(ViewGroup parent) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer, parent, false));
    }

    /**
     * The listener is replaced on every call, so a reused holder sends retryWhat only while its
     * latest mode is RETRY. The load-all text stays hidden in every mode.
     */
    public void show(int mode, Handler handler, int retryWhat) {
        itemView.setOnClickListener(v -> {
            if (mode == RETRY) {
                handler.sendEmptyMessage(retryWhat);
            }
        });
        itemView.findViewById(R.id.pro_footer).setVisibility(mode == LOADING ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.tv_footer_loadmore).setVisibility(mode == LOADING || mode == MORE ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.tv_footer_nomore).setVisibility(mode == NO_MORE ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.tv_footer_again).setVisibility(mode == RETRY ? View.VISIBLE : View.GONE);
        itemView.findViewById(R.id.tv_footer_load_all).setVisibility(View.GONE);
    }
}
