/*
 * Puts one QfAdEntity ad into the feed as a single-row module. Binding fills the banner layout's
 * title from the ad's name and its text from desc, loads the first attachment's URL as the picture
 * and makes the whole row open the ad's direct link. The constructor also keeps a screen count,
 * the DelegateAdapter and the list of module adapters as public fields.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.QfAdEntity;

import java.util.List;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * A screen-wide ad in the feed: its picture, name and text under an ad tag; a tap opens it.
 */
public class InfoFlowScreenAdapter extends QfModuleAdapter<QfAdEntity, BaseView> {

    public Context context;
    public QfAdEntity entity;
    public int screenCount;
    public DelegateAdapter delegateAdapter;
    public List<QfModuleAdapter> moduleAdapters;

    public InfoFlowScreenAdapter(Context context, QfAdEntity entity, int screenCount, DelegateAdapter delegateAdapter, List<QfModuleAdapter> moduleAdapters) {
        this.context = context;
        this.entity = entity;
        this.screenCount = screenCount;
        this.delegateAdapter = delegateAdapter;
        this.moduleAdapters = moduleAdapters;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public QfAdEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 503;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the banner layout, whose views the bind step looks up by tv_title, tv_desc and
        // iv_image.
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_banner, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.tv_title, entity.getName());
        holder.setText(R.id.tv_desc, entity.desc);
        // Guards against a null or empty attachment list; with no attachment nothing is loaded and
        // the picture view is left as it was.
        if (entity.getAttach() != null && !entity.getAttach().isEmpty()) {
            // Only the first attachment's URL is used, and the cast requires iv_image in the
            // banner layout to be a SimpleDraweeView.
            ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_image), entity.getAttach().get(0).getUrl());
        }
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a fixed 0 as the last argument, where the post rows pass the item's
                // need_login flag and id.
                CommonUtils.openDirect(context, entity.direct, 0);
            }
        });
    }
}
