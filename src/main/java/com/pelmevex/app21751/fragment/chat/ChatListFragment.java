package com.pelmevex.app21751.fragment.chat;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of the chat home: one list of rows, read when first shown and again on request.
 */
public abstract class ChatListFragment extends BaseLazyFragment {

    private ListView listView;
    protected ArrayAdapter<String> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_chat_list;
    }

    @Override
    protected void init() {
        listView = getContentView().findViewById(R.id.listview);
        adapter = new ArrayAdapter<>(mContext, R.layout.item_chat_list, R.id.tv_name, new ArrayList<>());
        listView.setAdapter(adapter);
    }

    @Override
    protected void onLazyLoad() {
        refreshData();
    }

    /** The page's tab was tapped again: back to the top, and reload. */
    public void onPageRefresh() {
        if (listView != null) {
            listView.setSelection(0);
        }
        refreshData();
    }

    public abstract void refreshData();

    /** Shows these rows, or the empty text when there are none. */
    protected void showRows(List<String> rows, String emptyText) {
        adapter.clear();
        adapter.addAll(rows);
        if (adapter.isEmpty()) {
            loadingView.showEmpty(false, emptyText);
        } else {
            loadingView.dismissLoadingView();
        }
    }
}
