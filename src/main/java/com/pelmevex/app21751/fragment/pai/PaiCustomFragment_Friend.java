/*
 * Shows a vertical RecyclerView backed by PaiCustomFragment_Friend_Adapter, built entirely in
 * init. The lazy-load hook does nothing, and the list is handed to the base class through
 * getScrollableView.
 */
package com.pelmevex.app21751.fragment.pai;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseScrollHomeFragment;
import com.pelmevex.app21751.fragment.pai.adapter.PaiCustomFragment_Friend_Adapter;

public class PaiCustomFragment_Friend extends BaseScrollHomeFragment {

    public RecyclerView recyclerView;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_paicustom_friend;
    }


    /**
     * Left empty: all setup is done in init, so nothing waits for a lazy load.
     */
    @Override
    public void onLazyLoad() {

    }

    @Override
    public View getScrollableView() {
        return recyclerView;
    }

    @Override
    public void init() {
        setupAdapter();
    }

    /**
     * The adapter is built from the context alone and is kept only as a local, so this fragment
     * passes it no data and cannot reach it later.
     */
    public final void setupAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        PaiCustomFragment_Friend_Adapter mAdapter = new PaiCustomFragment_Friend_Adapter(mContext);
        recyclerView.setAdapter(mAdapter);
    }


}
