/*
 * Fills the shared company text module with a group-chat section: the entity's title, then one
 * line per group with its member count.
 */
package com.pelmevex.app21751.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.entity.my.CompanyGroupChatItemEntity;

/**
 * The group chats a company's page offers, one line each.
 */
public class CompanyChatModuleAdapter extends CompanyTextModuleAdapter<CompanyGroupChatItemEntity> {

    public CompanyChatModuleAdapter(Context context, CompanyGroupChatItemEntity entity, RecyclerView.RecycledViewPool pool) {
        // 1022 keeps this module's row apart from the header module (1020) and the gift module
        // (1021).
        super(context, entity, 1022);
    }

    @Override
    protected CharSequence title() {
        return entity.getTitle();
    }

    @Override
    protected CharSequence content() {
        StringBuilder groups = new StringBuilder();
        if (entity.getItems() != null) {
            for (CompanyGroupChatItemEntity.GroupItem group : entity.getItems()) {
                // Lines are joined by newlines with none before the first, e.g. group A with 12
                // members gives "A（12人）"; null items give an empty text.
                groups.append(groups.length() > 0 ? "\n" : "").append(group.getName()).append("（").append(group.getMember_num()).append("人）");
            }
        }
        return groups;
    }
}
