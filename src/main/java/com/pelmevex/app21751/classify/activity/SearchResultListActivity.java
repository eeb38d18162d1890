/*
 * Loads the search results of one category page by page and shows each post through its own
 * SecondHouseAdapter inside a vlayout DelegateAdapter. The scroll listener and loadData share
 * three pieces of state: page, loading and hasMore. The listener asks for more only while hasMore
 * is true and no request is running; it then bumps page and calls loadData. The first page drives
 * the full-screen loading, empty and failed views, while later pages fail quietly and roll page
 * back.
 */
package com.pelmevex.app21751.classify.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.classify.adapter.SecondHouseAdapter;
import com.pelmevex.app21751.classify.entity.ClassifyItemEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.PreLoader.RecyclerViewMoreLoader;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.samluys.filtertab.FilterTabView;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import lib.base.core.callback.JsonCallback;
import lib.shared.core.api.ClassifyService;

/**
 * The posts of one category (category_id) that match a keyword (kw), with how many there are
 * (category_name, search_total); with has_children the user may go back for another category.
 */
public class SearchResultListActivity extends BaseActivity {

    public RecyclerView rv_content;
    public LinearLayout ll_back;
    public TextView tv_search;
    public RecyclerView rv_category;
    public FilterTabView ftv_filter;
    public RelativeLayout ll_result_tips;
    public TextView tv_content;
    public TextView tv_change_classify;
    public ImageView iv_arrow;

    /**
     * Page numbers start at 1, and only page 1 shows the loading, empty and failed views.
     */
    public int categoryId;
    public String keyword;
    public DelegateAdapter adapter;
    public int page = 1;
    public boolean loading;
    /**
     * Turns false after the first page that returns no items, which stops further loading.
     */
    public boolean hasMore = true;
    private ClassifyService<BaseEntity<List<ClassifyItemEntity>>> resultLoader;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search_result_list);
        ButterKnife.bind(this);
        setSlidrCanBack();
        categoryId = getIntent().getIntExtra("category_id", 0);
        keyword = getIntent().getStringExtra("kw");
        String categoryName = getIntent().getStringExtra("category_name");
        int total = getIntent().getIntExtra("search_total", 0);
        boolean hasChildren = getIntent().getBooleanExtra("has_children", false);

        tv_search.setText(keyword);
        // Fills the tips line with the category name and total exactly as the intent gave them;
        // ClassifyListActivity hides this bar.
        tv_content.setText(getString(R.string.classify_search_tips, categoryName, total));
        tv_change_classify.setVisibility(hasChildren ? View.VISIBLE : View.GONE);
        iv_arrow.setVisibility(hasChildren ? View.VISIBLE : View.GONE);
        // Every way back (the back area, the search text and change category) just closes this
        // screen, returning to wherever it was opened from.
        View.OnClickListener back = v -> finish();
        ll_back.setOnClickListener(back);
        tv_search.setOnClickListener(back);
        tv_change_classify.setOnClickListener(back);

        VirtualLayoutManager layoutManager = new VirtualLayoutManager(this);
        rv_content.setLayoutManager(layoutManager);
        adapter = new DelegateAdapter(layoutManager);
        rv_content.setAdapter(adapter);
        // The next page when the list's end shows, one request at a time.
        rv_content.addOnScrollListener(new RecyclerViewMoreLoader(() -> hasMore && !loading, () -> {
            page++;
            loadData();
        }));
        resultLoader = new ClassifyService<>();
        loadData();
    }

    public void loadData() {
        // Set before the request so the scroll listener cannot start a second request while this
        // one runs.
        loading = true;
        if (page == 1) {
            loadingView.showLoading(true);
        }
        resultLoader.searchPosts(categoryId, keyword, page, new JsonCallback<BaseEntity<List<ClassifyItemEntity>>>() {
            @Override
            public void onSuccess(BaseEntity<List<ClassifyItemEntity>> entity) {
                loading = false;
                loadingView.dismissLoadingView();
                if (entity.getRet() != 0) {
                    // A non-zero ret is handled as an error with ret as the code, so page rollback
                    // and the failed view apply to it too.
                    onError(null, null, entity.getRet());
                    return;
                }
                List<DelegateAdapter.Adapter> adapters = new ArrayList<>();
                if (entity.getData() != null) {
                    for (ClassifyItemEntity item : entity.getData()) {
                        // One sub-adapter per post, appended after those of earlier pages.
                        adapters.add(new SecondHouseAdapter(mContext, item));
                    }
                }
                hasMore = !adapters.isEmpty();
                adapter.addAdapters(adapters);
                // Counts the rows of all pages, so the empty view shows only when nothing at all
                // has been found.
                if (adapter.getItemCount() == 0) {
                    loadingView.showEmpty(ConfigHelper.getEmptyDrawable(mContext), getString(R.string.search_empty), true);
                }
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                loading = false;
                // Example: page 3 fails, page goes back to 2, and the next scroll to the end asks
                // for page 3 again.
                if (page > 1) {
                    page--;
                    return;
                }
                loadingView.showFailed(errorCode);
                // Retry reloads page 1, since only a first-page failure reaches here.
                loadingView.setOnFailedClickListener(v -> loadData());
            }
        });
    }
}
