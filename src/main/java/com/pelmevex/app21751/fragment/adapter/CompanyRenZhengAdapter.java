/*
 * Shows one card in a module feed: a name line above an inner list built from the entity's list.
 * The adapter reports exactly one item of view type 139, laid out by a linear layout helper. Each
 * bind creates a new RenZhengDetailAdapter and LinearLayoutManager for the inner recycler, so
 * rebinding replaces the earlier inner adapter. The ViewHolder gets its views through ButterKnife.
 */
package com.pelmevex.app21751.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.my.RenZhengItemEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 企业认证
 */
public class CompanyRenZhengAdapter extends QfModuleAdapter<RenZhengItemEntity, CompanyRenZhengAdapter.ViewHolder> {

    public Context context;
    public RenZhengItemEntity entity;


    public CompanyRenZhengAdapter(Context context, RenZhengItemEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull ViewHolder holder, int position, int bindPos) {
        // A null entity leaves the holder's views as they were.
        if (entity != null) {
            holder.tv_name.setText(entity.getName());
            RenZhengDetailAdapter renZhengDetailAdapter = new RenZhengDetailAdapter(context, entity.getList());
            LinearLayoutManager ll = new LinearLayoutManager(context);
            holder.rv_content.setLayoutManager(ll);
            holder.rv_content.setAdapter(renZhengDetailAdapter);
        }
    }

    @Override
    public RenZhengItemEntity getEntity() {
        return entity;
    }


    @Override
    public int getItemViewType(int position) {
        // Fixed at 139, the same number BlendDelegateAdapter uses when it creates this adapter.
        return 139;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_company_authentication, parent, false));
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // One card per adapter; each entity gets its own adapter instance.
        return 1;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public TextView tv_name;
        public RecyclerView rv_content;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills tv_name and rv_content from the item view through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

}
