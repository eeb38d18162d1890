/*
 * Loads the user's posts for one state and lists them, reloading them whenever a post-update event
 * arrives on the app bus. init reads the state, sets up the list and adapter, and registers on the
 * bus. The lazy-load hook then calls loadData, whose callback refills the posts list and tells the
 * adapter to redraw. The adapter reads the fragment's state and posts fields directly, so both
 * must be set before any row binds. The bus registration made in init is undone in onDestroy.
 */
package com.pelmevex.app21751.classify.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseLazyFragment;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.classify.dialog.ClassifyBottomSheetDialog;
import com.pelmevex.app21751.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app21751.classify.entity.ClassifyItemEntity;
import com.pelmevex.app21751.classify.entity.MyClassifyEntity;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import common.app.core.event.classify.ClassifyItemUpdateEvent;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.CommonUtils;
import lib.shared.core.api.ClassifyService;

/**
 * My posts in one state (argument "position": 1 under review, 2 showing, 3 unpaid, 4 expired); the counts of
 * all states go to the bus as a ClassifyCountExt. A showing post can be managed from a bottom sheet.
 */
public class MyClassifyFragment extends BaseLazyFragment {

    public int state;
    public RecyclerView recyclerView;
    /**
     * Changed only inside loadData's success callback. The click listener indexes this list by
     * adapter position, so its contents must match the rows shown, which is why every refill ends
     * with notifyDataSetChanged.
     */
    public final List<ClassifyItemEntity> posts = new ArrayList<>();
    public PostAdapter adapter;
    private ClassifyService<MyClassifyEntity> loader;

    public static MyClassifyFragment newInstance(Bundle args) {
        MyClassifyFragment fragment = new MyClassifyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_my_classify;
    }

    @Override
    protected void init() {
        // With no arguments, or no "position" key, the state falls back to 1.
        state = getArguments() == null ? 1 : getArguments().getInt("position", 1);
        recyclerView = getContentView().findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new PostAdapter();
        recyclerView.setAdapter(adapter);
        // The clicked row's position is used as an index into posts, which relies on posts and the
        // adapter rows being in step.
        adapter.setOnItemClickListener((view, position) ->
                CommonUtils.openDirect(mContext, posts.get(position).getDirect(), false));
        loader = new ClassifyService<>();
        // The check keeps a repeated init on the same instance from registering it on the bus
        // twice.
        if (!MyApplication.getBus().isRegistered(this)) {
            MyApplication.getBus().register(this);
        }
    }

    @Override
    protected void onLazyLoad() {
        loadData();
    }

    public void loadData() {
        // The full loading view shows only when nothing is listed yet; a reload triggered by an
        // event keeps the current rows visible while it waits.
        if (posts.isEmpty()) {
            loadingView.showLoading();
        }
        // Asks for page 1 of the current state; no other page is requested anywhere here.
        loader.getMyClassify(state, 1, new JsonCallback<MyClassifyEntity>() {
            @Override
            public void onSuccess(MyClassifyEntity entity) {
                loadingView.dismissLoadingView();
                // A non-zero ret or null data ends the callback here. The old list stays, and
                // neither the empty view nor the failure view is shown.
                if (entity.getRet() != 0 || entity.getData() == null) {
                    return;
                }
                if (entity.getData().getCount() != null) {
                    // Counts are posted whenever present, independently of whether a list came
                    // back.
                    MyApplication.getBus().post(entity.getData().getCount());
                }
                // The list is cleared before refilling, so a null list in the response leaves it
                // empty and leads to the empty view below.
                posts.clear();
                if (entity.getData().getList() != null) {
                    posts.addAll(entity.getData().getList());
                }
                adapter.notifyDataSetChanged();
                if (posts.isEmpty()) {
                    loadingView.showEmpty(getString(R.string.classify_my_empty), false);
                }
            }

            @Override
            public void onError(Request request, Exception e, int code) {
                loadingView.showFailed(code);
                // A tap on the failure view calls loadData again with the same state.
                loadingView.setOnFailedClickListener(v -> loadData());
            }
        });
    }

    /** A post of mine was refreshed or pinned: the list and the counts are read again. */
    public void onEvent(ClassifyItemUpdateEvent event) {
        // loadData is queued on the view's message queue rather than run inline. When the fragment
        // has no view, the event is ignored.
        if (getView() != null) {
            getView().post(this::loadData);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so the bus no longer delivers events to this
        // fragment after it is destroyed.
        MyApplication.getBus().unregister(this);
    }

    public class PostAdapter extends BaseQuickAdapter<ClassifyItemEntity, BaseViewHolder> {

        public PostAdapter() {
            super(R.layout.item_my_classify, posts);
        }

        @Override
        public void convert(final BaseViewHolder helper, final ClassifyItemEntity item) {
            helper.setText(R.id.tv_title, item.getTitle());
            // The chain falls back to an empty string when the price holder, the price, or both
            // are null. For example, a post whose getVarInList() returns null shows a blank price.
            String price = item.getVarInList() != null && item.getVarInList().getPrice() != null
                    ? item.getVarInList().getPrice().getVal() : "";
            helper.setText(R.id.tv_price, price);
            View manage = helper.getView(R.id.tv_manage);
            // Only posts in state 2 get a visible manage button; rows in other states hide it,
            // even though the listener below is still attached.
            manage.setVisibility(state == 2 ? View.VISIBLE : View.GONE);
            manage.setOnClickListener(v -> {
                ClassifyBottomEntity bottomEntity = new ClassifyBottomEntity();
                bottomEntity.setInfo_id(item.getInfo_id());
                bottomEntity.setTitle(item.getTitle());
                // Read when the button is clicked, not when the row is bound, so it reflects the
                // row's position at click time.
                bottomEntity.setPosition(helper.getLayoutPosition());
                bottomEntity.setIndex(state);
                // The child fragment manager ties the sheet to this fragment rather than to its
                // activity.
                new ClassifyBottomSheetDialog().showManage(getChildFragmentManager(), bottomEntity);
            });
        }
    }
}
