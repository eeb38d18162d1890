/*
 * Base for info-flow modules that show a header above a nested RecyclerView of items. Subclasses
 * supply the item layout id, the layout manager, the item decoration and a bindItem callback.
 * onBindViewHolderWithOffset fills the header from data, then sets up the inner list with a new
 * layout manager, a decoration and a BaseQuickAdapter whose convert forwards each item to
 * bindItem. The whole module occupies one row of the outer list.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;

import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.DefaultLayoutHelper;

import java.util.List;

public abstract class InfoFlowCommonAdapter<T> extends QfModuleAdapter<ModuleItemBaseData<T>, BaseView> {


    public Context context;

    /**
     * Taken from data.items once, in the constructor; if data.items is later replaced by a new
     * list, this field still refers to the old one.
     */
    public List<T> items;

    public ModuleItemBaseData<T> data;

    /**
     * Called for each inner item; position is that item's index in items.
     */
    public abstract void bindItem(BaseView baseView, T t, int position);

    public abstract RecyclerView.ItemDecoration createItemDecoration();

    public abstract RecyclerView.LayoutManager createLayoutManager();

    public abstract int getLayoutId();

    /**
     * data must be non-null, since its items field is read here at once.
     */
    public InfoFlowCommonAdapter(Context context, ModuleItemBaseData data) {
        this.context = context;
        this.data = data;
        this.items = this.data.items;
    }

    @Override
    public int getItemCount() {
        return 1;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new DefaultLayoutHelper();
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_info_flow_custom, parent, false);
        BaseView viewHolder = new BaseView(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        ClassicModuleTopView topView = holder.getView(R.id.top);
        ModuleTopViewConfig.ModuleTopViewConfigBuilder builder = new ModuleTopViewConfig.ModuleTopViewConfigBuilder();
        builder.setTitle(data.title);
        builder.setShowTitle(data.show_title);
        builder.setDescStatus(data.desc_status);
        builder.setDescContent(data.desc_content);
        builder.setDescDirect(data.desc_direct);
        topView.setConfig(builder.build());

        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // createLayoutManager is called on every bind, so it should return a new instance each
        // time; RecyclerView rejects a layout manager that is already attached to another
        // RecyclerView.
        recyclerView.setLayoutManager(createLayoutManager());
        for (int i = 0; i < recyclerView.getItemDecorationCount(); i++) {
            recyclerView.removeItemDecorationAt(i);
        }
        recyclerView.addItemDecoration(createItemDecoration());

        // A new inner adapter over the same items list is created on each bind, so the inner list
        // shows whatever items holds at that moment.
        recyclerView.setAdapter(new BaseQuickAdapter<T, BaseView>(getLayoutId(), items) {
            @Override
            public void convert(@NonNull BaseView helper, T item) {
                // The position comes from indexOf, so two equal items both receive the index of
                // the first one, and each lookup scans the list.
                int position = mData.indexOf(item);
                bindItem(helper, item, position);
            }
        });
    }

    @Override
    public ModuleItemBaseData<T> getEntity() {
        return this.data;
    }

}
