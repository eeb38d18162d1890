/*
 * A single-row module that shows one NoDataEntity: its type picks the image through
 * NoDataEntity.getImg and its text fills the title, both set on every bind.
 */
package com.pelmevex.app21751.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.my.NoDataEntity;

/**
 * Says why there is nothing to show: the picture of its kind and its text.
 */
public class NoDataAdapter extends QfModuleAdapter<NoDataEntity, BaseView> {

    public Context context;
    public NoDataEntity entity;

    /**
     * The entity is kept by reference, and getEntity returns this same object.
     */
    public NoDataAdapter(Context context, NoDataEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public NoDataEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever the entity holds.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // One fixed view type for that row.
        return 140;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_no_data, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        // The image is looked up from the entity's type on each bind, so changing the type and
        // rebinding swaps the picture.
        holder.<ImageView>getView(R.id.iv_image).setImageResource(NoDataEntity.getImg(entity.getType()));
        holder.setText(R.id.tv_title, entity.getText());
    }
}
