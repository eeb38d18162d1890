package com.pelmevex.app21751.classify.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * Publishing a post in a category (CATEGORY_ID) as an identity (GROUP_ID).
 */
public class ClassifyPublishActivity extends BaseActivity {

    public int categoryId;
    public int groupId;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_classify_publish);
        setSlidrCanBack();
        categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);
        groupId = getIntent().getIntExtra("GROUP_ID", 0);
        String name = getIntent().getStringExtra("CATEGORY_NAME");
        ((TextView) findViewById(R.id.tv_title)).setText(name == null ? "" : name);
    }
}
