/*
 * Shows a category's filter options as text chips, styled by each option's select flag. The chips
 * do not change selection themselves. A tap passes the tapped view and the row position to the
 * OnItemClickListener, which FilterContentAdapter uses for its single-select logic before it
 * refreshes this adapter.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterSelectAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Shared with the caller, so flags the caller changes take effect on the next
     * notifyDataSetChanged.
     */
    public List<SortData.DataEntity> entities;
    public OnItemClickListener listener;

    public FilterSelectAdapter(Context context, List<SortData.DataEntity> entities) {
        this.context = context;
        this.entities = entities;
    }

    public OnItemClickListener getListener() {
        return listener;
    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_filter_select, parent, false);
        return new SelectViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SelectViewHolder selectHolder = (SelectViewHolder) holder;
        SortData.DataEntity dataEntity = entities.get(position);
        // Both branches set colour and background, because a recycled chip keeps the styling from
        // its last bind.
        if (dataEntity.isSelect()) {
            selectHolder.getThemeView().setTextColor(ConfigHelper.getColorMainInt(context));
            selectHolder.getThemeView().setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
        }else {
            // Unselected chips use fixed app resources, while selected ones take the main colour
            // and drawable from the skin helpers.
            selectHolder.getThemeView().setTextColor(context.getResources().getColor(R.color.label_unselected));
            selectHolder.getThemeView().setBackgroundResource(R.drawable.single_select_unselected);
        }
        selectHolder.getThemeView().setText(dataEntity.getContent());

        selectHolder.getThemeView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position captured at bind time. The listener must be set before the
                // first tap.
                listener.onItemClick(v, position);
            }
        });
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public class SelectViewHolder extends RecyclerView.ViewHolder {

        public TextView themeView;

        public SelectViewHolder(View itemView) {
            super(itemView);
            themeView = itemView.findViewById(R.id.ltv_theme);
        }

        public TextView getThemeView() {
            return themeView;
        }
    }
}
