package com.pelmevex.app21751.classify.adapter;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.classify.entity.SearchCategoriesEntity;

import java.util.List;

/**
 * Categories found by a keyword: each row shows the category and how many of its posts match.
 */
public class SearchClassifyAdapter extends BaseQuickAdapter<SearchCategoriesEntity, BaseViewHolder> {

    public SearchClassifyAdapter(int layoutResId, List<SearchCategoriesEntity> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchCategoriesEntity item) {
        helper.setText(R.id.tv_name, item.getName());
        helper.setText(R.id.tv_num, mContext.getString(R.string.classify_item_total, item.getTotal()));
    }
}
