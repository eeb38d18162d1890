/*
 * Shows a list of strings, one per row, each as the title text of the item_renzheng_detail layout;
 * the constructor hands the list to the base adapter, and convert fills each row from its string.
 */
package com.pelmevex.app21751.fragment.adapter;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import java.util.List;

/**
 * The certified facts of a company, one to a row.
 */
public class RenZhengDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RenZhengDetailAdapter(Context context, List<String> facts) {
        super(R.layout.item_renzheng_detail, facts);
        // The base constructor is given only the layout and the list, so the context is set here.
        this.mContext = context;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String fact) {
        helper.setText(R.id.tv_title, fact);
    }
}
