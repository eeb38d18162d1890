/*
 * Shows theme types as a selectable list and broadcasts the chosen one. setTypes copies the given
 * types into the adapter's own list and refreshes it. A tap clears every type's select flag, sets
 * the tapped type's flag, rebinds all rows, and posts a ForumItemInfo named "THEME_CHANGE" with
 * the type id on the application bus. Each row's styling comes from its type's select flag alone.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.wedgit.TextSpaceView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.TypesBean;

import app.forum.model.ForumItemInfo;

import java.util.ArrayList;
import java.util.List;

public class FilterThemeAdapter extends RecyclerView.Adapter {

    public Context context;
    public List<TypesBean> types;

    public FilterThemeAdapter(Context context) {
        this.context = context;
        // Owned by the adapter, which starts empty until setTypes fills it.
        types = new ArrayList<>();
    }

    /**
     * Clears and copies, so the caller's list is not tied to the adapter afterwards.
     */
    public void setTypes(List<TypesBean> types) {
        this.types.clear();
        this.types.addAll(types);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return types.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ThemeViewHolder viewHolder = (ThemeViewHolder) holder;
        final TypesBean typesBean = types.get(position);
        viewHolder.getSpaceView().setText(typesBean.getTypename());
        viewHolder.getSpaceView().setSpacing(4f);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks only this type as selected, clearing the others, and refreshes the list.
                for (TypesBean bean : types) {
                    bean.setSelect(false);
                }
                typesBean.setSelect(true);
                notifyDataSetChanged();
                // The item name "THEME_CHANGE" labels the bus event, and the item id carries the
                // chosen type's id. The post is sent after the flags are updated.
                ForumItemInfo info = new ForumItemInfo();
                info.setItemId(typesBean.getTypeid());
                info.setItemName("THEME_CHANGE");
                MyApplication.getBus().post(info);
            }
        });
        // Both branches set text colour and background, so a recycled row drops the highlight of
        // the type it showed before.
        if (typesBean.isSelect()) {
            viewHolder.getSpaceView().setTextColor(ConfigHelper.getColorMainInt(context));
            viewHolder.itemView.setBackgroundResource(R.drawable.bg_radius_border);
        }else {
            viewHolder.getSpaceView().setTextColor(context.getResources().getColor(R.color.white_ffffff));
            // Resource 0 removes the row background instead of loading a drawable.
            viewHolder.itemView.setBackgroundResource(0);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ThemeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_filter_theme, parent, false));
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {

        public TextSpaceView spaceView;

        public ThemeViewHolder(View itemView) {
            super(itemView);
            spaceView = itemView.findViewById(R.id.tv_name);
        }

        public TextSpaceView getSpaceView() {
            return spaceView;
        }
    }
}
