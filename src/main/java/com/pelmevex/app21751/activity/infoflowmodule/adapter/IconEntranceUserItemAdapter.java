/*
 * Binds one page's slice of icon entrances into item_info_flow_icon_item rows.
 * InfoFlowIconEntranceViewHolder makes one instance per pager page, giving it a sublist and the
 * round flag. Each row gets the item's title and icon, and a click that opens the item's direct
 * with the item's own need_login.
 */
package com.pelmevex.app21751.activity.infoflowmodule.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowIconEntranceEntity;

import java.util.List;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * One page of icon entrances: icon (round when asked) and name; a tap opens the entrance.
 */
public class IconEntranceUserItemAdapter extends BaseQuickAdapter<InfoFlowIconEntranceEntity.Item, BaseViewHolder> {

    /**
     * Set once from the constructor and read on every bind. The icon-entrance holder passes true
     * when the entity's icon_style is 1.
     */
    public boolean roundIcon;

    public IconEntranceUserItemAdapter(Context context, List<InfoFlowIconEntranceEntity.Item> items, boolean roundIcon) {
        super(R.layout.item_info_flow_icon_item, items);
        this.mContext = context;
        this.roundIcon = roundIcon;
    }

    /** The rows' type in the pool the module shares with its kind. */
    @Override
    public int getItemViewType(int position) {
        return 1000;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final InfoFlowIconEntranceEntity.Item item) {
        helper.setText(R.id.tv_title, item.title);
        SimpleDraweeView icon = helper.getView(R.id.iv_image);
        // Rounding is set on every bind, including null for square icons, because a recycled view
        // may still carry a circle from an earlier bind. Rows in a shared pool can come from
        // another page's adapter.
        icon.getHierarchy().setRoundingParams(roundIcon ? RoundingParams.asCircle() : null);
        ImageLoader.loadImage(icon, item.icon);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the item's own need_login, where the topic and hot-moment adapters pass
                // 0.
                CommonUtils.openDirect(mContext, item.direct, item.need_login);
            }
        });
    }
}
