/*
 * Fills the shared company text module with a gift section: the entity's title, then one line per
 * gift with its count.
 */
package com.pelmevex.app21751.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.entity.my.CompanyGiftItemEntity;

/**
 * The gifts a company's page has received, one line each.
 */
public class CompanyGiftModuleAdapter extends CompanyTextModuleAdapter<CompanyGiftItemEntity> {

    public CompanyGiftModuleAdapter(Context context, CompanyGiftItemEntity entity, RecyclerView.RecycledViewPool pool) {
        // View type 1021, distinct from the header module's 1020 and the chat module's 1022.
        super(context, entity, 1021);
    }

    @Override
    protected CharSequence title() {
        return entity.getTitle();
    }

    @Override
    protected CharSequence content() {
        StringBuilder gifts = new StringBuilder();
        if (entity.getItems() != null) {
            for (CompanyGiftItemEntity.GiftItem gift : entity.getItems()) {
                // e.g. gifts A with 3 and B with 1 give "A ×3" and "B ×1" on two lines; with null
                // items the content is empty.
                gifts.append(gifts.length() > 0 ? "\n" : "").append(gift.getName()).append(" ×").append(gift.getNum());
            }
        }
        return gifts;
    }
}
