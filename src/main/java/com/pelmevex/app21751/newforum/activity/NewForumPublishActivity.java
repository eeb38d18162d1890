/*
 * Runs a forum post editor. One of the static entry points puts a ForumPublishPageParmer into the
 * intent, and init uses its forumPublishEnterFrom value (3, 4 or 2) to fetch, build or restore a
 * PublishForumPageData. It then loads the PublishInitConfig for the target forum into the
 * ForumPublishDataManager singleton and calls updataUi. The first updataUi call creates the
 * ForumPublishAdapter over the shared forumItemEntities list; later calls only refresh it and the
 * toolbar from publishForumPageData, which every picker callback writes into before calling
 * updataUi again. Back handling checks for typed body text and offers to save a draft through
 * DraftManager before finishing. The event bus registration made in init delivers ForumSelectEvent
 * until onDestroy unregisters it.
 */
package com.pelmevex.app21751.newforum.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.ForumPublishSelectActivity;
import com.pelmevex.app21751.activity.My.SelectContactsActivity;
import com.pelmevex.app21751.activity.Pai.Pai_Publish_ChooseTopicActivity;
import com.pelmevex.app21751.newforum.adapter.ForumPublishAdapter;
import com.pelmevex.app21751.newforum.adapter.TypesBeanAdapter;
import com.pelmevex.app21751.newforum.callback.PostItemTouchCallback;
import com.pelmevex.app21751.newforum.entity.ForumPublishPageParmer;
import com.pelmevex.app21751.newforum.utils.ForumPublishDataManager;
import com.pelmevex.app21751.newforum.widget.ExpressionView;
import com.qianfan.qfim.qiniu.uploadtoken.Position;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;
import com.pelmevex.app21751.entity.common.CommonAttachEntity;
import com.qianfanyun.base.entity.emoji.Emojicon;
import com.qianfanyun.base.entity.forum.newforum.ForumItemEntity;
import com.qianfanyun.base.entity.forum.newforum.PublishForumPageData;
import com.qianfanyun.base.entity.forum.newforum.PublishInitConfig;
import com.qianfanyun.base.entity.forum.newforum.ShowRangeBean;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.qianfanyun.base.retrofit.rx.RxMainScheduler;
import com.qianfanyun.base.retrofit.rx.ApiSubscriber;
import com.qianfanyun.base.retrofit.rx.RxIoScheduler;
import com.qianfanyun.base.util.FaceAuthLimitUtil;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;
import com.wangjing.dbhelper.model.NewDraftEntity;
import com.wangjing.dbhelper.model.TypesBean;
import com.wangjing.utilslibrary.ActivityStack;
import com.wangjing.utilslibrary.KeyboardUtils;
import lib.base.core.util.StringUtils;
import core.utils.common.Logger;

import lib.common.account.session.UserSession;

import network.ApiClient;

import callback.DataCallback;

import constants.map.address.MapConfig;

import draft.DraftManager;

import event.ForumSelectEvent;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import service.ForumService;

import config.AppConfig;

import io.reactivex.ObservableSource;

public class NewForumPublishActivity extends BaseActivity {
    @BindView(R.id.activity_publish)
    RelativeLayout activityPublish;
    /**
     * Read from the "pageParmer" intent extra in init. Its forumPublishEnterFrom picks the load
     * path, and the value 2 also makes both back-dialog buttons delete the source draft.
     */
    private ForumPublishPageParmer pageParmer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Stays null until the first updataUi call after a successful load. onActivityResult and the
     * at-person callback check it first.
     */
    private ForumPublishAdapter adapter;
    private View heardView;
    /**
     * The single model for the whole editor. Title, address, coordinates, show range, cover,
     * summary, music and tag all land here. insertIntoMyDraft stores it whole as JSON.
     */
    private PublishForumPageData publishForumPageData;
    /**
     * Points at the same list object as publishForumPageData.items_data. The adapter and the drag
     * callback are handed this reference, so their edits act on the model's own item list.
     */
    private List<ForumItemEntity> forumItemEntities;
    @BindView(R.id.publish_forum_title)
    TextView publishForumTitle;
    @BindView(R.id.iv_at)
    ImageView ivAt;
    @BindView(R.id.iv_huati)
    ImageView ivHuati;
    @BindView(R.id.iv_emoje)
    ImageView ivEmoje;
    @BindView(R.id.rl_title_bar)
    RelativeLayout rlTitleBar;
    @BindView(R.id.tv_choose_address)
    TextView tv_choose_address;
    @BindView(R.id.iv_fengmian)
    ImageView ivFengmian;
    @BindView(R.id.iv_zaiyao)
    ImageView ivZaiyao;
    @BindView(R.id.iv_yingyue)
    ImageView ivYingyue;
    @BindView(R.id.iv_dashang)
    ImageView ivDashang;
    @BindView(R.id.tv_choose_watch_limit)
    TextView tv_choose_watch_limit;
    @BindView(R.id.tv_forum_preview)
    TextView tv_forum_preview;
    @BindView(R.id.expression_view)
    ExpressionView expression_view;
    @BindView(R.id.iv_delete_address)
    ImageView iv_delete_address;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private RelativeLayout topTip;
    private TextView zhifu_tip_message;
    private EditText et_title;
    private RecyclerView typeRecycleView;
    /**
     * Flipped on each emoji button press and records the last state that button set.
     */
    private boolean isShowExpression = false;
    /**
     * -1 for a new post. When the editor is opened from a draft it is replaced with that draft's
     * id, and it is passed to DraftManager.insert when saving.
     */
    Long draftId = -1l;
    TypesBeanAdapter typesBeanAdapter;
    private View line;
    private boolean isWebviewPublishForum = false;
    private boolean finishActiityByPublishBtn = false;
    /**
     * Kept in a field so finishForumPublishActivity can dismiss it before the activity finishes.
     */
    private Custom2btnDialog dialog;
    /**
     * When true, finishing while this is the only activity on the stack starts MainTabActivity.
     */
    private boolean isGoToMain = false;


    /**
     * Decides what back does. If any type 7 item has non-empty content, a save-draft dialog is
     * shown; otherwise the editor closes at once. Only type 7 item content is checked, so a typed
     * title with an empty body closes without asking.
     */
    private void checkInputPublishContent() {
        try {
            boolean hasEdit = false;
            // If back is pressed before any load path has set publishForumPageData, this throws,
            // and the catch below just calls finish().
            Iterator<ForumItemEntity> iterator = publishForumPageData.items_data.iterator();
            while (iterator.hasNext()) {
                ForumItemEntity itemEntity = iterator.next();
                if (itemEntity.getItemType() == 7) {
                    if (!StringUtils.isEmpty(itemEntity.content)) {
                        hasEdit = true;
                    }
                    if (itemEntity.getItemType() != 7) {
                        hasEdit = true;
                    }
                }
            }
            if (hasEdit) {
                // The confirm button replaces any source draft with a fresh one built from the
                // current model, then finishes and shows a toast.
                dialog = new Custom2btnDialog(mContext);
                dialog.showInfo(mContext.getString(R.string.publish_finish_remind_draft), mContext.getString(R.string.ok), mContext.getString(R.string.cancel));
                dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // When the editor was opened from a draft (2), the old draft row is
                        // deleted before insertDraft writes the current state.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftManager.delete(pageParmer.myDraftEntity.getDraftId());
                        }
                        insertDraft(NewForumPublishActivity.this);
                        finishPublish(NewForumPublishActivity.this);
                        Toast.makeText(mContext, "保存成功", Toast.LENGTH_SHORT).show();
                    }
                });

                dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel also deletes the source draft, so discarding an edited draft
                        // removes it from the draft list.
                        if (pageParmer.forumPublishEnterFrom == 2) {
                            DraftManager.delete(pageParmer.myDraftEntity.getDraftId());
                        }
                        finishPublish(NewForumPublishActivity.this);
                    }
                });
            } else {
                // Nothing was typed in the body, so the editor closes without a dialog.
                finishForumPublishActivity();
            }
        } catch (Exception e) {
            // Any exception here falls back to a bare finish(), which skips the keyboard hiding
            // and the main-tab restart in finishForumPublishActivity.
            finish();
        }
    }

    /**
     * Common exit path for both dialog buttons and the no-edit case: it dismisses the dialog, may
     * restart the main screen, hides the keyboard and finishes.
     */
    private void finishForumPublishActivity() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (isGoToMain) {
            // A stack size of 1 means this editor is the last activity, so MainTabActivity is
            // started in a new task to keep the app from closing when this one finishes.
            if (ActivityStack.getStackSize() == 1) {
                Intent intent = new Intent(mContext, MainTabActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
        KeyboardUtils.hideKeyboard(this);
        finish();
    }


    /**
     * Uses the RecyclerView's window token to close the soft keyboard. It runs before the contact
     * picker opens and when the emoji panel is shown.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(recyclerView.getWindowToken(), 0);
    }

    /**
     * Inflates the list header once, when updataUi first creates the adapter, and caches its child
     * views. updataUi reads et_title, line, typeRecycleView and zhifu_tip_message afterwards, so
     * this must run before those reads, which the adapter == null branch makes sure of.
     */
    private View initHeardView() {
        heardView = LayoutInflater.from(this).inflate(R.layout.item_forum_heard, null);
        topTip = heardView.findViewById(R.id.top_tip);
        zhifu_tip_message = heardView.findViewById(R.id.zhifu_tip_message);
        et_title = heardView.findViewById(R.id.et_title);
        typeRecycleView = heardView.findViewById(R.id.rv_biao_qian);
        line = heardView.findViewById(R.id.line);
        et_title.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Writes the title into the model on every edit, so drafts, the cover screen and
                // preview see the current text. updataUi's et_title.setText also passes through
                // here and writes the same value back.
                publishForumPageData.title = s.toString();
            }
        });
        et_title.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

            }
        });
        return heardView;
    }


    /**
     * Keeps the forum title hidden until updataUi shows it after data loads, and wires the emoji
     * panel to the adapter.
     */
    private void initView() {
        publishForumTitle.setVisibility(View.GONE);
        expression_view.initView(getSupportFragmentManager(), new DataCallback<Emojicon>() {
            @Override
            public void getData(Emojicon data) {
                Logger.debug("" + data.getEmojiStr());
                // The chosen emoji goes to the adapter, which inserts it into the item being
                // edited.
                adapter.addEmojicon(data);
            }
        });
        KeyboardUtils.registerSoftInputChangedListener(this, new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                // A positive keyboard height means the soft keyboard opened, so the emoji panel is
                // hidden to keep the two from stacking.
                if (height > 0) {
                    expression_view.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Builds the draft list preview from the first type 7 item: its contentWithOutHtml plus the
     * type and URL of its first attachment. With no attachment, imgType stays 0 and imgUrl stays
     * "". For example, a first text item "hello" with one image gives content "hello" and that
     * image's URL. The full model goes in as JSON, which init path 2 parses back.
     */
    private void insertIntoMyDraft() {
        String content = "";
        String imgUrl = "";
        int imgType = 0;
        Iterator<ForumItemEntity> iterator = publishForumPageData.items_data.iterator();
        // only the first text item is taken for the draft preview
        while (iterator.hasNext()) {
            ForumItemEntity itemEntity = iterator.next();
            if (itemEntity.getItemType() == 7) {
                content = itemEntity.contentWithOutHtml;
                // An empty attaches list, as path 4 creates for its starting item, leaves the
                // image fields at their defaults.
                if (itemEntity.attaches.size() > 0) {
                    imgType = itemEntity.attaches.get(0).getType();
                    imgUrl = itemEntity.attaches.get(0).getUrl();
                }
                break;
            }
        }

        // The id returned by DraftManager.insert is only logged; draftId is the existing draft's
        // id or -1 for a new one.
        Logger.debug("插入返回的resultId" + DraftManager.insert(draftId, publishForumPageData.target_id, UserSession.getInstance().getUid() + "", publishForumPageData.title, content,
                0, "" + publishForumPageData.target_fid, publishForumPageData.forum_name, imgType, imgUrl, JSON.toJSONString(publishForumPageData), 2));
    }

    /**
     * 帖子入口
     */
    public static void navToActivityWithFid(Context context, int fid) {
        // Each entry point returns without starting the editor when FaceAuthLimitUtil reports a
        // limit.
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.fid = fid;
        // Mode 4 starts an empty post in the given forum; init builds the model locally from fid.
        pageParmer.forumPublishEnterFrom = 4;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    /**
     * 包含tid的入口
     */
    public static void navToActivityWithTid(Context context, int fid) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        pageParmer.forumId = fid;
        // Mode 3 makes init fetch the page data from the server using forumId.
        pageParmer.forumPublishEnterFrom = 3;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    public static void navToActivityFromDraft(Context context, NewDraftEntity myDraftEntity) {
        if (FaceAuthLimitUtil.INSTANCE.isLimited(0)) {
            return;
        }
        Intent intent = new Intent(context, NewForumPublishActivity.class);
        ForumPublishPageParmer pageParmer = new ForumPublishPageParmer();
        // Mode 2 makes init rebuild the model from the draft's stored JSON.
        pageParmer.forumPublishEnterFrom = 2;
        pageParmer.myDraftEntity = myDraftEntity;
        intent.putExtra("pageParmer", pageParmer);
        context.startActivity(intent);
    }

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_forum_publish);
        ButterKnife.bind(this);
        // Registers this activity for onEvent(ForumSelectEvent); onDestroy unregisters it.
        MyApplication.getBus().register(this);
        setSlidrCanBack();
        initView();

        // The activity must be started through one of the static entry points: without this extra
        // pageParmer is null and the next lines throw.
        pageParmer = (ForumPublishPageParmer) getIntent().getSerializableExtra("pageParmer");
        // The loading view stays up until updataUi dismisses it or a failure callback shows the
        // failed state.
        loadingView.showLoading(true);
        // Mode 3 chains two requests: the page data comes first, and its target_fid feeds the init
        // config request. The model is stored in flatMap before the second call, so onSuccess can
        // read it back through getPublishForumPageData.
        if (3 == pageParmer.forumPublishEnterFrom) {
            ApiClient.getInstance().create(ForumService.class).getPublishForumPage(0,
                    pageParmer.forumId).compose(RxMainScheduler.get()).flatMap(new Function<PublishForumPageData, ObservableSource<PublishInitConfig>>() {
                @Override
                public ObservableSource<PublishInitConfig> apply(PublishForumPageData publishForumPageData) throws Exception {
                    setPublishForumPageData(NewForumPublishActivity.this, publishForumPageData);
                    Logger.debug("currentthread" + Thread.currentThread());
                    return ApiClient.getInstance().create(ForumService.class).getPublishInitConfig(publishForumPageData.target_fid, 0, 1).compose(RxMainScheduler.get());
                }
            }).compose(RxIoScheduler.get()).subscribe(new ApiSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    // The config is stored in the singleton before updataUi, because updataUi
                    // reads its show_range list when the post's range is "3".
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    // Ties forumItemEntities to the loaded items_data so the adapter created next
                    // works on the model's own list.
                    setForumItemEntities(NewForumPublishActivity.this, getPublishForumPageData(NewForumPublishActivity.this).items_data);
                    // The forum name and tag types from the config override whatever the page data
                    // carried.
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name = publishInitConfig.forum_name;
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;
                    refreshUi(NewForumPublishActivity.this);
                }

                @Override
                public void onFail(Throwable e, int code) {
                    // On failure no adapter is built; the editor stays on the failed loading view.
                    loadingView.showFailed(code);
                }

                @Override
                public void onOtherRet(BaseEntity entity, int errCode) {
                    loadingView.showFailed(errCode);
                }

                @Override
                public void onAfter() {
                }
            });
        } else if (4 == pageParmer.forumPublishEnterFrom) {
            // Mode 4 builds the model locally, with target type 0 and the given fid, and seeds one
            // empty type 7 text item with an empty attaches list so the editor opens with a text
            // block.
            publishForumPageData = new PublishForumPageData();
            // Assigned before the add so the seeded item lands in items_data itself.
            forumItemEntities = publishForumPageData.items_data;
            publishForumPageData.target_type = 0;
            publishForumPageData.target_fid = pageParmer.fid;
            ForumItemEntity newForumMaterItemEntity = new ForumItemEntity();
            newForumMaterItemEntity.setType(7);
            newForumMaterItemEntity.attaches = new ArrayList<>();
            forumItemEntities.add(newForumMaterItemEntity);
            ApiClient.getInstance().create(ForumService.class).
                    getPublishInitConfig(publishForumPageData.target_fid, 0, 1).
                    compose(RxIoScheduler.get()).compose(RxMainScheduler.get()).subscribe(new ApiSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    setForumItemEntities(NewForumPublishActivity.this, getPublishForumPageData(NewForumPublishActivity.this).items_data);
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name = publishInitConfig.forum_name;
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;
                    refreshUi(NewForumPublishActivity.this);
                }

                @Override
                public void onFail(Throwable e, int code) {
                    loadingView.showFailed(code);
                }

                @Override
                public void onOtherRet(BaseEntity entity, int errCode) {
                    loadingView.showFailed(errCode);
                }

                @Override
                public void onAfter() {

                }
            });
        } else if (2 == pageParmer.forumPublishEnterFrom) {
            // Mode 2 restores the whole model, items included, from the JSON written by
            // insertIntoMyDraft, and keeps the draft id for the next save.
            publishForumPageData = JSON.parseObject(pageParmer.myDraftEntity.getPublishJson(), PublishForumPageData.class);
            draftId = pageParmer.myDraftEntity.getDraftId();
            ApiClient.getInstance().create(ForumService.class).
                    getPublishInitConfig(publishForumPageData.target_fid, 0, 1).
                    compose(RxIoScheduler.get()).compose(RxMainScheduler.get()).subscribe(new ApiSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    setForumItemEntities(NewForumPublishActivity.this, getPublishForumPageData(NewForumPublishActivity.this).items_data);
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name = publishInitConfig.forum_name;
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;
                    refreshUi(NewForumPublishActivity.this);
                }

                // On failure in the draft path the loading view shows the failure.
                @Override
                public void onFail(Throwable e, int code) {
                    loadingView.showFailed(code);
                }

                @Override
                public void onOtherRet(BaseEntity entity, int errCode) {
                    loadingView.showFailed(errCode);
                }

                @Override
                public void onAfter() {

                }
            });
        }
    }


    @Override
    public void setAppTheme() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (adapter != null) {
            adapter.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        checkInputPublishContent();
    }


    @Override
    public void onDestroy() {
        MyApplication.getBus().unregister(this);
        super.onDestroy();
    }


    /**
     * Applies a forum choice delivered on the event bus: it stores the new fid, name and type,
     * resets the show range to "0", then reloads the init config for the new forum. Before any
     * load path has run, publishForumPageData is null and the exception is only printed.
     */
    public void onEvent(ForumSelectEvent forumSelectEvent) {
        try {
            publishForumPageData.target_fid = forumSelectEvent.getFid();
            publishForumPageData.forum_name = forumSelectEvent.getForumName();
            publishForumPageData.themeTypeEntity = forumSelectEvent.getThemeTypeEntity();
            // With the range at "0", updataUi does not walk the show_range list of whichever
            // config is held when the request fails.
            publishForumPageData.show_range = "0";
            ApiClient.getInstance().create(ForumService.class).
                    getPublishInitConfig(publishForumPageData.target_fid, 0, 1).
                    compose(RxIoScheduler.get()).compose(RxMainScheduler.get()).subscribe(new ApiSubscriber<PublishInitConfig>() {
                @Override
                public void onSuccess(PublishInitConfig publishInitConfig) {
                    ForumPublishDataManager.getInstance().publishInitConfig = publishInitConfig;
                    setForumItemEntities(NewForumPublishActivity.this, getPublishForumPageData(NewForumPublishActivity.this).items_data);
                    getPublishForumPageData(NewForumPublishActivity.this).themeTypeEntity = publishInitConfig.forum_type;
                    getPublishForumPageData(NewForumPublishActivity.this).forum_name = publishInitConfig.forum_name;
                    refreshUi(NewForumPublishActivity.this);
                }

                @Override
                public void onFail(Throwable e, int code) {
                    // The failure paths still refresh, so the forum name and type taken from the
                    // event are shown even without a new config.
                    refreshUi(NewForumPublishActivity.this);
                }

                @Override
                public void onOtherRet(BaseEntity entity, int errCode) {
                    refreshUi(NewForumPublishActivity.this);
                }

                @Override
                public void onAfter() {

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({R.id.publish_forum_title, R.id.iv_at, R.id.iv_huati, R.id.iv_emoje, R.id.tv_cancel, R.id.tv_choose_address, R.id.iv_fengmian, R.id.iv_zaiyao, R.id.iv_yingyue,
            R.id.iv_dashang, R.id.tv_choose_watch_limit, R.id.tv_forum_preview, R.id.iv_delete_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Opens the forum picker with the current target_fid and has_classify 0.
            case R.id.publish_forum_title://入口按钮
                Intent chooseForumIntent = new Intent(mContext, ForumPublishSelectActivity.class);
                chooseForumIntent.putExtra("fid", publishForumPageData.target_fid);
                chooseForumIntent.putExtra("has_classify", 0);
                startActivity(chooseForumIntent);
                break;
            case R.id.iv_at:
                hideKeyboard();
                // The shared at-lists in AppConfig are cleared before the contact picker opens, so
                // earlier picks do not carry over.
                AppConfig.atContacts.clear();
                AppConfig.atNames.clear();
                SelectContactsActivity.navToActivityFromForum(this, new DataCallback<List<ContactsDetailEntity>>() {
                    @Override
                    public void getData(List<ContactsDetailEntity> list) {
                        // A null list means nothing was picked; each picked contact is inserted
                        // through the adapter in list order.
                        if (list == null) {
                            return;
                        }
                        Iterator<ContactsDetailEntity> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            ContactsDetailEntity contactsDetailEntity = iterator.next();
                            if (adapter != null) {
                                adapter.addAtPerson(contactsDetailEntity);
                            }


                        }
                    }
                });
                break;
            case R.id.iv_huati:
                Pai_Publish_ChooseTopicActivity.navToActivity(NewForumPublishActivity.this, new DataCallback<InfoFlowTopicEntity>() {
                    @Override
                    public void getData(InfoFlowTopicEntity infoFlowTopicEntity) {
                        adapter.addTopic(infoFlowTopicEntity);
                    }
                });
                break;
            case R.id.iv_emoje:
                // Each press toggles the panel. Showing it also hides the keyboard so the panel
                // takes the keyboard's place.
                isShowExpression = !isShowExpression;
                if (isShowExpression) {
                    expression_view.setVisibility(View.VISIBLE);
                    hideKeyboard();
                } else {
                    expression_view.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_cancel:
                // The cancel button goes through the same save-draft check as the back key.
                onBackPressed();
                break;
            case R.id.tv_choose_address://位置
                // Opens the address picker at the stored coordinates; the callback writes the new
                // coordinates and shows the picked name.
                com.pelmevex.app21751.activity.Pai.AddressPicker.navToActivity(NewForumPublishActivity.this, publishForumPageData.latitude
                        , publishForumPageData.longitude, MapConfig.FORUM_ADDRESS, new DataCallback<MapAddressResultData>() {
                            @Override
                            public void getData(MapAddressResultData data) {
                                publishForumPageData.latitude = data.latitude;
                                publishForumPageData.longitude = data.lontitude;
                                tv_choose_address.setText(data.poi_name);
                                // This literal is also the label updataUi and the delete case show
                                // when there is no address. Picking it clears the address and
                                // hides the delete icon but keeps the new coordinates.
                                if ("显示位置".equals(data.poi_name)) {
                                    publishForumPageData.address = "";
                                    iv_delete_address.setVisibility(View.GONE);
                                } else {
                                    publishForumPageData.address = data.poi_name;
                                    iv_delete_address.setVisibility(View.VISIBLE);

                                }
                                Logger.e("latitude:======" + publishForumPageData.latitude, "lontitude:======" + publishForumPageData.longitude + "address" + publishForumPageData.address);

                            }
                        });
                break;
            case R.id.iv_fengmian:
                // Collects every attachment of every item, in item order, as cover candidates for
                // SetCoverActivity. The chosen attachments and show_type are stored; updataUi
                // treats show_type -1 as no cover.
                List<CommonAttachEntity> list = new ArrayList<>();
                Iterator<ForumItemEntity> it = forumItemEntities.iterator();
                while (it.hasNext()) {
                    ForumItemEntity forumItemEntity = it.next();
                    if (forumItemEntity.attaches != null && forumItemEntity.attaches.size() != 0) {
                        list.addAll(forumItemEntity.attaches);
                    }
                }
                SetCoverActivity.navToActivity(mContext, list, publishForumPageData.title, (selectedAttaches, showType) -> {
                    publishForumPageData.attaches = selectedAttaches;
                    publishForumPageData.show_type = showType;
                    updataUi();
                });
                break;
            case R.id.iv_zaiyao:
                // Passes whether a summary already exists along with its text; the result replaces
                // the summary.
                SummaryActivity.Instance.navToActivity(mContext, !StringUtils.isEmpty(publishForumPageData.summary), publishForumPageData.summary, result -> {
                    publishForumPageData.summary = result;
                    updataUi();
                });
                break;
            case R.id.iv_yingyue:
                // An existing music URL marks music as already chosen. Only the picked song's file
                // URL is copied back into the model.
                boolean isChoose = !StringUtils.isEmpty(publishForumPageData.music.url);
                ChooseMusicActivity.Instance.navToActivity(mContext, isChoose, publishForumPageData.music, Position.FORUM, songEntity -> {
                    publishForumPageData.music.url = songEntity.getFileUrl();
                    updataUi();
                });
                break;
            case R.id.iv_dashang:
                break;
            case R.id.tv_choose_watch_limit:
                // Opens the range picker with the current show_range. The picked type is stored
                // and the label is updated from getShow_range_Name.
                ChooseWatchLimitsActivity.navToActivity(NewForumPublishActivity.this, publishForumPageData.show_range, type -> {
                    publishForumPageData.show_range = type;
                    tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
                    updataUi();
                });
                break;
            case R.id.tv_forum_preview:
                // Preview opens only when judgeIsPublishEnable(2) passes; otherwise the tip from
                // unablePublishTip(2) explains why.
                if (publishForumPageData.judgeIsPublishEnable(2)) {
                    ForumPreviewActivity.navToActivity(mContext, publishForumPageData);
                } else {
                    showToast(publishForumPageData.unablePublishTip(2));
                }
                break;
            case R.id.iv_delete_address:
                // Clears the address and both coordinates to "" and brings back the placeholder
                // label and hidden delete icon, matching the state updataUi shows for an empty
                // address.
                publishForumPageData.address = "";
                publishForumPageData.latitude = "";
                publishForumPageData.longitude = "";
                tv_choose_address.setText("显示位置");
                iv_delete_address.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * The static helpers below act on the given instance. The inner callbacks and the network
     * subscribers use them to reach private state.
     */
    public static void finishPublish(NewForumPublishActivity forumPublishActivity) {
        forumPublishActivity.finishForumPublishActivity();
    }

    public static void insertDraft(NewForumPublishActivity forumPublishActivity) {
        forumPublishActivity.insertIntoMyDraft();
    }

    public static void setPublishForumPageData(NewForumPublishActivity forumPublishActivity, PublishForumPageData publishForumPageData) {
        forumPublishActivity.publishForumPageData = publishForumPageData;
    }

    public static void setForumItemEntities(NewForumPublishActivity forumPublishActivity, List<ForumItemEntity> forumItemEntities) {
        forumPublishActivity.forumItemEntities = forumItemEntities;
    }

    public static PublishForumPageData getPublishForumPageData(NewForumPublishActivity forumPublishActivity) {
        return forumPublishActivity.publishForumPageData;
    }

    public static ForumPublishAdapter getAdapter(NewForumPublishActivity forumPublishActivity) {
        return forumPublishActivity.adapter;
    }

    public static void refreshUi(NewForumPublishActivity forumPublishActivity) {
        forumPublishActivity.updataUi();
    }

    public static ForumPublishPageParmer getPageParmer(NewForumPublishActivity forumPublishActivity) {
        return forumPublishActivity.pageParmer;
    }

    /**
     * Redraws the editor from publishForumPageData after every load and picker result. The first
     * call creates the adapter, the header, the drag helper and the layout manager; later calls
     * only notify the adapter. publishForumPageData must be set by then, and when show_range is
     * "3" the init config must be too, which every load path does first.
     */
    private void updataUi() {
        publishForumTitle.setVisibility(View.VISIBLE);
        loadingView.dismissLoadingView();
        if (adapter == null) {
            adapter = new ForumPublishAdapter(forumItemEntities, recyclerView);
            adapter.addHeaderView(initHeardView());
            // The drag callback gets the same adapter and list, so a drag reorders
            // forumItemEntities and therefore items_data.
            PostItemTouchCallback callback = new PostItemTouchCallback(adapter, forumItemEntities);
            ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        // Range "3" shows the header tip and scans the config's ranges for the type "3" entry.
        // show_range must be non-null here, since equals is called on it.
        if (publishForumPageData.show_range.equals("3")) {
            zhifu_tip_message.setVisibility(View.VISIBLE);
            for (ShowRangeBean bean : ForumPublishDataManager.getInstance().publishInitConfig.show_range) {
                if (bean.type.equals("3")) {
                    if (!StringUtils.isEmpty(bean.need_cash)) {
                        ConfigHelper.getAnonymous(mContext);
                    }
                }

            }
        } else {
            zhifu_tip_message.setVisibility(View.GONE);
        }
        publishForumTitle.setText(publishForumPageData.forum_name);
        if (StringUtils.isEmpty(publishForumPageData.address)) {
            tv_choose_address.setText("显示位置");
        } else {
            tv_choose_address.setText(publishForumPageData.address);
        }
        tv_choose_watch_limit.setText(publishForumPageData.getShow_range_Name());
        //封面
        if (publishForumPageData.show_type == -1) {
            ivFengmian.setImageResource(R.mipmap.cover_normal);
        } else {
            ivFengmian.setImageResource(R.mipmap.cover_select);
        }
        //摘要
        if (StringUtils.isEmpty(publishForumPageData.summary)) {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_normal);
        } else {
            ivZaiyao.setImageResource(R.mipmap.zai_yao_select);
        }
        //音乐
        if (StringUtils.isEmpty(publishForumPageData.music.url)) {
            ivYingyue.setImageResource(R.mipmap.music_normal);
        } else {
            ivYingyue.setImageResource(R.mipmap.music_select);
        }
        // Each refresh resets the title field to the model's title, which the text watcher keeps
        // current.
        et_title.setText(publishForumPageData.title);
        // When the forum has tag types, the tag whose typeid equals target_sid is marked selected
        // and a new horizontal TypesBeanAdapter is set. Whatever Integer the adapter reports is
        // stored as target_sid, and the next refresh compares it against getTypeid().
        if (publishForumPageData.themeTypeEntity != null && publishForumPageData.themeTypeEntity.getTypes() != null) {
            line.setVisibility(View.VISIBLE);
            for (TypesBean typesBean : publishForumPageData.themeTypeEntity.getTypes()) {
                if (publishForumPageData.target_sid == typesBean.getTypeid()) {
                    typesBean.setSelect(true);
                }
            }
            typeRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
            typesBeanAdapter = new TypesBeanAdapter(publishForumPageData.themeTypeEntity.getTypes(), new DataCallback<Integer>() {
                @Override
                public void getData(Integer position) {
                    publishForumPageData.target_sid = position;
                }
            });
            typeRecycleView.setAdapter(typesBeanAdapter);
        } else {
            line.setVisibility(View.GONE);
        }
        // The app-wide hint type picks the title hint: 1 selects forum_title_hint, any other value
        // selects forum_title_hint_no.
        if (AppConfig.getInstance().getForumTitleHintType() == 1) {
            et_title.setHint(getResources().getString(R.string.forum_title_hint));
        } else {
            et_title.setHint(getResources().getString(R.string.forum_title_hint_no));
        }
    }
}
