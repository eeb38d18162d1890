/*
 * Shows a three-column grid of publishable top-level categories and sends the user on when a cell
 * is tapped. init sets the layout, builds the views and adapter in initViews, then calls
 * loadCategories. loadCategories refills categoryList with entries whose allow_link is 2. A tap
 * opens ClassifyChildActivity when the entry has children; otherwise it goes straight to the
 * category through ClassifyJumpUtils.
 */
package com.pelmevex.app21751.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.classify.adapter.SelectClassifyAdapter;
import com.pelmevex.app21751.classify.entity.AllCategoryEntity;
import com.pelmevex.app21751.classify.entity.CategoryDetailEntity;

import lib.shared.core.api.ClassifyService;
import lib.base.core.callback.JsonCallback;
import lib.shared.core.jump.classify.ClassifyJumpUtils;
import lib.shared.core.util.ActivityStackManager;
import lib.base.core.util.CommonUtils;
import lib.base.core.util.StringUtils;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择分类页面
 */
public class SelectClassifyActivity extends BaseActivity {

    public ClassifyService<AllCategoryEntity> categoryLoader;
    public SelectClassifyAdapter adapter;
    /**
     * Holds the entries shown in the grid: it is handed to the adapter in initViews, and the click
     * handler reads the tapped entry from it by position.
     */
    public List<CategoryDetailEntity> categoryList;


    public final void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        RecyclerView rvContent = (RecyclerView) findViewById(R.id.rv_content);

        initToolbar(toolbar, "选择发布分类");
        categoryLoader = new ClassifyService<>();

        // Put on the shared activity stack here and taken off in onDestroy.
        ActivityStackManager.getInstance().addActivity(this);
        categoryList = new ArrayList<>();
        adapter = new SelectClassifyAdapter(R.layout.item_classify_list, categoryList);

        rvContent.setLayoutManager(new GridLayoutManager(this, 3));
        rvContent.setAdapter(adapter);

        /*点击事件*/
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A second tap in quick succession is dropped, so one cell cannot open two
                // screens.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Nothing happens unless CommonUtils.checkLogin passes for this context.
                if (CommonUtils.checkLogin(mContext)){
                    CategoryDetailEntity detail = categoryList.get(position);

                    // An entry with at least one child opens the child list, passing the entry's
                    // name as TITLE and its children as CHILD_DATA; a null or empty children list
                    // takes the else branch.
                    if (detail.getChildren() != null && detail.getChildren().size() > 0){
                        Intent intent = new Intent(mContext, ClassifyChildActivity.class);
                        intent.putExtra("TITLE", detail.getName());
                        intent.putExtra("CHILD_DATA", detail.getChildren());
                        mContext.startActivity(intent);
                    }else {
                        int categoryId;
                        // The string id is turned into an int for the jump: an empty id becomes 0,
                        // and any other id is parsed as a decimal number, so "12" gives 12.
                        if (StringUtils.isEmpty(detail.getId())){
                            categoryId = 0;
                        }else {
                            categoryId = Integer.valueOf(detail.getId());

                        }
                        ClassifyJumpUtils.jumpWithCategory(mContext, categoryId, detail.getName(), null);

                    }
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_classify);

        setSlidrCanBack();
        initViews();
        
        // Runs after initViews, because the request callback fills categoryList and refreshes the
        // adapter, and both are created there.
        loadCategories();
    }

    @Override
    public void setAppTheme() {

    }

    /*加载分类*/
    public final void loadCategories() {
        loadingView.showLoading();
        categoryLoader.getAllCategory(new JsonCallback<AllCategoryEntity>() {
            @Override
            public void onSuccess(AllCategoryEntity allCategoryEntity) {
                super.onSuccess(allCategoryEntity);
                loadingView.dismissLoadingView();
                // Only ret 0 changes the screen; for any other ret the loading view is dismissed
                // and the grid keeps its old contents.
                if (allCategoryEntity.getRet() == 0){
                    if (allCategoryEntity.getData() != null){
                        categoryList.clear();
                        List<CategoryDetailEntity> temp = allCategoryEntity.getData();
                        for (int i = 0; i < temp.size(); i++){
                            CategoryDetailEntity entity = temp.get(i);
                            // Only entries with allow_link equal to 2 are shown. For example, five
                            // entries with allow_link 2, 1, 2, 0, 2 give three cells, which fill
                            // one grid row.
                            if (entity.getAllow_link() == 2){
                                categoryList.add(entity);
                            }
                        }
                        adapter.notifyDataSetChanged();
                    }else {
                        // A null data list shows the empty state, and categoryList is left as it
                        // was.
                        loadingView.showEmpty();
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int errorCode) {
                super.onError(request, e, errorCode);
                loadingView.showFailed(errorCode);
                // Tapping the failed view runs the whole request again, including the loading
                // indicator.
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadCategories();
                    }
                });

            }
        });
    }
}
