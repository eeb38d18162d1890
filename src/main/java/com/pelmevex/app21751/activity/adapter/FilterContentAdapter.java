/*
 * Shows one row per filter category, each with its options in a nested four-column grid driven by
 * a new FilterSelectAdapter. On binding, every option is stamped with its category's sort and kind
 * ids, and the first option is selected if none is. Tapping an option makes it the only selected
 * one in that category, repaints it at once, posts a ForumSortHolder tagged "fliter_select" on the
 * application bus, and refreshes the grid.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.forum.model.ForumSortHolder;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.forum.SortData;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import java.util.List;

public class FilterContentAdapter extends RecyclerView.Adapter {

    public List<SortData> sortDataList;
    public Context context;

    public FilterContentAdapter(Context context, List<SortData> sortDataList) {
        this.context = context;
        this.sortDataList = sortDataList;
    }


    @Override
    public int getItemCount() {
        return sortDataList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ClassifyViewHolder classifyHolder = (ClassifyViewHolder) holder;
        // The option entities are the ones stored in sortDataList, so the selection flags set here
        // persist across rebinds.
        final List<SortData.DataEntity> selectList = sortDataList.get(position).getSelect();
        SortData sortData = sortDataList.get(position);
        int sortId = sortData.getSortid();
        int kindId = sortData.getKindid();
        boolean isSelectAll = false;
        // Copies the category's ids onto each option, so an option posted on the bus carries its
        // category with it. isSelectAll becomes true if any single option is selected.
        for (int i = 0; i < selectList.size(); i++) {
            SortData.DataEntity dataEntity = selectList.get(i);
            dataEntity.setSortid(sortId);
            dataEntity.setKindid(kindId);
            if (selectList.get(i).isSelect()) {
                isSelectAll = true;
            }
        }
        // Requires at least one option per category. With none selected, the first option becomes
        // the default, so each category shows one choice.
        if (!isSelectAll) {
            selectList.get(0).setSelect(true);
        }
        // A new inner adapter and layout manager are created on every bind, so a recycled row
        // never keeps the previous category's options.
        final FilterSelectAdapter selectAdapter = new FilterSelectAdapter(context, selectList);
        GridLayoutManager layoutManager = new GridLayoutManager(context, 4);
        classifyHolder.getSelectRecycler().setLayoutManager(layoutManager);
        classifyHolder.getSelectRecycler().setAdapter(selectAdapter);
        // With no item animator, the full refresh after a tap redraws the grid without change
        // animations.
        classifyHolder.getSelectRecycler().setItemAnimator(null);
        selectAdapter.setListener(new FilterSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                TextView textView = (TextView) view;
                // For entries A, B, C with A selected, tapping C sets A and B to false and C to
                // true, posts C, and then refreshes.
                for (int i = 0; i < selectList.size(); i++) {
                    SortData.DataEntity dataEntity = selectList.get(i);
                    if (i == pos) {
                        // Tapping the option that is already selected returns before posting or
                        // refreshing, so repeated taps send no events.
                        if (dataEntity.isSelect()) {
                            return;
                        }
                        // Paints the tapped view straight away with the selected skin colour and
                        // background. The refresh below then repaints the rest of the grid from
                        // the flags.
                        textView.setTextColor(ConfigHelper.getColorMainInt(context));
                        textView.setBackground(ResourcesHelper.getSkinDrawableByAppResId(context, R.drawable.single_select_selected));
                        dataEntity.setSelect(true);
                        // 分类内，单选逻辑
                        ForumSortHolder holder = new ForumSortHolder();
                        // The "fliter_select" sort id marks this post on the bus as a category
                        // option choice, and the holder carries the chosen option.
                        holder.setSortId("fliter_select");
                        holder.setSortData(dataEntity);
                        MyApplication.getBus().post(holder);
                    }else {
                        dataEntity.setSelect(false);
                    }
                }
                selectAdapter.notifyDataSetChanged();
            }
        });
        classifyHolder.getClassifyNameView().setText(sortDataList.get(position).getName());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemClassify = LayoutInflater.from(context).inflate(R.layout.item_filter_content, parent, false);
        return new ClassifyViewHolder(itemClassify);
    }

    public class ClassifyViewHolder extends RecyclerView.ViewHolder {

        public TextView classifyNameView;
        public RecyclerView selectRecycler;

        public ClassifyViewHolder(View itemView) {
            super(itemView);
            classifyNameView = (TextView) itemView.findViewById(R.id.tv_classify_name);
            selectRecycler = (RecyclerView) itemView.findViewById(R.id.rv_select);
        }

        public RecyclerView getSelectRecycler() {
            return selectRecycler;
        }

        public TextView getClassifyNameView() {
            return classifyNameView;
        }
    }
}
