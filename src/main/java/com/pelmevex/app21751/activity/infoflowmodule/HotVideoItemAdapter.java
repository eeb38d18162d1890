/*
 * Binds each hot-video item into one tile of a horizontal list, showing its like count, its text
 * and, when a cover is set, the cover image. The tile at the last position of the data list is
 * drawn as a "more" tile: the rl_more area and the v_zhe_zhao overlay show, and the like count and
 * text hide. Each bound tile gets a HotVideoItemClickListener holding this adapter and the item.
 * That listener reads the item list, the context, the index and the parent adapter through the
 * package-visible members here.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import lib.base.core.util.StringUtils;
import image.ImageLoader;

import java.util.List;

public class HotVideoItemAdapter extends BaseQuickAdapter<InfoFlowHotVideoEntity.ItemsBean,BaseViewHolder> {


    /**
     * Module position given by InfoFlowHotVideoAdapter at bind time; it is only passed on as the
     * position argument of click reporting.
     */
    final int  index;
    /**
     * Parent module adapter; the click listener reads its entity's direct when the last tile is
     * tapped.
     */
    final InfoFlowHotVideoAdapter hotVideoAdapter;

    public HotVideoItemAdapter(InfoFlowHotVideoAdapter hotVideoAdapter,int layoutId, @Nullable List<InfoFlowHotVideoEntity.ItemsBean> data,int index) {
        super(layoutId, data);
        this.hotVideoAdapter = hotVideoAdapter;
        this.index =index;
    }

    // Item list and context for the click listener
    List<InfoFlowHotVideoEntity.ItemsBean> getItems() {
        return mData;
    }

    Context getAdapterContext() {
        return mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InfoFlowHotVideoEntity.ItemsBean item) {
        // Concatenating with "" turns like_num into the String that setText needs.
        helper.setText(R.id.rv_dian_zan,item.like_num+"");
        helper.setText(R.id.content,item.content);
        // An empty cover uses GONE so the image takes no space; the else branch sets VISIBLE again
        // because a recycled tile may have been hidden by an earlier bind.
        if (StringUtils.isEmpty(item.cover)) {
            helper.getView(R.id.simpleDraweeView).setVisibility(View.GONE);
        }else{
            helper.getView(R.id.simpleDraweeView).setVisibility(View.VISIBLE);
            ImageLoader.loadImage((SimpleDraweeView)helper.getView(R.id.simpleDraweeView),item.cover+"");
        }

        helper.getConvertView().setOnClickListener(new HotVideoItemClickListener(this,item));
        // indexOf returns the first equal element, so the "more" layout is used only when no
        // earlier item equals the last one. With five items, the tile at index 4 gets it.
        if (mData.indexOf(item) == mData.size() - 1) {
            helper.setVisible(R.id.rl_more, true);
            helper.setVisible(R.id.rv_dian_zan,false);
            helper.setVisible(R.id.content,false);
            helper.getView(R.id.v_zhe_zhao).setVisibility(View.VISIBLE);

        } else {
            // Both branches set all four views, because a recycled holder keeps whatever state the
            // previous bind left.
            helper.setVisible(R.id.rl_more, false);
            helper.setVisible(R.id.rv_dian_zan,true);
            helper.setVisible(R.id.content,true);
            helper.getView(R.id.v_zhe_zhao).setVisibility(View.GONE);
        }

    }
}
