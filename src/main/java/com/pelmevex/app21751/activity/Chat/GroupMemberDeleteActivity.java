/*
 * Shows the members of one chat group in an indexed, selectable list and removes the ones the user
 * picks. init reads the group id from the launching intent, builds the list and adapter, then
 * fetches the members into that adapter. The adapter holds the selection that onUserAdd, onClick
 * and addGroupMembers all read. A tap on the delete button opens a confirmation dialog naming the
 * picked members. Confirming sends the delete request, and on success it posts a ContactSnapshot
 * on the application bus and closes the screen.
 */
package com.pelmevex.app21751.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;
import com.pelmevex.app21751.entity.chat.GroupSelectContactsEntity;
import com.pelmevex.app21751.wedgit.IndexableListView;

import core.app.base.api.BlacklistApi;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import app.chat.model.ContactSnapshot;
import lib.base.core.callback.JsonCallback;
import lib.base.common.ui.chat.adapter.MemberSelectAdapter;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * Serves as the adapter's selection listener and as the click handler for the delete button.
 */
public class GroupMemberDeleteActivity extends BaseActivity implements MemberSelectAdapter.OnUserAddListener, View.OnClickListener {
    public IndexableListView listView;
    public TextView addButton;
    public MemberSelectAdapter adapter;

    public ProgressDialog progressDialog;
    public Custom2btnDialog confirmDialog;

    /**
     * Both request objects are created on first use and reused by later calls and retries.
     */
    public BlacklistApi<BaseResultEntity> deleteRequest;
    public BlacklistApi<GroupSelectContactsEntity> groupSelectRequest;

    /**
     * Stays 0 when the intent carries no "groupId" extra.
     */
    public int groupId;

    public void back(View view) {
        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_add) {
            // Nothing happens with an empty selection; onUserAdd also disables the button in that
            // case.
            if (adapter.getSelectedIds().size() > 0) {
                // One dialog is built on the first tap and reused for every later confirmation.
                if (confirmDialog == null) {
                    confirmDialog = new Custom2btnDialog(mContext);
                }

                List<ContactsDetailEntity> members = adapter.getSelectedMembers();
                String msg = "确定要删除群成员";
                // Names are listed only when the member list has at least as many entries as there
                // are selected ids; otherwise a fixed prompt without names is shown.
                if (adapter.getSelectedIds().size() <= members.size()) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(msg);
                    // list the nicknames of at most the first three members
                    for (int i = 0; i < members.size(); i++) {
                        // Only indexes 0 to 2 are appended, with a separator after each name
                        // except the last listed. For example, members A, B, C, D give "A、B、C",
                        // and A, B give "A、B".
                        if (i <= 2) {
                            sb.append(members.get(i).getNickname());
                            if (i < (members.size() - 1) && i < 2) {
                                sb.append("、");
                            }
                        }
                    }

                    // With more than three selected, the total count is added after the names.
                    // Four picks give "…A、B、C等4位群成员？", while three or fewer end with just the
                    // question mark.
                    if (adapter.getSelectedIds().size() > 3) {
                        sb.append("等").append(adapter.getSelectedIds().size()).append("位群成员？");
                    } else {
                        sb.append("？");
                    }

                    msg = sb.toString();
                } else {
                    msg = "确定要删除群成员？";
                }

                confirmDialog.showInfo(msg, "确定", "取消");

                // The listeners are set again on each tap, and the confirm handler reads the
                // adapter's selection only when it runs.
                confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                        addGroupMembers();
                    }
                });
                confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmDialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_member_delete);

        setSlidrCanBack();

        final Toolbar toolbar = (Toolbar) findViewById(R.id.tool_bar);
        toolbar.setContentInsetsAbsolute(0, 0);

        Intent intent = getIntent();

        if (intent != null) {
            // Must run before loadGroupMembers, which sends this id.
            groupId = intent.getIntExtra("groupId", 0);
        }

        // The adapter has to exist before the member request starts, because the success callback
        // writes into it.
        initListView();

        loadGroupMembers();

    }

    public final void loadGroupMembers() {
        // The loading view stays up until one of the callbacks below clears it.
        loadingView.showLoading(true);

        if (this.groupSelectRequest == null) {
            this.groupSelectRequest = new BlacklistApi<>();
        }

        this.groupSelectRequest.fetchGroupMembers(this.groupId, new JsonCallback<GroupSelectContactsEntity>() {
            @Override
            public void onSuccess(GroupSelectContactsEntity response) {
                super.onSuccess(response);
                try {
                    if (response != null) {
                        // A null or empty data list leaves the adapter as it was, but the loading
                        // view is still dismissed.
                        if (response.getData() != null && response.getData().size() > 0) {
                            adapter.setData(response.getData());
                        }

                        loadingView.dismissLoadingView();
                    } else {
                        // A null response counts as a failure, and the failed view gets a retry
                        // tap that reruns this whole method.
                        if (loadingView != null) {
                            loadingView.dismissLoadingView();
                            loadingView.showFailed(0);
                            loadingView.setOnFailedClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    loadGroupMembers();
                                }
                            });
                        }
                    }
                } catch (Exception e) {
                    if (loadingView != null) {
                        loadingView.dismissLoadingView();
                        // Passes the server's ret code when a response exists, or 0 when it is
                        // null.
                        loadingView.showFailed(response == null ? 0 : response.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadGroupMembers();
                            }
                        });
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int status) {
                try {
                    // The failed view shows the status code from the callback, and tapping it
                    // retries the load.
                    loadingView.showFailed(status);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            loadGroupMembers();
                        }
                    });
                } catch (Exception e1) {
                    e1.printStackTrace();
                }
            }
        });
    }

    public final void initListView() {
        listView = (IndexableListView) findViewById(R.id.listview);
        addButton = (TextView) findViewById(R.id.tv_add);
        addButton.setOnClickListener(this);
        // Enables the fast-scroll thumb on the list.
        listView.setFastScrollEnabled(true);

        adapter = new MemberSelectAdapter(this);
        listView.setAdapter(adapter);
        listView.setHeaderDividersEnabled(false);
        // From here on the adapter reports each selection change through onUserAdd.
        adapter.setOnUserAddListener(this);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onUserAdd(List<Integer> selectedIds) {
        // Updates the button label with the current count, for example "删除(3/10)" for three picks.
        // The button is half-transparent and disabled at zero and fully opaque otherwise.
        if (selectedIds.size() <= 0) {
            addButton.setEnabled(false);
            addButton.setText("删除(0/10)");
            addButton.setAlpha(0.5F);
        } else {
            addButton.setEnabled(true);
            addButton.setText("删除(" + selectedIds.size() + "/10)");
            addButton.setAlpha(1.0F);
        }
    }

    public void addGroupMembers() {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
        }

        // The dialog is created once and shown again for each delete attempt.
        progressDialog.setMessage("正在删除。。");
        progressDialog.show();

        if (deleteRequest == null) {
            deleteRequest = new BlacklistApi<>();
        }

        // Sends the ids that are selected when the user confirms, not when the dialog opened.
        deleteRequest.deleteGroupMembers(groupId, adapter.getSelectedIds(), new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity response) {
                super.onSuccess(response);
                // Only a ret of 0 publishes the change and closes the screen. Any other value
                // leaves the activity open with the selection unchanged.
                if (response.getRet() == 0) {
                    // The snapshot is filled from the adapter before finish, so the selection it
                    // carries matches the ids just sent.
                    ContactSnapshot contactSnapshot = new ContactSnapshot();
                    contactSnapshot.setIndex(groupId);
                    // Subscribers on the bus receive the group id as the index and the picked
                    // members.
                    contactSnapshot.setContacts(adapter.getSelectedMembers());
                    // Posting comes before finish so subscribers get the removed members while the
                    // adapter still holds them.
                    MyApplication.getBus().post(contactSnapshot);
                    finish();
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                // The progress dialog is closed here, in onAfter, and in no other branch of this
                // callback.
                progressDialog.dismiss();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onError(Request request, Exception e, int status) {
                super.onError(request, e, status);
            }
        });
    }
}
