/*
 * Each item drives two things: its type picks how many of the three fixed image slots are shown,
 * and its hasClick flag picks the title colour. The click listener sets hasClick on the item
 * itself and redraws only that row before opening detailUrl. Because the flag lives on the item,
 * the grey title survives scrolling and rebinding.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.entity.baiduflow.BaiduInfoItem;

import java.util.List;

import lib.base.core.util.CommonUtils;

/**
 * News rows: title, source and reads, with no picture, one, two or three side by side (by the item's type); a
 * tap opens the news page and greys its title.
 */
public class BaiduInfoFlowAdapter extends BaseQuickAdapter<BaiduInfoItem, BaseViewHolder> {

    private static final int[] IMAGES = {R.id.sdv_image_1, R.id.sdv_image_2, R.id.sdv_image_3};

    public BaiduInfoFlowAdapter(Context context, List<BaiduInfoItem> data) {
        super(R.layout.item_baidu_info_flow, data);
        mContext = context;
        setOnItemClickListener((view, position) -> {
            BaiduInfoItem item = getData().get(position);
            item.hasClick = true;
            // position indexes getData(), but the list's rows start after any header views, so the
            // header count is added to reach the row's own position.
            notifyItemChanged(position + getHeaderLayoutCount());
            CommonUtils.openDirect(mContext, item.detailUrl, false);
        });
    }

    @Override
    public void convert(BaseViewHolder helper, BaiduInfoItem item) {
        helper.setText(R.id.tv_title, item.title);
        helper.setTextColor(R.id.tv_title, ContextCompat.getColor(mContext, item.hasClick ? R.color.color_999999 : R.color.color_333333));
        // A missing source becomes an empty string, so the format still gets a value for it.
        helper.setText(R.id.tv_source, mContext.getString(R.string.news_source, item.source == null ? "" : item.source, item.readCounts));
        int shown;
        switch (item.getItemType()) {
            case BaiduInfoItem.ONEIMAGE:
                shown = 1;
                break;
            case BaiduInfoItem.TWOIMAGE:
                shown = 2;
                break;
            case BaiduInfoItem.THREEIMAGE:
                shown = 3;
                break;
            default:
                shown = 0;
        }
        helper.getView(R.id.ll_images).setVisibility(shown == 0 ? View.GONE : View.VISIBLE);
        for (int i = 0; i < IMAGES.length; i++) {
            SimpleDraweeView image = helper.getView(IMAGES[i]);
            // A slot loads a picture only if it is shown and an address exists for it; with
            // THREEIMAGE and two addresses, slots 0 and 1 load and slot 2 stays visible but empty.
            boolean has = i < shown && i < item.images.size();
            image.setVisibility(i < shown ? View.VISIBLE : View.GONE);
            // Setting null on slots without an address clears any picture a recycled row may still
            // hold.
            image.setImageURI(has ? item.images.get(i) : null);
        }
    }
}
