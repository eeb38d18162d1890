/*
 * Shows a fixed set of built-in cover pictures as a list. Taps are passed to one optional listener
 * as the tapped row's position, and the caller maps that position back to a cover.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;

/**
 * The built-in profile covers; a tap reports the cover's position.
 */
public class PersonBgAdapter extends RecyclerView.Adapter<PersonBgAdapter.BgViewHolder> {

    /**
     * Receives the position of the tapped cover, which is an index into the covers array.
     */
    public interface OnBgSelectListener {
        void onBgSelected(int position);
    }

    /**
     * The order here is the order on screen, and a selected position indexes this array.
     */
    private static final int[] BG_RES_IDS = {R.mipmap.bg_webp_1, R.mipmap.bg_webp_2, R.mipmap.bg_webp_3,
            R.mipmap.bg_webp_4, R.mipmap.bg_webp_5, R.mipmap.bg_webp_6, R.mipmap.bg_webp_7, R.mipmap.bg_webp_8,
            R.mipmap.bg_webp_9, R.mipmap.bg_webp_10, R.mipmap.bg_webp_11, R.mipmap.bg_webp_12};

    private final LayoutInflater inflater;
    /**
     * Stays null until set; taps made before then are ignored.
     */
    private OnBgSelectListener listener;

    public PersonBgAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setOnBgSelectListener(OnBgSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public BgViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BgViewHolder(inflater.inflate(R.layout.item_person_bg, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BgViewHolder holder, int position) {
        holder.image.setImageURI("res:///" + BG_RES_IDS[position]);
        holder.image.setOnClickListener(v -> {
            if (listener != null) {
                // Reads the position at tap time instead of using the bound one, so it stays right
                // after the rows change; it can be NO_POSITION (-1) while a change is pending.
                listener.onBgSelected(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return BG_RES_IDS.length;
    }

    public static class BgViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView image;

        public BgViewHolder(View itemView) {
            super(itemView);
            // The item layout's root must be the drawee view itself, or this cast throws.
            image = (SimpleDraweeView) itemView;
        }
    }
}
