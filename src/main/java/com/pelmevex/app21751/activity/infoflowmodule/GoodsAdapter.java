/*
 * Binds product items into the card row layout: the price goes where a card's summary goes, beside
 * the name and the picture. A tap opens the product's link and may require login. The rows use a
 * fixed view type so that lists sharing a view pool reuse one another's row views.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowGoodsEntity;

import java.util.List;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * One recommended product: picture, name and price; a tap opens it.
 */
public class GoodsAdapter extends BaseQuickAdapter<InfoFlowGoodsEntity.ItemsBean, BaseViewHolder> {

    public GoodsAdapter(Context context) {
        // Uses the same row layout as the card list, so both bind the same view ids.
        super(R.layout.item_info_flow_card_item);
        // The superclass gets only the layout, so the context needed by the click handler is set
        // here.
        this.mContext = context;
    }

    public void setData(List<InfoFlowGoodsEntity.ItemsBean> items, int modulePosition) {
        // Keeps the caller's list itself, not a copy, so later changes to it show on the next
        // redraw.
        this.mData = items;
        notifyDataSetChanged();
    }

    /** The rows' type in the pool the module shares with its kind. */
    @Override
    public int getItemViewType(int position) {
        return 1006;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final InfoFlowGoodsEntity.ItemsBean item) {
        helper.setText(R.id.tv_title, item.title);
        // The price text fills the summary view of the shared layout.
        helper.setText(R.id.tv_desc, item.price);
        ImageLoader.loadImage((SimpleDraweeView) helper.getView(R.id.iv_image), item.image);
        // Reset on every bind, so a reused row never opens the item it showed before.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the link and the login flag of this product.
                CommonUtils.openDirect(mContext, item.direct, item.need_login);
            }
        });
    }
}
