/*
 * Turns module items from a feed into per-item adapters and later updates like state in place.
 * onModuleItemAdded receives one item and the list being built. It parses the item's data into the
 * entity class for its type and appends the matching adapter, skipping items whose data parses to
 * null and types it does not handle. updateLikeState finds the first DongTaiItemAdapter whose
 * entity tid matches, then adjusts its like flag and count. pageStyle reaches only the
 * DongTaiItemAdapters created after setPageStyle has been called.
 */
package com.pelmevex.app21751.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.classify.adapter.HomeOneImageAdapter;
import com.pelmevex.app21751.classify.entity.ClassifyItemEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app21751.entity.my.DongtaiItemEntity;
import com.pelmevex.app21751.entity.my.NoDataEntity;
import com.pelmevex.app21751.entity.my.RenZhengItemEntity;

import lib.base.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class BlendDelegateAdapter extends BaseQfDelegateAdapter {

    /**
     * Read when each DongTaiItemAdapter is built, so changing it later does not restyle adapters
     * that already exist.
     */
    public int pageStyle;

    public BlendDelegateAdapter(Context context, RecyclerView.RecycledViewPool pool, VirtualLayoutManager layoutManager) {
        super(context, pool, layoutManager);
    }

    @Override
    public void onModuleItemAdded(List<QfModuleAdapter> adapters, ModuleItemEntity item) {
        switch (item.getType()) {
            case 316://一张多图
                ClassifyItemEntity itemOneImage = (ClassifyItemEntity) BaseQfDelegateAdapter.parseEntity(item.getData(), ClassifyItemEntity.class);
                // A null result from parseEntity means this item adds no adapter; the other cases
                // follow the same rule.
                if (itemOneImage != null) {
                    adapters.add(new HomeOneImageAdapter(context, itemOneImage,-1,0).setLine(item.getLine()));
                }
                break;
            case 138://动态
                DongtaiItemEntity dongtaiItemEntity = (DongtaiItemEntity) BaseQfDelegateAdapter.parseEntity(item.getData(), DongtaiItemEntity.class);
                if (dongtaiItemEntity != null) {
                    adapters.add(new DongTaiItemAdapter(context,dongtaiItemEntity,pageStyle).setLine(item.getLine()));
                }
                break;

            // Type 139 is also the view type that CompanyRenZhengAdapter reports for itself.
            case 139:
                RenZhengItemEntity renZhengItemEntity = (RenZhengItemEntity) BaseQfDelegateAdapter.parseEntity(item.getData(), RenZhengItemEntity.class);
                if (renZhengItemEntity != null) {
                    adapters.add(new CompanyRenZhengAdapter(context, renZhengItemEntity).setLine(item.getLine()));
                }
                break;
            case 140:
                NoDataEntity noDataEntity = (NoDataEntity) BaseQfDelegateAdapter.parseEntity(item.getData(), NoDataEntity.class);
                if (noDataEntity != null) {
                    // Unlike the other cases, no line value is set on this adapter.
                    adapters.add(new NoDataAdapter(context,noDataEntity));
                }
                break;
            // Unknown types add nothing to the list.
            default:
                break;
        }
    }

    public void setPageStyle(int pageStyle) {
        this.pageStyle = pageStyle;
    }

    public void updateLikeState(int tid, boolean isLike) {
        // The DongTaiItemAdapters are collected first, so the second loop scans only those among
        // all module adapters.
        List<DongTaiItemAdapter> dongTaiItemAdapterList = new ArrayList<>();
        for (DelegateAdapter.Adapter adapter : this.getModuleAdapters()) {
            if (adapter instanceof DongTaiItemAdapter) {
                dongTaiItemAdapterList.add((DongTaiItemAdapter) adapter);
            }
        }
        if (dongTaiItemAdapterList.size()>0){
            for (DongTaiItemAdapter itemAdapter:
                 dongTaiItemAdapterList) {
                DongtaiItemEntity dongtaiItemEntity = itemAdapter.getEntity();
                // getInfo must be non-null for every adapter scanned. The first match is updated
                // and the loop stops, so later adapters with the same tid are left unchanged.
                if (dongtaiItemEntity.getInfo().getTid()==tid){
                    dongtaiItemEntity.getInfo().setIs_like(isLike?1:0);
                    int newCount = 0;
                    // An empty count is read as 0; otherwise the string must parse as an integer.
                    if (!StringUtils.isEmpty(dongtaiItemEntity.getInfo().getLike_num())){
                        newCount = Integer.valueOf(dongtaiItemEntity.getInfo().getLike_num());
                    }
                    if (isLike){
                        dongtaiItemEntity.getInfo().setLike_num(String.valueOf(newCount+1));
                    }else {
                        // Unliking never goes below zero: a count of 0 stays "0" and 5 becomes
                        // "4". Liking turns 5 into "6".
                        String countStr = newCount-1<0?"0":String.valueOf(newCount-1);
                        dongtaiItemEntity.getInfo().setLike_num(countStr);
                    }
                    // Only the matched adapter is redrawn.
                    itemAdapter.notifyDataSetChanged();
                    break;
                }
            }
        }
    }
}
