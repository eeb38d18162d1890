/*
 * Binds hot moments into item_info_flow_card_item rows, the same layout TopicRecommendAdapter
 * uses. setData replaces the list and redraws every row. convert puts the item's content into the
 * title view and its image into the picture.
 */
package com.pelmevex.app21751.activity.infoflowmodule.adapter;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiHotEntity;

import java.util.List;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * One hot moment: picture and text; a tap opens it.
 */
public class PaiHotAdapter extends BaseQuickAdapter<InfoFlowPaiHotEntity.ItemsBean, BaseViewHolder> {

    public PaiHotAdapter(Context context) {
        super(R.layout.item_info_flow_card_item);
        this.mContext = context;
    }

    public void setData(List<InfoFlowPaiHotEntity.ItemsBean> items, int modulePosition) {
        // Stored by reference. If the caller changes this list later, it has to call setData again
        // for the rows to be redrawn.
        this.mData = items;
        notifyDataSetChanged();
    }

    /** The rows' type in the pool the module shares with its kind. */
    @Override
    public int getItemViewType(int position) {
        return 1011;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final InfoFlowPaiHotEntity.ItemsBean item) {
        // The moment's text goes into tv_title. This adapter never sets tv_desc, so that view
        // keeps what the layout gives it.
        helper.setText(R.id.tv_title, item.content);
        ImageLoader.loadImage((SimpleDraweeView) helper.getView(R.id.iv_image), item.image);
        // Replaced on each bind, so a recycled row opens its current moment; the login flag passed
        // is 0.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(mContext, item.direct, 0);
            }
        });
    }
}
