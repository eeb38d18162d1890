/*
 * A vlayout sub-adapter that draws a single classified post as one row with its title and cover
 * picture, laid out by a LinearLayoutHelper inside a DelegateAdapter. The post is fixed at
 * construction, so every bind shows the same entity. A tap hands the post's direct value to
 * CommonUtils.openDirect.
 */
package com.pelmevex.app21751.classify.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.classify.entity.ClassifyItemEntity;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * A classified post with one picture; a tap opens it.
 */
public class HomeOneImageAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseView> {

    public Context context;
    public ClassifyItemEntity entity;
    public int position;
    public int type;

    public HomeOneImageAdapter(Context context, ClassifyItemEntity entity, int position, int type) {
        this.context = context;
        this.entity = entity;
        this.position = position;
        this.type = type;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ClassifyItemEntity getEntity() {
        return entity;
    }

    /**
     * Always one row, so the position passed to binding is not used to pick data.
     */
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 316;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because the RecyclerView adds the view itself.
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_one_image, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.tv_title, entity.getTitle());
        ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_image), entity.getCover());
        // Set on every bind, replacing any listener left on a recycled view by an earlier post.
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(context, entity.getDirect(), false);
            }
        });
    }
}
