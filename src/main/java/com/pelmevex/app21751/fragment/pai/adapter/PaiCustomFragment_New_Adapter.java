/*
 * Shows the newest moments, fetched by the adapter itself: the constructor calls load, which asks
 * for page 1 and hands the response to the callback built by callback(). A successful response
 * replaces the whole list. A subclass changes the source by overriding load and reusing
 * callback(); because load runs from this constructor, such an override runs before the subclass's
 * own field initializers and constructor body.
 */
package com.pelmevex.app21751.fragment.pai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.pai.Pai_Tag_HotFragmentEntity;

import java.util.ArrayList;
import java.util.List;

import core.app.base.api.PaiApi;
import lib.base.core.callback.JsonCallback;

/**
 * The newest moments, loaded when the adapter is made: author, text and likes.
 */
public class PaiCustomFragment_New_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected final Context context;
    protected final List<Pai_Tag_HotFragmentEntity.DataEntity> items = new ArrayList<>();
    protected final PaiApi<Pai_Tag_HotFragmentEntity> api = new PaiApi<>();

    public PaiCustomFragment_New_Adapter(Context context) {
        this.context = context;
        // The request starts as soon as the adapter is constructed, before it is attached to any
        // RecyclerView.
        load();
    }

    protected void load() {
        // Only page 1 is ever requested, so the list never grows past one page.
        api.getNewMoments(1, callback());
    }

    protected JsonCallback<Pai_Tag_HotFragmentEntity> callback() {
        return new JsonCallback<Pai_Tag_HotFragmentEntity>() {
            @Override
            public void onSuccess(Pai_Tag_HotFragmentEntity response) {
                // Only a ret of 0 with data replaces the list; any other response, or a failed
                // request (only onSuccess is overridden), leaves the current rows as they are.
                if (response.getRet() == 0 && response.getData() != null) {
                    items.clear();
                    items.addAll(response.getData());
                    notifyDataSetChanged();
                }
            }
        };
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_moment, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Pai_Tag_HotFragmentEntity.DataEntity item = items.get(position);
        View row = holder.itemView;
        ((SimpleDraweeView) row.findViewById(R.id.sdv_avatar)).setImageURI(item.getAvatar());
        ((TextView) row.findViewById(R.id.tv_name)).setText(item.getUsername());
        ((TextView) row.findViewById(R.id.tv_content)).setText(item.getContent());
        ((TextView) row.findViewById(R.id.tv_like_num)).setText(String.valueOf(item.getLike_num()));
    }
}
