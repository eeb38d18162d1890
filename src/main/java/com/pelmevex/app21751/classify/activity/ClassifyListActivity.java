package com.pelmevex.app21751.classify.activity;

import android.os.Bundle;
import android.view.View;

/**
 * The posts of a category (category_id), searched by a keyword (kw): the home search's result list
 * without its tips bar.
 */
public class ClassifyListActivity extends SearchResultListActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        ll_result_tips.setVisibility(View.GONE);
    }
}
