/*
 * Shows a list of plain strings, writing each one into the tv_content view of the layout given to
 * the constructor through the quick-adapter base.
 */
package com.pelmevex.app21751.classify.adapter;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import java.util.List;

public class SingleSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SingleSelectAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
    }
}
