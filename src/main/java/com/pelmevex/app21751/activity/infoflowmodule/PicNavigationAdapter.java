/*
 * Feeds a BaseQuickAdapter with a picture navigation entity's items: each cell in the icon item
 * layout shows its title and icon, and tapping it opens the item's direct link with its need_login
 * flag. The constructor starts from entity.getItems(), so the entity must be non-null, and setData
 * later replaces both the list and the stored entity before redrawing.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPicNavigationEntity;

import java.util.List;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * One cell of a picture navigation grid: icon and name; a tap opens its link.
 */
public class PicNavigationAdapter extends BaseQuickAdapter<InfoFlowPicNavigationEntity.ItemsBean, BaseViewHolder> {

    public InfoFlowPicNavigationEntity entity;

    public PicNavigationAdapter(Context context, InfoFlowPicNavigationEntity entity) {
        // Passing the items to super gives the adapter its first list without any setData call.
        super(R.layout.item_info_flow_icon_item, entity.getItems());
        this.mContext = context;
        this.entity = entity;
    }

    public void setData(List<InfoFlowPicNavigationEntity.ItemsBean> items, InfoFlowPicNavigationEntity entity, int modulePosition) {
        this.mData = items;
        // The entity is replaced together with the items so both come from the same update.
        this.entity = entity;
        notifyDataSetChanged();
    }

    /** The rows' type in the pool the module shares with its kind. */
    @Override
    public int getItemViewType(int position) {
        return 1031;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final InfoFlowPicNavigationEntity.ItemsBean item) {
        helper.setText(R.id.tv_title, item.title);
        ImageLoader.loadImage((SimpleDraweeView) helper.getView(R.id.iv_image), item.icon);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(mContext, item.direct, item.need_login);
            }
        });
    }
}
