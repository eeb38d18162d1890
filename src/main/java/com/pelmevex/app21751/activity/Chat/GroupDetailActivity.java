/*
 * Shows and manages the settings screen for one chat group, whose Hyphenate group id arrives as
 * the "eid" intent extra. init binds the views, clears the cached group avatar and logs the group
 * fetched from Hyphenate on a worker thread, then calls getData. getData loads the group details
 * from the app server into groupData and fills the screen, and a swipe refresh or the retry click
 * repeats it. Button clicks, the two toggles and the onEvent handlers read and change groupData,
 * so they assume a successful load has already happened. Leaving or dissolving the group clears
 * the local conversation, posts a ChatCounter on the app bus, returns RESULT_OK and closes the
 * screen.
 */
package com.pelmevex.app21751.activity.Chat;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Chat.adapter.GroupDetailAdapter;
import com.pelmevex.app21751.activity.photo.PhotoSeeAndSaveActivity;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.AttachesEntity;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.chat.GroupDetailEntity;
import com.pelmevex.app21751.wedgit.ToggleButton;
import com.facebook.drawee.view.SimpleDraweeView;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;

import core.app.base.api.BlacklistApi;
import prefs.SharedPrefs;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import app.chat.model.ChatCounter;
import app.chat.model.ChatFlag;
import app.chat.model.ChatNameHolder;
import app.chat.model.ContactList;
import app.chat.model.ContactSnapshot;
import lib.base.core.callback.JsonCallback;
import core.app.base.helper.ReportUtils;
import image.ImageLoader;
import time.TimeUtil;
import lib.common.account.session.UserSession;
import core.utils.common.Logger;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * @Desc 群聊设置界面
 */
public class GroupDetailActivity extends BaseActivity implements View.OnClickListener {

    public static final String TAG = GroupDetailActivity.class.getSimpleName();
    public Toolbar toolbar;
    /**
     * Hyphenate group id taken from the "eid" extra; it keys the local conversation and the push
     * settings, while server calls use groupData's numeric gid instead.
     */
    public String groupId = null;
    public TextView groupNameText;
    public TextView noticeText;
    public TextView noticeEmptyText;
    public TextView descriptionText;
    public TextView descriptionEmptyText;
    public ToggleButton msgBlockedToggle;
    public TextView clearConversionText;
    public Button exitGroupButton;
    public RecyclerView membersRecyclerView;
    /**
     * Fills a five-column grid with members and is told whether the group is full, so it can
     * decide how to show the member list.
     */
    public GroupDetailAdapter memberAdapter;
    public RelativeLayout noticeLayout;
    /**
     * Created on first use in getData and then reused for every reload, including swipe refreshes
     * and retry clicks.
     */
    public BlacklistApi<GroupDetailEntity> groupDetailRequest;
    public FrameLayout memberMoreLayout;
    /**
     * Replaced on each successful getData; the click handlers, event handlers and server actions
     * all read their gid and flags from it.
     */
    public GroupDetailEntity.GroupDetailData groupData;
    /**
     * Shared by dissolveGroup, exitGroup and updateCanSearch, and created lazily by whichever of
     * them runs first.
     */
    public BlacklistApi<BaseResultEntity> groupRequest;
    /**
     * Created on the first exit click and reused; the confirm listener is set again on every
     * click, so it always follows the current button text.
     */
    public Custom2btnDialog exitDialog;
    /**
     * Created in the exit confirm handler before dissolveGroup or exitGroup runs, and dismissed by
     * their callbacks.
     */
    public ProgressDialog progressDialog;
    public Custom2btnDialog clearDialog;
    public TextView editButton;
    public SimpleDraweeView avatarView;
    public LinearLayout announcementEmptyLayout;
    public ToggleButton canSearchToggle;
    public LinearLayout groupQrLayout;
    public ImageView noticeEmptyArrow;
    public LinearLayout canSearchLayout;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout reportLayout;

    /**
     * 本地返回按钮
     *
     * @param view
     */
    public void back(View view) {
        // Delegates to onBackPressed, which here just finishes the activity.
        onBackPressed();
    }

    /**
     * Requests the group details for groupId. On success with ret 0 it fills every section, and
     * otherwise it shows the failure state with a retry.
     */
    public final void getData() {
        if (groupDetailRequest == null) {
            groupDetailRequest = new BlacklistApi<>();
        }

        groupDetailRequest.loadGroupDetail(groupId, new JsonCallback<GroupDetailEntity>() {

            @Override
            public void onSuccess(GroupDetailEntity groupDetailEntity) {
                super.onSuccess(groupDetailEntity);
                // Both callbacks stop the swipe spinner, so a pull-to-refresh never stays spinning
                // whatever the result.
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                // A response counts as usable only when ret is 0 and data is present; any other
                // ret is passed to showFailed as the error code.
                if (groupDetailEntity.getRet() == 0 && groupDetailEntity.getData() != null) {
                    final GroupDetailEntity.GroupDetailData data = groupDetailEntity.getData();
                    groupData = groupDetailEntity.getData();
                    // The server sends can_search as 1 for on; any other value shows the toggle as
                    // off.
                    if (data.getCan_search() == 1) {
                        canSearchToggle.setToggleOn(false);
                    } else {
                        canSearchToggle.setToggleOff(false);
                    }
                    if (loadingView != null) {
                        loadingView.dismissLoadingView();
                    }
                    ImageLoader.loadImage(avatarView, Uri.parse(data.getCover()));
                    groupNameText.setText(data.getName());
                    setNoticeText(data.getNotice());
                    setDescriptionText(data.getDesc());
                    // The full flag compares num with max_num: num 50 and max_num 50 gives true,
                    // 49 gives false.
                    memberAdapter.setMembers(data.getUsers(), data.getNum() >= data.getMax_num(), data.getIs_admin(), data.getGid());
                    // This runs before the admin check, so the non-admin branch below hides
                    // editButton again whatever is_edit said; only admins can see the edit or
                    // review states.
                    setEditButtonState(data.getIs_edit());

                    if (data.getIs_admin() == 1) {
                        // The button text doubles as the role marker: onClick compares it with
                        // "解散群聊" to choose between dissolving and leaving.
                        exitGroupButton.setText("解散群聊");
                        noticeEmptyArrow.setVisibility(View.VISIBLE);
                        noticeEmptyText.setVisibility(View.VISIBLE);
                        canSearchLayout.setVisibility(View.VISIBLE);
                        // Turning off the empty-announcement row for non-admins stops them opening
                        // the announcement editor from it.
                        announcementEmptyLayout.setEnabled(true);
                    } else {
                        exitGroupButton.setText("删除并退出");
                        noticeEmptyArrow.setVisibility(View.GONE);
                        noticeEmptyText.setVisibility(View.GONE);
                        canSearchLayout.setVisibility(View.GONE);
                        editButton.setVisibility(View.GONE);
                        announcementEmptyLayout.setEnabled(false);
                    }

                    // The "more members" entry appears only from ten members up: num 9 hides it,
                    // num 10 shows it.
                    if (data.getNum() < 10) {
                        memberMoreLayout.setVisibility(View.GONE);
                    } else {
                        memberMoreLayout.setVisibility(View.VISIBLE);
                    }
                } else {
                    if (loadingView != null) {
                        loadingView.showFailed(groupDetailEntity.getRet());
                        // The retry listener calls getData again, which reuses groupDetailRequest
                        // and runs these same callbacks.
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                getData();
                            }
                        });
                    }
                }

            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                super.onError(request, e, statusCode);
                if (refreshLayout != null && refreshLayout.isRefreshing()) {
                    refreshLayout.setRefreshing(false);
                }
                if (loadingView != null) {
                    // On a network error the HTTP status code is shown, where the branch above
                    // shows the server's ret value.
                    loadingView.showFailed(statusCode);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            getData();
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes straight away instead of running the default back handling.
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init; without it the bus would keep delivering onEvent
        // calls to a destroyed activity.
        MyApplication.getBus().unregister(this);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat_room_detail);
        setSlidrCanBack();
        // Registration lets the onEvent handlers receive member, announcement and review events
        // while the screen is open.
        MyApplication.getBus().register(this);

        if (getIntent() != null) {
            try {
                groupId = getIntent().getStringExtra("eid");
                getIntent().getStringExtra("nickname");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Without a group id nothing can be loaded or keyed, so the screen closes before any view
        // is bound.
        if (groupId == null) {
            finish();
            return;
        }
        findViews();
        initViews();

        // Cache eviction and the Hyphenate server call block, so they run on a separate
        // single-thread executor and the UI thread stays free.
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            public void run() {
                // 清除群组头像的缓存
                if (getIntent() != null) {
                    String avatar = getIntent().getStringExtra("headimg");
                    if (!TextUtils.isEmpty(avatar)) {
                        // Evicting the headimg URI from Fresco's memory and disk caches makes the
                        // avatar load again from the network, so a cover changed on the server is
                        // not shown stale.
                        ImagePipeline imagePipeline = Fresco.getImagePipeline();
                        Uri uri = Uri.parse(avatar);
                        imagePipeline.evictFromMemoryCache(uri);
                        imagePipeline.evictFromDiskCache(uri);
                        imagePipeline.evictFromCache(uri);
                        Logger.info(TAG, "清除群头像缓存");
                    }
                }

                try {
                    // The fetched group is only logged for its name and member count; the screen
                    // content comes from getData. A HyphenateException is logged and the task
                    // ends.
                    EMGroup emGroup = EMClient.getInstance().groupManager().getGroupFromServer(groupId);
                    Logger.debug(TAG, "环信群组名称：" + emGroup.getGroupName() + "," + "人数：" + emGroup.getMemberCount());
                } catch (HyphenateException e) {
                    e.printStackTrace();
                    Logger.info(TAG, e.getMessage() + "");
                }
            }
        });

        getData();
    }

    /**
     * An empty or null description hides the text view and shows the empty-state view instead; the
     * text is cleared first so old content cannot reappear.
     */
    public final void setDescriptionText(String description) {
        if (!TextUtils.isEmpty(description)) {
            descriptionText.setVisibility(View.VISIBLE);
            descriptionEmptyText.setVisibility(View.GONE);
            descriptionText.setText(description);
        } else {
            descriptionText.setText("");
            descriptionText.setVisibility(View.GONE);
            descriptionEmptyText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 清空会话
     */
    public final void clearConversation() {
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(groupId, EMConversation.EMConversationType.GroupChat);
        if (conversation != null) {
            conversation.clearAllMessages();
        }
    }

    /**
     * 解散群组
     */
    public final void dissolveGroup() {
        progressDialog.show();
        if (groupRequest == null) {
            groupRequest = new BlacklistApi<>();
        }

        // The gid is sent with the fixed mode value 2. A ret of 0 posts a ChatCounter carrying
        // that gid, clears local history and closes with RESULT_OK.
        groupRequest.removeGroup(groupData.getGid(), 2, new JsonCallback<BaseResultEntity>() {

            @Override
            public void onSuccess(BaseResultEntity baseResultEntity) {
                super.onSuccess(baseResultEntity);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // Any non-zero ret only closes the progress dialog, so the screen stays open and
                // shows no message.
                if (baseResultEntity.getRet() == 0) {
                    MyApplication.getBus().post(new ChatCounter(groupData.getGid()));
                    // 清空会话
                    clearConversation();
                    Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();

                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                super.onError(request, e, statusCode);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * 退出群组
     */
    public final void exitGroup() {
        progressDialog.show();
        if (groupRequest == null) {
            groupRequest = new BlacklistApi<>();
        }

        groupRequest.quitGroup(groupData.getGid(), new JsonCallback<BaseResultEntity>() {

            @Override
            public void onSuccess(BaseResultEntity baseResultEntity) {
                super.onSuccess(baseResultEntity);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                if (baseResultEntity.getRet() == 0) {
                    MyApplication.getBus().post(new ChatCounter(groupData.getGid()));
                    // 清空会话
                    clearConversation();
                    Toast.makeText(mContext, "退出成功", Toast.LENGTH_SHORT).show();
                    setResult(RESULT_OK);
                    finish();

                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                super.onError(request, e, statusCode);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
        });
    }

    /**
     * Binds every view field; it must run before initViews or getData touch any of them.
     */
    public final void findViews() {
        toolbar = findViewById(R.id.tool_bar);
        groupNameText = findViewById(R.id.tv_group_name);
        noticeText = findViewById(R.id.tv_notice);
        noticeEmptyText = findViewById(R.id.tv_notice_empty);
        descriptionText = findViewById(R.id.tv_description);
        descriptionEmptyText = findViewById(R.id.tv_description_empty);
        msgBlockedToggle = findViewById(R.id.btn_msg_blocked);
        clearConversionText = findViewById(R.id.tv_clear_conversion);
        exitGroupButton = findViewById(R.id.btn_exit_group);
        membersRecyclerView = findViewById(R.id.recyclerView);
        noticeLayout = findViewById(R.id.rl_group_notice);
        memberMoreLayout = findViewById(R.id.fl_member_more);
        editButton = findViewById(R.id.btn_edit);
        avatarView = findViewById(R.id.simpleDraweeView);
        announcementEmptyLayout = findViewById(R.id.ll_announcement_empty);
        canSearchToggle = findViewById(R.id.btn_can_search);
        groupQrLayout = findViewById(R.id.ll_group_qr);
        noticeEmptyArrow = findViewById(R.id.iv_notice_empty_arrow);
        canSearchLayout = findViewById(R.id.ll_can_search);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        reportLayout = findViewById(R.id.ll_report);
    }

    /**
     * Shows the loading state until getData's first answer, sets up the member grid and listeners,
     * and takes the do-not-disturb state from local prefs instead of the server.
     */
    public final void initViews() {

        loadingView.showLoading();

        initToolbar(toolbar, "群组设置");

        // Five columns; GroupDetailAdapter lays out the members inside this grid.
        GridLayoutManager mgr = new GridLayoutManager(this, 5);
        membersRecyclerView.setLayoutManager(mgr);

        memberAdapter = new GroupDetailAdapter(this);
        membersRecyclerView.setAdapter(memberAdapter);

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);

        clearConversionText.setOnClickListener(this);
        exitGroupButton.setOnClickListener(this);
        noticeLayout.setOnClickListener(this);
        memberMoreLayout.setOnClickListener(this);
        editButton.setOnClickListener(this);
        announcementEmptyLayout.setOnClickListener(this);
        groupQrLayout.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        reportLayout.setOnClickListener(this);

        // The listener redraws the toggle in the new state right away and then sends the change;
        // if the send fails, updatePushSetting puts the toggle back.
        msgBlockedToggle.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {

            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    //开启免打扰
                    msgBlockedToggle.setToggleOn();
                } else {
                    //关闭免打扰
                    msgBlockedToggle.setToggleOff();
                }
                updatePushSetting(on);
            }
        });
        // Same optimistic pattern as above: updateCanSearch reverts the toggle if the server
        // rejects the change or the request fails.
        canSearchToggle.setOnToggleChanged(new ToggleButton.OnToggleChangedListener() {

            @Override
            public void onToggleChanged(boolean on) {
                if (on) {
                    canSearchToggle.setToggleOn();
                } else {
                    canSearchToggle.setToggleOff();
                }
                updateCanSearch(on);
            }
        });

        // The no-push list that updatePushSetting saves into SharedPrefs is what decides this
        // toggle's state when the screen opens.
        if (SharedPrefs.getInstance().isNoPushGroup(groupId)) {
            msgBlockedToggle.setToggleOn(false);
        } else {
            msgBlockedToggle.setToggleOff(false);
        }
        // Stays hidden until getData learns the group's is_edit value and the user's role.
        editButton.setVisibility(View.GONE);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getData();
            }
        });
    }

    /**
     * Chooses between the filled notice row and the empty placeholder. Both rows open the
     * announcement screens from onClick, so the visible row decides what the user can tap.
     */
    public final void setNoticeText(String notice) {
        if (!TextUtils.isEmpty(notice)) {
            noticeLayout.setVisibility(View.VISIBLE);
            announcementEmptyLayout.setVisibility(View.GONE);
            noticeText.setText(notice);
        } else {
            noticeText.setText("");
            noticeLayout.setVisibility(View.GONE);
            announcementEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Handles members added elsewhere. Only events whose index matches this group's gid count, and
     * empty lists are ignored. Example: num 48 plus 3 contacts gives 51, and with max_num 50 the
     * adapter is told the group is full.
     */
    public void onEvent(ContactList contactList) {
        // groupData is dereferenced here, so this relies on getData having loaded the group before
        // such an event arrives.
        if (contactList != null && groupData.getGid() == contactList.getIndex()) {

            if (contactList.getContacts() != null && contactList.getContacts().size() > 0) {
                groupData.setNum(groupData.getNum() + contactList.getContacts().size());
                memberAdapter.addMembers(contactList.getContacts(), groupData.getNum() >= groupData.getMax_num());
            }
        }
    }

    /**
     * Handles removed members for this gid: the adapter drops them first, then num goes down by
     * the list size, so 51 minus 2 gives 49.
     */
    public void onEvent(ContactSnapshot contactSnapshot) {
        if (contactSnapshot != null && groupData.getGid() == contactSnapshot.getIndex()) {
            if (contactSnapshot.getContacts() != null && contactSnapshot.getContacts().size() > 0) {
                memberAdapter.removeMembers(contactSnapshot.getContacts());
                groupData.setNum(groupData.getNum() - contactSnapshot.getContacts().size());
            }
        }
    }

    /**
     * The holder's name is used as the new announcement text. notice_at is rebuilt locally as the
     * current username, " 编辑于" and TimeUtil.now(), and onClick later passes it to the announcement
     * viewer as "noticeAt".
     */
    public void onEvent(final ChatNameHolder holder) {
        if (holder != null) {
            String title = holder.getName();
            setNoticeText(title);
            groupData.setNotice(title);
            groupData.setNotice_at(UserSession.getInstance().getUsername() + " " + "编辑于" + TimeUtil.now());
        }
    }

    @Override
    public void onClick(View v) {
        // Each case reads groupData, so these actions depend on the group having loaded.
        switch (v.getId()) {
            case R.id.tv_clear_conversion:
                if (clearDialog == null) {
                    clearDialog = new Custom2btnDialog(mContext);
                }
                clearDialog.showInfo("确定要清空聊天记录？", "确定", "取消");
                // Both listeners are set again on each show of the reused dialog; confirming
                // clears only the local Hyphenate history for groupId.
                clearDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearDialog.dismiss();
                        clearConversation();
                        Toast.makeText(mContext, "清除成功！", Toast.LENGTH_SHORT).show();
                    }
                });
                clearDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        clearDialog.dismiss();
                    }
                });
                break;
            case R.id.btn_exit_group:
                if (exitDialog == null) {
                    exitDialog = new Custom2btnDialog(mContext);
                }
                // "解散群聊" is the text getData sets for admins; any other text, including the
                // layout's own before data loads, is treated as leaving the group.
                if ("解散群聊".equals(exitGroupButton.getText().toString())) {
                    exitDialog.showInfo("解散群聊", "一旦解散，群组会被删除，所有的成员都会被踢出", "确认解散", "取消");
                } else {
                    exitDialog.showInfo("退出群聊", "退出后，不会再接收到此群的消息", "确定", "取消");
                }
                exitDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                        if (progressDialog == null) {
                            progressDialog = new ProgressDialog(mContext);
                        }
                        // The progress message and the action are both chosen by this same text
                        // check, so the dialog text always matches the call that follows.
                        if ("解散群聊".equals(exitGroupButton.getText().toString())) {
                            progressDialog.setMessage(getString(R.string.chatting_is_dissolution));
                        } else {
                            progressDialog.setMessage(getString(R.string.is_quit_the_group_chat));
                        }
                        if ("解散群聊".equals(exitGroupButton.getText().toString())) {
                            dissolveGroup();
                        } else {
                            exitGroup();
                        }

                    }
                });
                exitDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        exitDialog.dismiss();
                    }
                });
                break;
            case R.id.rl_group_notice:
            case R.id.ll_announcement_empty:
                // A non-empty notice opens the read-only announcement screen with its edit stamp;
                // otherwise the editor opens with an empty announcement. Both receive is_admin and
                // the gid.
                if (!TextUtils.isEmpty(groupData.getNotice())) {

                    Intent intent = new Intent(GroupDetailActivity.this, GroupAnnouncementActivity.class);
                    intent.putExtra("is_admin", groupData.getIs_admin());
                    intent.putExtra("announcement", groupData.getNotice());
                    intent.putExtra("noticeAt", groupData.getNotice_at());
                    intent.putExtra("groupId", groupData.getGid());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(GroupDetailActivity.this, GroupAnnouncementEditActivity.class);
                    intent.putExtra("is_admin", groupData.getIs_admin());
                    intent.putExtra("announcement", "");
                    intent.putExtra("groupId", groupData.getGid());
                    startActivity(intent);
                }
                break;
            case R.id.fl_member_more:
                // A gid of 0 is treated as not loaded, so the member list screen is never opened
                // without a real group.
                if (groupData != null && groupData.getGid() != 0) {
                    Intent memberMoreIntent = new Intent(GroupDetailActivity.this, GroupMembersActivity.class);
                    memberMoreIntent.putExtra("groupId", groupData.getGid());
                    memberMoreIntent.putExtra("is_admin", groupData.getIs_admin());
                    memberMoreIntent.putExtra("groupNum", groupData.getNum());
                    memberMoreIntent.putExtra("groupMaxNum", groupData.getMax_num());
                    startActivity(memberMoreIntent);
                }
                break;
            case R.id.btn_edit:
                if (groupData != null) {
                    // An empty value is written under "tempGroupAvatar" before the editor opens,
                    // so no earlier pending avatar value is left there.
                    SharedPrefs.getInstance().put("tempGroupAvatar", "");

                    Intent intent = new Intent(GroupDetailActivity.this, GroupEditInfoActivity.class);
                    intent.putExtra("groupId", groupData.getGid());
                    intent.putExtra("groupImage", groupData.getCover());
                    intent.putExtra("groupName", groupData.getName());
                    intent.putExtra("groupDescription", groupData.getDesc());
                    startActivity(intent);
                }
                break;
            case R.id.ll_group_qr:
                Intent qrIntent = new Intent(GroupDetailActivity.this, GroupQrCodeActivity.class);
                qrIntent.putExtra("qrcode_url", groupData.getQr_url());
                qrIntent.putExtra("group_name", groupData.getName());
                qrIntent.putExtra("group_desc", groupData.getDesc());
                qrIntent.putExtra("group_avatar", groupData.getCover());
                startActivity(qrIntent);
                break;
            case R.id.simpleDraweeView:
                // The cover is wrapped as a single AttachesEntity, and the photo viewer starts at
                // position 0 of that one-item list.
                ArrayList<AttachesEntity> list = new ArrayList<>();
                AttachesEntity imageEntity = new AttachesEntity();
                imageEntity.setBig_url(groupData.getCover());
                list.add(imageEntity);
                Intent intent = new Intent(this, PhotoSeeAndSaveActivity.class);
                intent.putExtra("photo_list", list);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;
            case R.id.ll_report:
                // Passes the numeric gid from groupData to ReportUtils.report.
                ReportUtils.report(mContext, groupData.getGid());
                break;
        }
    }

    /**
     * Sends the can_search flag as 1 for on and 0 for off. The toggle has already moved, so a
     * non-zero ret or an error flips it back with setToggle(!on); for example, on true with ret 1
     * restores false.
     */
    public final void updateCanSearch(final boolean on) {
        if (groupRequest == null) {
            groupRequest = new BlacklistApi<>();
        }
        groupRequest.setCanSearch(groupData.getGid(), on ? 1 : 0, new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity baseResultEntity) {
                super.onSuccess(baseResultEntity);
                if (baseResultEntity.getRet() != 0) {
                    canSearchToggle.setToggle(!on);
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                super.onError(request, e, statusCode);
                canSearchToggle.setToggle(!on);
            }
        });
    }

    /**
     * Both branches do the SDK push call on a fresh background thread. On any exception the toggle
     * is redrawn on the UI thread in its previous state: setToggleOn after a failed unblock, setToggleOff
     * after a failed block.
     */
    public final void updatePushSetting(boolean on) {
        Logger.debug(TAG, "change to unblock group msg");
        if (!on) {
            // 取消设置免打扰
            ExecutorService unblockExecutor = Executors.newSingleThreadExecutor();
            unblockExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> ids = new ArrayList<>();
                        ids.add(groupId);
                        EMClient.getInstance().pushManager().updatePushServiceForGroup(ids, false);
                        // After a successful change, Hyphenate's current no-push group list is
                        // saved to SharedPrefs, which initViews reads through isNoPushGroup when
                        // the screen opens.
                        SharedPrefs.getInstance().saveNoPushGroups(EMClient.getInstance().pushManager().getNoPushGroups());
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                msgBlockedToggle.setToggleOn();
                                Toast.makeText(getApplicationContext(), "解除群屏蔽失败，请检查网络或稍后重试", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            });
            unblockExecutor.shutdown();
        } else {
            // 设置免打扰
            ExecutorService blockExecutor = Executors.newSingleThreadExecutor();
            blockExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        List<String> ids = new ArrayList<>();
                        ids.add(groupId);
                        // Passing true adds groupId to Hyphenate's no-push groups; the unblock
                        // branch above passes false to remove it.
                        EMClient.getInstance().pushManager().updatePushServiceForGroup(ids, true);
                        SharedPrefs.getInstance().saveNoPushGroups(EMClient.getInstance().pushManager().getNoPushGroups());
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                msgBlockedToggle.setToggleOff();
                                Toast.makeText(getApplicationContext(), "群屏蔽失败，请检查网络或稍后重试", Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                }
            });
            blockExecutor.shutdown();
        }
    }

    /**
     * An active flag means edited group info is waiting for review. A one-button dialog explains
     * this, and the edit button moves to state 2, "审核中" and disabled, without reloading.
     */
    public void onEvent(ChatFlag event) {
        if (event.isActive()) {
            final Custom2btnDialog dialog = new Custom2btnDialog(mContext);
            dialog.showInfo("你修改的群资料已提交审核，修改的内容会在审核通过后更新显示", "知道了");
            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            setEditButtonState(2);
        }

    }

    /**
     * State 1 shows an enabled "编辑" button, state 2 shows a disabled "审核中" button in a lighter
     * color, and any other value hides the button.
     */
    public final void setEditButtonState(int isEdit) {
        if (isEdit == 1) { // 可编辑
            editButton.setText("编辑");
            editButton.setVisibility(View.VISIBLE);
            editButton.setTextColor(getResources().getColor(R.color.color_666666));
            editButton.setEnabled(true);
        } else if (isEdit == 2) { //不可编辑，审核中
            editButton.setText("审核中");
            editButton.setVisibility(View.VISIBLE);
            editButton.setTextColor(getResources().getColor(R.color.color_cccccc));
            editButton.setEnabled(false);
        } else { //未开启编辑权限
            editButton.setVisibility(View.GONE);
        }
    }
}
