package com.pelmevex.app21751.fragment.chat;

import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseLazyFragment;

import java.util.ArrayList;

/**
 * The chat home's conversations page: every conversation kept by the IM service with its unread count,
 * read when first shown and again on request.
 */
public class ChatAllHistoryFragment extends BaseLazyFragment {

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
        adapter.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            int unread = conversation.getUnreadMsgCount();
            adapter.add(unread > 0 ? getString(R.string.chat_unread, conversation.conversationId(), unread) : conversation.conversationId());
        }
        if (adapter.isEmpty()) {
            loadingView.showEmpty(false, "暂无聊天");
        } else {
            loadingView.dismissLoadingView();
        }
    }
}
