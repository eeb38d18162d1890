/*
 * Feeds a BaseQuickAdapter with make-friend items: each row reuses the card item layout, showing
 * username as title, desc as summary and the avatar as picture, and the whole row opens the item's
 * direct link with its need_login flag. setData swaps the backing list wholesale and redraws
 * everything, so callers pass the complete new list each time.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowMakeFriendEntity;

import java.util.List;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * One person to meet: avatar, name and introduction; a tap opens their page.
 */
public class MakeFriendAdapter extends BaseQuickAdapter<InfoFlowMakeFriendEntity.ItemsBean, BaseViewHolder> {

    public MakeFriendAdapter(Context context) {
        super(R.layout.item_info_flow_card_item);
        // mContext is set by hand because the layout-only super constructor is given no Context,
        // and the click handler needs one.
        this.mContext = context;
    }

    public void setData(List<InfoFlowMakeFriendEntity.ItemsBean> items, int modulePosition) {
        // The list reference is stored as given, not copied, so later changes the caller makes to
        // it show after the next redraw.
        this.mData = items;
        notifyDataSetChanged();
    }

    /** The rows' type in the pool the module shares with its kind. */
    @Override
    public int getItemViewType(int position) {
        return 1033;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final InfoFlowMakeFriendEntity.ItemsBean item) {
        helper.setText(R.id.tv_title, item.username);
        helper.setText(R.id.tv_desc, item.desc);
        ImageLoader.loadImage((SimpleDraweeView) helper.getView(R.id.iv_image), item.avatar);
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(mContext, item.direct, item.need_login);
            }
        });
    }
}
