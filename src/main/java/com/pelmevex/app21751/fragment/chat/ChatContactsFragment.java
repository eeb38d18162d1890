package com.pelmevex.app21751.fragment.chat;

import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;
import com.pelmevex.app21751.entity.chat.GroupSelectContactsEntity;

import java.util.ArrayList;
import java.util.List;

import core.app.base.api.BlacklistApi;
import lib.base.core.callback.JsonCallback;

/**
 * The chat home's contacts page: the signed-in user's friends, loaded when first shown and again on request.
 */
public class ChatContactsFragment extends ChatListFragment {

    @Override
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
                List<String> rows = new ArrayList<>();
                for (ContactsDetailEntity contact : response.getData()) {
                    rows.add(contact.getNickname());
                }
                showRows(rows, "暂无联系人");
            }
        });
    }

    /** Whether this page is the one on screen. */
    public boolean isActive() {
        return isResumed() && getUserVisibleHint();
    }
}
