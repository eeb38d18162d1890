/*
 * Shows a make-friend module as a single row: a classic header above a horizontal nested
 * RecyclerView of MakeFriendAdapter, with view type 218. The holder is an inner, non-static class,
 * so it reads this adapter's context and recycledViewPool directly and can only be made through an
 * instance of this adapter. The nested list is wired once in the holder constructor, and each bind
 * pushes the header config and the entity's items with module_pos.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.ClassicModuleTopView;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowMakeFriendEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;

//交友婚恋
public class InfoFlowMakeFriendAdapter extends QfModuleAdapter<InfoFlowMakeFriendEntity, InfoFlowMakeFriendAdapter.MakeFriendViewHolder> {

    private Context context;
    private InfoFlowMakeFriendEntity entity;
    /**
     * Set in the constructor, before any holder exists, because MakeFriendViewHolder reads it in
     * its own constructor.
     */
    private RecyclerView.RecycledViewPool recycledViewPool;
    public InfoFlowMakeFriendAdapter(Context context, InfoFlowMakeFriendEntity entity, RecyclerView.RecycledViewPool recycledViewPool) {
        this.context = context;
        this.entity = entity;
        this.recycledViewPool=recycledViewPool;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public InfoFlowMakeFriendEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @NonNull
    @Override
    public MakeFriendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The template layout must contain R.id.top as a ClassicModuleTopView and R.id.rv_normal
        // as a RecyclerView, because the holder casts both.
        return new MakeFriendViewHolder(LayoutInflater.from(context).inflate(R.layout.item_info_flow_new_module_template,parent,false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull MakeFriendViewHolder holder, int pos, int module_pos) {
        // The header config is built from the entity on each bind, so the header always follows
        // the current entity fields.
        holder.topView.setConfig(new ModuleTopViewConfig.ModuleTopViewConfigBuilder().setTitle(entity.getTitle()).setShowTitle(entity.getShow_title()).setDescStatus(entity.getDesc_status()).setDescContent(entity.getDesc_content()).setDescDirect(entity.getDirect()).build());
        // Only the data of the holder's existing MakeFriendAdapter is replaced; the layout manager
        // and the pool stay as set at creation.
        holder.makeFriendAdapter.setData(entity.getItems(), module_pos);

    }




    @Override
    public int getItemViewType(int pos) {
        return 218;
    }

    public class MakeFriendViewHolder extends BaseViewHolder {
        private RecyclerView recyclerView;
        private ClassicModuleTopView topView;
        private MakeFriendAdapter makeFriendAdapter;

        /**
         * Finds views through BaseViewHolder.getView and sets the shared pool, the horizontal
         * manager and the adapter once per holder.
         */
        public MakeFriendViewHolder(View view) {
            super(view);
            topView = (ClassicModuleTopView) getView(R.id.top);
            recyclerView = (RecyclerView) getView(R.id.rv_normal);
            recyclerView.setRecycledViewPool(recycledViewPool);
            LinearLayoutManager commonLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            recyclerView.setLayoutManager(commonLayoutManager);
            makeFriendAdapter = new MakeFriendAdapter(context);
            recyclerView.setAdapter(makeFriendAdapter);
        }
    }
}
