/*
 * Fills the shared company text module with the company header: the name and fan count as the
 * title, and the introduction as the text.
 */
package com.pelmevex.app21751.activity.My.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.entity.my.CompanyHeadItemEntity;

/**
 * The header of a company's home page: its name, fans and introduction.
 */
public class CompanyHeaderModuleAdapter extends CompanyTextModuleAdapter<CompanyHeadItemEntity> {

    public CompanyHeaderModuleAdapter(Context context, CompanyHeadItemEntity entity, RecyclerView.RecycledViewPool pool) {
        super(context, entity, 1020);
    }

    @Override
    protected CharSequence title() {
        // e.g. name X with 120 fans gives "X  粉丝 120", with two spaces before the label.
        return entity.getName() + "  粉丝 " + entity.getFans();
    }

    @Override
    protected CharSequence content() {
        return entity.getIntro();
    }
}
