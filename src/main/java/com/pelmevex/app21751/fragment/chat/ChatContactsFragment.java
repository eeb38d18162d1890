package com.pelmevex.app21751.fragment.chat;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseLazyFragment;
import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;
import com.pelmevex.app21751.entity.chat.GroupSelectContactsEntity;

import java.util.ArrayList;

import core.app.base.api.BlacklistApi;
import lib.base.core.callback.JsonCallback;

/**
 * The chat home's contacts page: the signed-in user's friends, loaded when first shown and again on request.
 */
public class ChatContactsFragment extends BaseLazyFragment {

    private ListView listView;
    private ArrayAdapter<String> adapter;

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

    public void refreshData() {
        if (adapter == null) {
            return;
        }
        new BlacklistApi<GroupSelectContactsEntity>().loadContacts(new JsonCallback<GroupSelectContactsEntity>() {
            @Override
            public void onSuccess(GroupSelectContactsEntity response) {
                if (response.getRet() != 0 || response.getData() == null || !isAdded()) {
                    return;
                }
                adapter.clear();
                for (ContactsDetailEntity contact : response.getData()) {
                    adapter.add(contact.getNickname());
                }
                if (adapter.isEmpty()) {
                    loadingView.showEmpty(false, "暂无联系人");
                } else {
                    loadingView.dismissLoadingView();
                }
            }
        });
    }

    /** Whether this page is the one on screen. */
    public boolean isActive() {
        return isResumed() && getUserVisibleHint();
    }
}
