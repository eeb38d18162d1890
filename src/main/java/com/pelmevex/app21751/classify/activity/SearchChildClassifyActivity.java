/*
 * Lists the subcategories of one category that match a search keyword, and opens
 * SearchResultListActivity for the one the user taps. init and onNewIntent both read category_id
 * and kw, call initViews to bind the toolbar and list and create the request service, then call
 * loadData. loadData shows a loading state and then, depending on the response, fills the list,
 * shows an empty view, or shows a failure view whose click retries.
 */
package com.pelmevex.app21751.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.classify.adapter.SearchClassifyAdapter;
import com.pelmevex.app21751.classify.entity.SearchCategoriesEntity;
import com.pelmevex.app21751.classify.entity.SearchResultEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import lib.base.core.callback.JsonCallback;
import lib.shared.core.api.ClassifyService;
import com.squareup.okhttp.Request;

import java.util.List;

public class SearchChildClassifyActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ClassifyService<SearchResultEntity> searchRequest;
    public SearchClassifyAdapter adapter;
    /**
     * The "category_id" extra, 0 if absent. It is sent to the server as a string.
     */
    public int categoryId;
    /**
     * The "kw" extra. It is null when absent and is passed on unchanged to the request and to the
     * next screen.
     */
    public String keyword;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (null != intent) {
            categoryId = intent.getIntExtra("category_id", 0);
            keyword = intent.getStringExtra("kw");
        }
        // initViews runs again here, so a reused activity gets a new ClassifyService before
        // loadData issues its request.
        initViews();
        loadData();
    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_search_classify);
        setSlidrCanBack();
        if (null != getIntent()) {
            categoryId = getIntent().getIntExtra("category_id", 0);
            keyword = getIntent().getStringExtra("kw");
        }
        initViews();
        loadData();
    }

    /**
     * Needs initViews to have run first, because searchRequest and recyclerView are assigned
     * there.
     */
    public final void loadData() {
        loadingView.showLoading(true);
        searchRequest.searchCategories(String.valueOf(categoryId), keyword, new JsonCallback<SearchResultEntity>() {
            @Override
            public void onError(Request request, Exception e, int errorType) {
                super.onError(request, e, errorType);
                loadingView.showFailed(errorType);
                // Tapping the failure view calls loadData again, which shows loading and sends a
                // new request with the same category and keyword.
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData();
                    }
                });
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onSuccess(SearchResultEntity searchResultEntity) {
                super.onSuccess(searchResultEntity);
                loadingView.dismissLoadingView();
                // Only ret 0 is handled. Any other ret leaves the loading view dismissed and shows
                // neither a list nor an empty state.
                if (searchResultEntity.getRet() == 0) {
                    if (null != searchResultEntity.getData()) {
                        final List<SearchCategoriesEntity> lists = searchResultEntity.getData().getCategories();
                        if (null != lists &&lists.size() > 0) {
                            // Each successful load builds a new adapter over the returned list and
                            // replaces the previous one.
                            adapter = new SearchClassifyAdapter(R.layout.item_search_classify, lists);
                            LinearLayoutManager manager = new LinearLayoutManager(mContext);
                            recyclerView.setLayoutManager(manager);
                            recyclerView.setAdapter(adapter);
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    SearchCategoriesEntity data = adapter.getData().get(position);
                                    Intent intent = new Intent(mContext, SearchResultListActivity.class);
                                    intent.putExtra("category_id",data.getId());
                                    intent.putExtra("kw",keyword);
                                    intent.putExtra("category_name",data.getName());
                                    intent.putExtra("search_total",data.getTotal());
                                    // True when the search returned more than one category. For
                                    // example, 3 categories gives true and 1 gives false.
                                    intent.putExtra("has_children", lists.size() > 1);
                                    mContext.startActivity(intent);
                                }
                            });
                        } else {
                            // A null or empty category list and a null data block both end in the
                            // same empty view.
                            loadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext), getResources().getString(R.string.search_empty), true);
                        }
                    } else {
                        loadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext), getResources().getString(R.string.search_empty), true);
                    }

                }
            }
        });
    }

    public final void initViews() {
        Toolbar toolBar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rv_content);
        initToolbar(toolBar, "选择发布分类");
        // A new service instance is made on every call.
        searchRequest = new ClassifyService<>();
    }
}
