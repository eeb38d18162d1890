/*
 * Shows the weather entity as a single-row module: binding writes the city to the title, the tips
 * text to the description and loads the icon URL into the picture view, and a tap on the whole row
 * opens the entity's direct link. The entity is fixed at construction and its fields are read at
 * each bind, so changes to them show on the next bind.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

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
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowWeatherEntity;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * The weather row: city, weather icon and its words; a tap opens the weather page.
 */
public class InfoFlowWeatherAdapter extends QfModuleAdapter<InfoFlowWeatherEntity, BaseView> {

    public Context context;
    public InfoFlowWeatherEntity entity;

    public InfoFlowWeatherAdapter(Context context, InfoFlowWeatherEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowWeatherEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 207;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_weather, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        holder.setText(R.id.tv_title, entity.getCity());
        holder.setText(R.id.tv_desc, entity.getTips());
        // The cast requires iv_image in item_info_flow_weather to be a SimpleDraweeView, or
        // binding throws ClassCastException.
        ImageLoader.loadImage((SimpleDraweeView) holder.getView(R.id.iv_image), entity.getIcon());
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes a fixed 0 as the second argument rather than a value taken from the
                // entity.
                CommonUtils.openDirect(context, entity.getDirect(), 0);
            }
        });
    }
}
