/*
 * Shows the sub-categories passed in the intent as a three-column grid under a toolbar titled by
 * TITLE. Tapping one hands its numeric id and name to ClassifyJumpUtils, which opens that
 * category. The list read from CHILD_DATA is both the adapter's data and the click handler's
 * lookup source, so both see the same items in the same order.
 */
package com.pelmevex.app21751.classify.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.classify.adapter.SelectClassifyAdapter;
import com.pelmevex.app21751.classify.entity.CategoryDetailEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.util.CommonUtils;
import lib.base.core.util.StringUtils;
import lib.shared.core.jump.classify.ClassifyJumpUtils;

/**
 * The sub-categories of a category (TITLE, CHILD_DATA) to publish in.
 */
public class ClassifyChildActivity extends BaseActivity {

    @Override
    @SuppressWarnings("unchecked")
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_classify);
        setSlidrCanBack();
        initToolbar((Toolbar) findViewById(R.id.toolbar), getIntent().getStringExtra("TITLE"));
        // An unchecked cast: the extra must have been put as an ArrayList of CategoryDetailEntity.
        // A missing extra gives null, which the next line replaces with an empty list.
        List<CategoryDetailEntity> children = (ArrayList<CategoryDetailEntity>) getIntent().getSerializableExtra("CHILD_DATA");
        final List<CategoryDetailEntity> list = children == null ? new ArrayList<>() : children;
        SelectClassifyAdapter adapter = new SelectClassifyAdapter(R.layout.item_classify_list, list);
        RecyclerView rvContent = findViewById(R.id.rv_content);
        rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        rvContent.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) -> {
            if (CommonUtils.isFastDoubleClick()) {
                return;
            }
            CategoryDetailEntity detail = list.get(position);
            // The id is text, so "12" becomes 12, and an empty id becomes 0.
            int categoryId = StringUtils.isEmpty(detail.getId()) ? 0 : Integer.parseInt(detail.getId());
            ClassifyJumpUtils.jumpWithCategory(mContext, categoryId, detail.getName(), null);
        });
    }
}
