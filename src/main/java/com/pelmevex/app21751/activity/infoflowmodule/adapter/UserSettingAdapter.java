/*
 * Binds settings entries into item_user_setting rows. setData replaces the whole list and redraws.
 * convert fills the title, note and icon, and sets a click that opens the entry's direct with its
 * need_login value.
 */
package com.pelmevex.app21751.activity.infoflowmodule.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowUserSettingEntity;

import java.util.List;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * One row of the "Me" settings list: icon, name and its note; a tap opens it.
 */
public class UserSettingAdapter extends BaseQuickAdapter<InfoFlowUserSettingEntity.ItemsBean, BaseViewHolder> {

    public UserSettingAdapter(Context context) {
        super(R.layout.item_user_setting);
        this.mContext = context;
    }

    public void setData(List<InfoFlowUserSettingEntity.ItemsBean> items) {
        // The list is kept by reference. The full redraw that follows shows a list of any size at
        // once, an empty one included.
        this.mData = items;
        notifyDataSetChanged();
    }

    /** The rows' type in the pool the module shares with its kind. */
    @Override
    public int getItemViewType(int position) {
        return 2081;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final InfoFlowUserSettingEntity.ItemsBean item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setText(R.id.tv_desc, item.desc);
        ImageLoader.loadImage((SimpleDraweeView) helper.getView(R.id.iv_image), item.icon);
        // Each bind sets a new listener, so a recycled row does not keep the click of its earlier
        // entry.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(mContext, item.direct, item.need_login);
            }
        });
    }
}
