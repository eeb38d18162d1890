/*
 * First step of the category search. It lists the categories that match a keyword, under a header
 * with the overall result total, and routes a tap by the kind of category. init reads category_id,
 * kw and home from the intent, calls initViews, then loadData. Tapping a category with children
 * opens SearchChildClassifyActivity. A leaf category opens SearchResultListActivity when the
 * screen came from home, and ClassifyListActivity otherwise.
 */
package com.pelmevex.app21751.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

import java.text.DecimalFormat;
import java.util.List;

public class SearchClassifyActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public ClassifyService<SearchResultEntity> searchRequest;
    public SearchClassifyAdapter adapter;
    public int categoryId;
    public String keyword;
    /**
     * The "home" extra, false if absent. It only decides which screen a tap on a leaf category
     * opens.
     */
    public boolean fromHome;

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle bundle) {
        setContentView(R.layout.activity_search_classify);
        setSlidrCanBack();
        if (null != getIntent()) {
            categoryId = getIntent().getIntExtra("category_id", 0);
            keyword = getIntent().getStringExtra("kw");
            fromHome = getIntent().getBooleanExtra("home", false);
        }
        initViews();
        loadData();
    }

    /**
     * Needs initViews to have run so that searchRequest and recyclerView are set. Errors show a
     * failure view whose click reruns this method.
     */
    public final void loadData() {
        loadingView.showLoading(true);
        searchRequest.searchCategories(String.valueOf(categoryId), keyword, new JsonCallback<SearchResultEntity>() {
            @Override
            public void onError(Request request, Exception e, int errorType) {
                super.onError(request, e, errorType);
                loadingView.showFailed(errorType);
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
                // Only ret 0 is handled. Other values dismiss the loading view and show nothing
                // else.
                if (searchResultEntity.getRet() == 0) {
                    if (null != searchResultEntity.getData()) {
                        final List<SearchCategoriesEntity> lists = searchResultEntity.getData().getCategories();
                        if (null != lists && lists.size() > 0) {
                            adapter = new SearchClassifyAdapter(R.layout.item_search_classify, lists);
                            LinearLayoutManager manager = new LinearLayoutManager(mContext);
                            recyclerView.setLayoutManager(manager);
                            recyclerView.setAdapter(adapter);
                            // The header is added only when the category list is non-empty. It
                            // shows the response's total, not the list size.
                            adapter.addHeaderView(createHeaderView(searchResultEntity.getData().getTotal()));
                            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(View v, int position) {
                                    SearchCategoriesEntity data = adapter.getData().get(position);
                                    // Categories with children go one level deeper with the same
                                    // id and keyword. Leaf categories branch on fromHome below.
                                    if (data.isHasChildren()) {
                                        Intent intent = new Intent(mContext, SearchChildClassifyActivity.class);
                                        intent.putExtra("category_id", data.getId());
                                        intent.putExtra("kw", keyword);
                                        mContext.startActivity(intent);
                                    } else {
                                        if(fromHome){
                                            Intent resultIntent = new Intent(mContext, SearchResultListActivity.class);
                                            resultIntent.putExtra("category_id", data.getId());
                                            resultIntent.putExtra("kw", keyword);
                                            resultIntent.putExtra("category_name", data.getName());
                                            resultIntent.putExtra("search_total", data.getTotal());
                                            // True when more than one category was returned. For
                                            // example, 2 categories gives true.
                                            resultIntent.putExtra("has_children", lists.size() > 1);
                                            mContext.startActivity(resultIntent);
                                        }else{
                                            // Outside the home entry, a leaf category opens
                                            // ClassifyListActivity and passes only the id and
                                            // keyword.
                                            Intent resultIntent = new Intent(mContext, ClassifyListActivity.class);
                                            resultIntent.putExtra("category_id", data.getId());
                                            resultIntent.putExtra("kw", keyword);
                                            mContext.startActivity(resultIntent);
                                        }
                                    }
                                }
                            });
                        } else {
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
        Toolbar toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rv_content);
        initToolbar(toolbar, "请选择分类");
        searchRequest = new ClassifyService<>();

    }

    /**
     * Inflates the header against the list's parent with attach set to false, so the parent
     * supplies layout params without the view being added to it.
     */
    public final View createHeaderView(int total) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_classify_header, (ViewGroup) recyclerView.getParent(), false);
        TextView tvTotal = view.findViewById(R.id.tv_total);
        // Groups digits by thousands using the default locale's grouping separator. For example,
        // 1234567 becomes "1,234,567" in an English locale.
        DecimalFormat df = new DecimalFormat("###,###");
        String temp = df.format(total);
        tvTotal.setText(getResources().getString(R.string.classify_total, temp));
        return view;
    }
}
