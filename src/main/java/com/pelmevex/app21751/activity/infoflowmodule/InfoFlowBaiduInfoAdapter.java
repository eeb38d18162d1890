/*
 * A module that fills one row of a page built from module adapters. The row holds a title bar set
 * up from the entity and a nested list of the entity's news items. The nested list uses the view
 * pool passed in, and its rows carry a fixed view type so they can be reused across lists that
 * share the pool. Each item shows a title, a source line and its first picture when it has one,
 * and a tap opens the item's detail address without asking for login.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.commonview.ModuleTopView.BaseModuleTopView;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.BaiduInfolEntity;
import com.pelmevex.app21751.entity.baiduflow.BaiduInfoItem;

import image.ImageLoader;
import lib.base.core.util.CommonUtils;
import shared.base.core.component.infoflow.view.top.ModuleTopViewConfig;

/**
 * News items under a title bar: title, source and first picture; a tap opens the article.
 */
public class InfoFlowBaiduInfoAdapter extends QfModuleAdapter<BaiduInfolEntity, BaseView> {

    public Context context;
    public BaiduInfolEntity entity;
    public RecyclerView.RecycledViewPool pool;
    public DelegateAdapter delegateAdapter;

    /**
     * The pool is shared with other modules; the delegate adapter is kept for the page holding
     * this module.
     */
    public InfoFlowBaiduInfoAdapter(Context context, BaiduInfolEntity entity, RecyclerView.RecycledViewPool pool, DelegateAdapter delegateAdapter) {
        this.context = context;
        this.entity = entity;
        this.pool = pool;
        this.delegateAdapter = delegateAdapter;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper places the module's single row full width in the page.
        return new LinearLayoutHelper();
    }

    @Override
    public BaiduInfolEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemCount() {
        // The whole module is one row; its items live in the nested list.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Fixed type for this module's row in the outer page.
        return 2202;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseView(LayoutInflater.from(context).inflate(R.layout.item_info_flow_custom, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        // The title bar reads the entity on every bind, so changes to the title or description
        // show after a redraw.
        BaseModuleTopView topView = holder.getView(R.id.top);
        topView.setConfig(new ModuleTopViewConfig.ModuleTopViewConfigBuilder().setTitle(entity.title)
                .setShowTitle(entity.show_title).setDescStatus(entity.desc_status).setDescContent(entity.desc_content).build());
        RecyclerView recyclerView = holder.getView(R.id.recyclerView);
        // The shared pool lets inner rows be reused between modules, keyed by the inner type 1036.
        recyclerView.setRecycledViewPool(pool);
        // A new layout manager and a new inner adapter are made on each bind, so the whole inner
        // list is rebuilt every time.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The inner adapter shows the entity's own item list, not a copy.
        recyclerView.setAdapter(new BaseQuickAdapter<BaiduInfoItem, BaseView>(R.layout.item_info_flow_card_item, entity.items) {
            @Override
            public int getItemViewType(int position) {
                return 1036;
            }

            @Override
            public void convert(@NonNull BaseView helper, final BaiduInfoItem item) {
                helper.setText(R.id.tv_title, item.title);
                helper.setText(R.id.tv_desc, item.source);
                SimpleDraweeView image = helper.getView(R.id.iv_image);
                // Hides the picture when an item has no image list or an empty one, so a reused
                // row does not show a stale picture.
                boolean hasImage = item.images != null && !item.images.isEmpty();
                image.setVisibility(hasImage ? View.VISIBLE : View.GONE);
                if (hasImage) {
                    ImageLoader.loadImage(image, item.images.get(0));
                }
                helper.getConvertView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The 0 passed as the login flag opens the article without login.
                        CommonUtils.openDirect(context, item.detailUrl, 0);
                    }
                });
            }
        });
    }
}
