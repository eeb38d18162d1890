/*
 * A single-row module for the module list: it takes one activity entry, lays it out with a linear
 * helper and binds its title, content and like count into item_dongtai. The like count and its
 * colour are read from the entry's info each time the row is bound.
 */
package com.pelmevex.app21751.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.my.DongtaiItemEntity;

import lib.base.core.util.CommonUtils;

/**
 * One entry of a user's activity: its title and text, and its likes (in the main colour once the
 * user liked it); a tap opens it.
 */
public class DongTaiItemAdapter extends QfModuleAdapter<DongtaiItemEntity, BaseView> {

    public Context context;
    public DongtaiItemEntity entity;
    public int pageStyle;

    public DongTaiItemAdapter(Context context, DongtaiItemEntity entity, int pageStyle) {
        this.context = context;
        this.entity = entity;
        this.pageStyle = pageStyle;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public DongtaiItemEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row: the entry given to the constructor.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed view type for that row, the same on every call.
        return 138;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_dongtai, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        final DongtaiItemEntity.InfoBean info = entity.getInfo();
        holder.setText(R.id.tv_title, info.getTitle());
        holder.setText(R.id.tv_desc, info.getContent());
        // A null like count shows as "0" inside the like_count string.
        holder.setText(R.id.tv_like_num, context.getString(R.string.like_count, info.getLike_num() == null ? "0" : info.getLike_num()));
        holder.<android.widget.TextView>getView(R.id.tv_like_num).setTextColor(ContextCompat.getColor(context,
                info.getIs_like() == 1 ? R.color.qf_skin_color_main : R.color.color_999999));
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target comes from the entry's direct field, read when the tap happens
                // through the captured info.
                CommonUtils.openDirect(context, info.getDirect(), 0);
            }
        });
    }
}
