package com.pelmevex.app21751.fragment.chat;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.pelmevex.app21751.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat home's conversations page: every conversation kept by the IM service with its unread count,
 * read when first shown and again on request.
 */
public class ChatAllHistoryFragment extends ChatListFragment {

    @Override
    public void refreshData() {
        if (adapter == null) {
            return;
        }
        List<String> rows = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            int unread = conversation.getUnreadMsgCount();
            rows.add(unread > 0 ? getString(R.string.chat_unread, conversation.conversationId(), unread) : conversation.conversationId());
        }
        showRows(rows, "暂无聊天");
    }
}
