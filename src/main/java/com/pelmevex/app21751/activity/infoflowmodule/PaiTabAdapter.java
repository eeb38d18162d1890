/*
 * Puts a two-tab bar into the list as a single-row module: the tabs are created once when the
 * holder is made, and each bind only re-attaches the selection listener given to the constructor.
 * Tab order is pai_tab_all then pai_tab_follow, so tab positions 0 and 1 match those labels.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.google.android.material.tabs.TabLayout;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.pelmevex.app21751.base.module.QfModuleAdapter;

/**
 * The bar of the moments page's two feed tabs; choosing one tells the listener.
 */
public class PaiTabAdapter extends QfModuleAdapter<Object, BaseView> {

    public Context context;
    public TabLayout.OnTabSelectedListener tabListener;

    public PaiTabAdapter(Context context, TabLayout.OnTabSelectedListener tabListener) {
        this.context = context;
        this.tabListener = tabListener;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public Object getEntity() {
        return null;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return 1203;
    }

    @Override
    public BaseView onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseView holder = new BaseView(LayoutInflater.from(context).inflate(R.layout.item_pai_tab, parent, false));
        TabLayout tabLayout = holder.getView(R.id.tab_layout);
        // Tabs are added in onCreateViewHolder rather than at bind so a rebound holder does not
        // gain duplicate tabs; the first tab added to an empty TabLayout becomes selected.
        tabLayout.addTab(tabLayout.newTab().setText(R.string.pai_tab_all));
        tabLayout.addTab(tabLayout.newTab().setText(R.string.pai_tab_follow));
        return holder;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseView holder, int position, int offsetTotal) {
        TabLayout tabLayout = holder.getView(R.id.tab_layout);
        // Clearing first keeps a single listener attached; without it each rebind would add the
        // same listener again and one selection would fire it several times.
        tabLayout.clearOnTabSelectedListeners();
        if (tabListener != null) {
            tabLayout.addOnTabSelectedListener(tabListener);
        }
    }
}
