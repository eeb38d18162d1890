/*
 * Binds each text-grid cell. It cuts the title and description to fit the column count of the
 * owning InfoFlowTextGridAdapter, writes them into the cell and gives the cell a click listener
 * that holds this adapter and the item. The adapter keeps the module's feed offset so the listener
 * can report it.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;

import androidx.annotation.NonNull;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;

import java.util.List;

public class InfoFlowTextGridItemAdapter extends BaseQuickAdapter<InfoFlowTextGridEntity.ItemsBean, BaseViewHolder> {

    public final InfoFlowTextGridAdapter adapter;
    public final int position;

    public InfoFlowTextGridItemAdapter(InfoFlowTextGridAdapter adapter, int layoutId, List<InfoFlowTextGridEntity.ItemsBean> list, int pos) {
        super(layoutId, list);
        this.adapter = adapter;
        this.position = pos;
    }

    /**
     * Static accessor for the inherited mContext; the click listener uses it to open the cell's
     * target.
     */
    public static Context getContext(InfoFlowTextGridItemAdapter itemAdapter) {
        return itemAdapter.mContext;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, InfoFlowTextGridEntity.ItemsBean item) {
        // Concatenating with "" turns a null title or description into the text "null" instead of
        // failing.
        String title = "" + item.title;
        String desc = "" + item.desc;
        // Four columns cap each text at 5 characters and three columns cap it at 6. For example,
        // "ABCDEFGH" becomes "ABCDE" at four columns and "ABCDEF" at three. Any other column count
        // leaves the text whole.
        if (adapter.getEntity().item_per_row == 4) {
            if (title.length() > 5) {
                title = title.substring(0, 5);
            }
            if (desc.length() > 5) {
                desc = desc.substring(0, 5);
            }
        }
        if (adapter.getEntity().item_per_row == 3) {
            if (title.length() > 6) {
                title = title.substring(0, 6);
            }
            if (desc.length() > 6) {
                desc = desc.substring(0, 6);
            }
        }
        helper.setText(R.id.tv_title, "" + title);
        helper.setText(R.id.desc, "" + desc);
        helper.itemView.setOnClickListener(new InfoFlowTextGridItemClickListener(this, item));
    }
}
