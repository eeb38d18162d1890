/*
 * Lets the user pick between the two identity groups of one category, which arrives through the
 * CATEGORY_ID and CATEGORY_NAME extras. init registers the screen on the app bus and reads the
 * extras. It then calls initViews, calls loadGroupInfo, and wires the two click targets.
 * loadGroupInfo stores the first group's id in groupId and the second group's id in page, and the
 * click handlers read those fields later. The upper target opens ClassifyPublishActivity with the
 * first group. The lower target asks the server about published identities in the second group and
 * hands the answer to ClassifyJumpUtils. A CloseClassifyEvent on the bus finishes the screen.
 */
package com.pelmevex.app21751.classify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.classify.entity.ClassifyGroupInfoEntity;
import com.pelmevex.app21751.classify.entity.GroupInfoEntity;
import com.pelmevex.app21751.classify.entity.GroupPublishedEntity;

import lib.shared.core.api.ClassifyService;
import lib.base.core.callback.JsonCallback;
import lib.shared.core.event.classify.CloseClassifyEvent;
import lib.shared.core.jump.classify.ClassifyJumpUtils;
import lib.shared.core.util.ActivityStackManager;
import lib.base.core.util.CommonUtils;
import shared.framework.core.util.DrawableUtils;
import com.squareup.okhttp.Request;

import java.util.List;

/**
 * 选择用户身份界面（粗选身份）
 */
public class SelectUserStatusAtivity extends BaseActivity {

    public TextView upTitle;
    public TextView downTitle;

    /**
     * Taken from the CATEGORY_ID extra, 0 when absent, and sent with both requests and the publish
     * intent.
     */
    public int categoryId;
    public String categoryName;
    /**
     * The first group's id from loadGroupInfo; it stays 0 until that request succeeds with a
     * non-empty list.
     */
    public int groupId;

    public FrameLayout personLayout;
    public FrameLayout mediumLayout;

    public ClassifyService<ClassifyGroupInfoEntity> groupInfoLoader;
    public ClassifyService<GroupPublishedEntity> publishedLoader;

    public int page;/*第二个分组的id，用于加载已发布的新身份*/


    @Override
    public void onBackPressed() {
        finish();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStackManager.getInstance().removeActivity(this);
        // Matches the registration in init; the activity is also taken off the shared activity
        // stack just above.
        MyApplication.getBus().unregister(this);
    }

    /**
     * Handler for the bus event; when it is delivered, this screen closes.
     */
    public void onEvent(CloseClassifyEvent m) {
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /*加载中间的已发布的新身份*/
    public final void loadPublishedGroups() {
        // Uses the second group's id kept in page; if group info has not loaded, or returned only
        // one group, page is still 0.
        publishedLoader.getGroupPublished(categoryId, page, new JsonCallback<GroupPublishedEntity>() {
            @Override
            public void onSuccess(GroupPublishedEntity groupPublishedEntity) {
                super.onSuccess(groupPublishedEntity);
                if (groupPublishedEntity != null) {
                    try {
                        if (groupPublishedEntity.getRet() == 0) {
                            if (groupPublishedEntity.getData() != null) {
                                // getNext and the group object are passed on unchanged; whether
                                // data is null is checked first, but its fields are not.
                                int publishedCount = groupPublishedEntity.getData().getNext();
                                GroupInfoEntity groupInfoEntity = groupPublishedEntity.getData().getGroup();
                                ClassifyJumpUtils.jumpWithGroup(mContext, publishedCount, groupInfoEntity, categoryId, categoryName);

                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the handling is printed and ignored, so a failed jump
                        // leaves the user on this screen.
                        e.printStackTrace();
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
            public void onError(Request request, Exception e, int errorCode) {
                // A failed request only reaches the base callback; this screen shows no error and
                // offers no retry.
                super.onError(request, e, errorCode);
            }
        });
    }

    /*加载分组信息*/
    public final void loadGroupInfo() {
        // The loading view covers the screen until the group list arrives, because both titles and
        // both group ids come from it.
        loadingView.showLoading(true);
        groupInfoLoader.getGroupInfo(categoryId, new JsonCallback<ClassifyGroupInfoEntity>() {
            @Override
            public void onSuccess(ClassifyGroupInfoEntity classifyGroupInfoEntity) {
                super.onSuccess(classifyGroupInfoEntity);
                try {
                    loadingView.dismissLoadingView();
                    if (classifyGroupInfoEntity != null && classifyGroupInfoEntity.getRet() == 0) {
                        List<GroupInfoEntity> list = classifyGroupInfoEntity.getData();
                        if (list != null && list.size() > 0) {
                            // The first group fills the upper title and groupId. For example,
                            // groups [{A, 5}, {B, 9}] give the title A and groupId 5, then the
                            // title B and page 9.
                            upTitle.setText(list.get(0).getGroup_name());
                            groupId = list.get(0).getGroup_id();

                            // With a single group, the lower title keeps its layout text and page
                            // stays at its previous value.
                            if (list.size() > 1) {
                                downTitle.setText(list.get(1).getGroup_name());
                                page = list.get(1).getGroup_id();/*第二个分组的id用于加载中间数据*/
                            }
                        }else {
                            // An empty or null group list shows the empty state instead of the two
                            // choices.
                            loadingView.showEmpty(true);
                        }
                    }else {
                        // A null response or a ret other than 0 is treated the same as an empty
                        // list.
                        loadingView.showEmpty(true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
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
            public void onError(Request request, Exception e, int errorCode) {
                super.onError(request, e, errorCode);
                loadingView.showFailed(errorCode);
                // Tapping the failed view repeats the group request, loading indicator included.
                loadingView.setOnFailedClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadGroupInfo();
                    }
                });
            }
        });
    }

    public final void initViews() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        personLayout = (FrameLayout) findViewById(R.id.fl_person);
        ImageView upArrow = (ImageView) findViewById(R.id.iv_up_arrow);
        ImageView downArrow = (ImageView) findViewById(R.id.iv_down_arrow);
        upTitle = (TextView) findViewById(R.id.tv_up_title);
        downTitle = (TextView) findViewById(R.id.tv_down_title);
        mediumLayout = (FrameLayout) findViewById(R.id.fl_medium);

        // Both arrows use the same right-arrow icon, tinted white at runtime.
        downArrow.setImageDrawable(DrawableUtils.tintDrawable(this, R.mipmap.icon_arrow_right, ContextCompat.getColor(this, R.color.white_ffffff)));
        upArrow.setImageDrawable(DrawableUtils.tintDrawable(this, R.mipmap.icon_arrow_right, ContextCompat.getColor(this, R.color.white_ffffff)));

        // The toolbar title is empty; the group names in the body serve as the headings.
        initToolbar(toolbar, "");
        groupInfoLoader = new ClassifyService<>();
        publishedLoader = new ClassifyService<>();
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_user_status);
        setSlidrCanBack();

        // Checked first so that a second init on the same instance does not register it twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }


        if (getIntent() != null) {
            // categoryName is null when the extra is missing; it is only passed on to
            // jumpWithGroup.
            categoryId = getIntent().getIntExtra("CATEGORY_ID", 0);
            categoryName = getIntent().getStringExtra("CATEGORY_NAME");
        }
        ActivityStackManager.getInstance().addActivity(this);
        // Must run before loadGroupInfo and before the listeners are set, because it creates the
        // loaders and assigns the text views and layouts they use.
        initViews();
        loadGroupInfo();

        /*点击事件*/
        /*普通用户*/
        personLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                // Sends the first group's id; if this is tapped before group info loads, GROUP_ID
                // is 0.
                Intent i = new Intent(mContext, ClassifyPublishActivity.class);
                i.putExtra("CATEGORY_ID", categoryId);
                i.putExtra("GROUP_ID", groupId);
                mContext.startActivity(i);
            }
        });

        /*已发布的新身份*/
        mediumLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new request, and the jump happens only when that request
                // succeeds.
                loadPublishedGroups();
            }
        });

    }
    @Override
    public void setAppTheme() {

    }
}
