/*
 * Shows a group's members in a five-column grid, fetched page by page through
 * fetchGroupMemberPage. The loading and isEnd flags gate the scroll listener, so only one request
 * runs at a time and none is made after the last page. The first page replaces the adapter
 * contents and later pages append. ContactSnapshot events posted on the app bus after members are
 * removed shrink the list and the count in the title. The screen registers on the bus in init and
 * unregisters in onDestroy.
 */
package com.pelmevex.app21751.activity.Chat;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Chat.adapter.GroupDetailAdapter;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.chat.GroupMembersEntity;
import com.squareup.okhttp.Request;

import app.chat.model.ContactSnapshot;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * A group's members: how many of how many places, and every member page by page; for the group's
 * admins a last tile that opens the removal of members.
 */
public class GroupMembersActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public GroupDetailAdapter adapter;
    public ApiRequest<GroupMembersEntity> membersRequest = new ApiRequest<>();
    /**
     * groupNum and groupMaxNum fill the title and the "full" flag given to the adapter; groupNum
     * falls as removals arrive.
     */
    public int groupId, isAdmin, groupNum, groupMaxNum;
    /**
     * The page being fetched; it is only raised before a new request, so a failed page is retried
     * under the same number.
     */
    public int page = 1;
    public boolean loading, isEnd;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_members);
        setSlidrCanBack();
        MyApplication.getBus().register(this);
        groupId = getIntent().getIntExtra("groupId", 0);
        isAdmin = getIntent().getIntExtra("is_admin", 0);
        groupNum = getIntent().getIntExtra("groupNum", 0);
        groupMaxNum = getIntent().getIntExtra("groupMaxNum", 0);
        showTitle();
        recyclerView = findViewById(R.id.recyclerView);
        final GridLayoutManager layoutManager = new GridLayoutManager(this, 5);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new GroupDetailAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // Also told after a layout that changes the rows shown: the next page once the last tile shows.
                if (!loading && !isEnd && layoutManager.findLastVisibleItemPosition() == adapter.getItemCount() - 1) {
                    page++;
                    loadMembers();
                }
            }
        });
        // The full-screen loading view is shown before the first page is fetched.
        loadingView.showLoading();
        loadMembers();
    }

    private void showTitle() {
        ((TextView) findViewById(R.id.tv_title)).setText(getString(R.string.group_members_title, groupNum, groupMaxNum));
    }

    private void loadMembers() {
        // Set before the request so scroll events while it runs start no second one.
        loading = true;
        membersRequest.fetchGroupMemberPage(groupId, page, new JsonCallback<GroupMembersEntity>() {
            @Override
            public void onSuccess(GroupMembersEntity response) {
                loading = false;
                // A non-zero ret or missing data is a failure; page stays unchanged so the retry
                // asks for the same page.
                if (response.getRet() != 0 || response.getData() == null) {
                    showFailed(response.getRet());
                    return;
                }
                loadingView.dismissLoadingView();
                if (page == 1) {
                    // The group counts as full once groupNum reaches groupMaxNum, e.g. 50 of 50.
                    adapter.setMembers(response.getData().getUsers(), groupNum >= groupMaxNum, isAdmin, groupId);
                } else {
                    adapter.addMembers(response.getData().getUsers(), groupNum >= groupMaxNum);
                }
                // An is_end of 1 stops any further loads from scrolling.
                isEnd = response.getData().getIs_end() == 1;
            }

            @Override
            public void onError(Request request, Exception e, int status) {
                loading = false;
                // The request's status is shown as the failure code.
                showFailed(status);
            }
        });
    }

    /** The failure view, whose tap asks for the same page again. */
    private void showFailed(int code) {
        loadingView.showFailed(code);
        // The tap handler is set on each failure and always reloads the current page.
        loadingView.setOnFailedClickListener(v -> {
            loadingView.showLoading();
            loadMembers();
        });
    }

    /** Members removed through GroupMemberDeleteActivity leave the list and the count. */
    public void onEvent(ContactSnapshot contactSnapshot) {
        // Only events for this group that carry a contact list apply; removing 2 of 30 members
        // makes the title show 28.
        if (contactSnapshot.getIndex() == groupId && contactSnapshot.getContacts() != null) {
            adapter.removeMembers(contactSnapshot.getContacts());
            groupNum -= contactSnapshot.getContacts().size();
            showTitle();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so the bus stops delivering events to this
        // finished screen.
        MyApplication.getBus().unregister(this);
    }
}
