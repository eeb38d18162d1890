/*
 * Binds recommended topics into item_info_flow_card_item rows. setData swaps in the list and the
 * showLayer flag together, then redraws every row. convert fills one row from one item and gives
 * it a click that opens the topic. The flag is read at bind time, so a new value shows on every
 * row through the redraw in setData.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTopicRecommendEntity;

import java.util.List;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;

/**
 * One recommended topic: picture and name, with its introduction unless the layer is hidden; a tap
 * opens the topic.
 */
public class TopicRecommendAdapter extends BaseQuickAdapter<InfoFlowTopicRecommendEntity.ItemsBean, BaseViewHolder> {

    /**
     * Read on each bind to show or hide the description. It is public, so it can be set from
     * outside, but then only rows bound afterwards follow it.
     */
    public boolean showLayer;

    public TopicRecommendAdapter(Context context) {
        super(R.layout.item_info_flow_card_item);
        this.mContext = context;
    }

    public void setData(List<InfoFlowTopicRecommendEntity.ItemsBean> items, boolean showLayer, int modulePosition) {
        // The list is kept by reference, not copied, so the caller's later changes to it appear on
        // the next bind.
        this.mData = items;
        this.showLayer = showLayer;
        notifyDataSetChanged();
    }

    /** The rows' type in the pool the module shares with its kind. */
    @Override
    public int getItemViewType(int position) {
        return 1004;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, final InfoFlowTopicRecommendEntity.ItemsBean item) {
        helper.setText(R.id.tv_title, item.name);
        helper.setText(R.id.tv_desc, item.desc);
        // GONE rather than INVISIBLE, so a hidden description takes no space in the card.
        helper.getView(R.id.tv_desc).setVisibility(showLayer ? View.VISIBLE : View.GONE);
        ImageLoader.loadImage((SimpleDraweeView) helper.getView(R.id.iv_image), item.icon);
        // Each bind sets a new listener that replaces the one from the row's earlier item, so a
        // recycled row opens its current topic.
        helper.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.openDirect(mContext, item.direct, 0);
            }
        });
    }
}
