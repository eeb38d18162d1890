/*
 * Builds the top modules of the dating page by extending a delegate adapter. For each module item,
 * onModuleItemAdded adds a JiaoyouFragmentNoticeAdapter only for type 2108, and only when the
 * "show_meet_notice" preference allows it and the data parses to a non-null entity.
 * removeNoticeAdapter takes that notice module out again.
 */
package com.pelmevex.app21751.fragment.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.pelmevex.app21751.entity.home.DatingAnnouncementEntity;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app21751.base.module.QfModuleAdapter;

import java.util.List;

import prefs.SharedPrefs;

public class JiaoyouFragmentTopAdapter extends BaseQfDelegateAdapter {


    public JiaoyouFragmentTopAdapter(Context mContext, RecyclerView.RecycledViewPool mViewPool, VirtualLayoutManager fixLayoutHelper) {
        super(mContext, mViewPool, fixLayoutHelper);
    }

    @Override
    public void onModuleItemAdded(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity itemEntity) {
        switch (itemEntity.getType()) {
            case 2108: // dating notice module
                // Defaults to true, so the notice appears unless the preference has been stored as
                // false.
                if (SharedPrefs.getInstance().getBoolean("show_meet_notice", true)) {
                    DatingAnnouncementEntity noticeEntity = BaseQfDelegateAdapter.parseEntity(itemEntity.getData(), DatingAnnouncementEntity.class);
                    if (noticeEntity != null) {
                        moduleAdapters.add(new JiaoyouFragmentNoticeAdapter(context, noticeEntity));
                    }
                }
                break;
            default:
                break;
        }
    }

    public void removeNoticeAdapter() {
        List<? extends QfModuleAdapter> moduleAdapters = findAdapters(JiaoyouFragmentNoticeAdapter.class);
        // Only the first notice adapter found is removed. Its index is looked up in the full
        // module list before removeModule is called.
        if (moduleAdapters != null && moduleAdapters.size() > 0) {
            removeModule(getModuleAdapters().indexOf(moduleAdapters.get(0)));
        }
    }
}
