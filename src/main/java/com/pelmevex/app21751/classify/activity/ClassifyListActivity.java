package com.pelmevex.app21751.classify.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * The posts of a category (category_id), searched by a keyword (kw).
 */
public class ClassifyListActivity extends BaseActivity {

    public int categoryId;
    public String keyword;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_list);
        setSlidrCanBack();
        categoryId = getIntent().getIntExtra("category_id", 0);
        keyword = getIntent().getStringExtra("kw");
        ((TextView) findViewById(R.id.tv_title)).setText(keyword == null ? "" : keyword);
    }
}
