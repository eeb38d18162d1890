package com.pelmevex.app21751.activity.My.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.my.CompanyGroupChatItemEntity;

/**
 * The group chats a company's page offers, one line each.
 */
public class CompanyChatModuleAdapter extends QfModuleAdapter<CompanyGroupChatItemEntity, CompanyChatModuleAdapter.ViewHolder> {

    private final Context context;
    private final CompanyGroupChatItemEntity entity;

    public CompanyChatModuleAdapter(Context context, CompanyGroupChatItemEntity entity, RecyclerView.RecycledViewPool pool) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public CompanyGroupChatItemEntity getEntity() {
        return entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1022;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_company_module, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(ViewHolder holder, int position, int offsetTotal) {
        holder.title.setText(entity.getTitle());
        StringBuilder groups = new StringBuilder();
        if (entity.getItems() != null) {
            for (CompanyGroupChatItemEntity.GroupItem group : entity.getItems()) {
                groups.append(groups.length() > 0 ? "\n" : "").append(group.getName()).append("（").append(group.getMember_num()).append("人）");
            }
        }
        holder.content.setText(groups);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView content;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);
            content = itemView.findViewById(R.id.tv_content);
        }
    }
}
