package com.pelmevex.app21751.classify.adapter;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.classify.entity.CategoryDetailEntity;

import lib.base.core.util.StringUtils;

import java.util.List;

public class SelectClassifyAdapter extends BaseQuickAdapter<CategoryDetailEntity, BaseViewHolder> {
    public SelectClassifyAdapter(int layoutResId, List<CategoryDetailEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryDetailEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        // The logo loads only when non-empty; otherwise the image is cleared so a recycled
        // holder does not keep its previous image.
        if (!StringUtils.isEmpty(item.getLogo())) {
            helper.setImageUrl(R.id.sdv_image, item.getLogo());
        } else {
            helper.setImageUrl(R.id.sdv_image, null);
        }
    }
}
