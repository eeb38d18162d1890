/*
 * The second page of a post's bottom sheet, which either refreshes the post or chooses a pin place
 * and pins it. showMode picks which layout shows, and the pin modes fetch the places for the
 * post's info_id into locations, which LocationAdapter shows straight from the same list. A tap on
 * a place stores its id and row through setTopLocation and recolors the rows; setTop sends that
 * place only once one is chosen. A successful refresh or pin shows a toast and sends message 3 to
 * the handler, and cancel sends 0.
 */
package com.pelmevex.app21751.classify.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseQuickAdapter;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.classify.entity.ClassifyBottomEntity;
import com.pelmevex.app21751.classify.entity.TopLocationEntity;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import lib.base.core.callback.JsonCallback;
import lib.shared.core.api.ClassifyService;

/**
 * The second page of a post's bottom sheet. Mode 1 refreshes the post; mode 2 lists the places it can be
 * pinned in, and mode 3 does so with one place already chosen. Done: handler message 3.
 */
public class ClassifyRefreshFragment extends BaseFragment {

    public Handler handler;
    public ClassifyBottomEntity bottomEntity;
    public int showMode;
    /**
     * topLocation holds a place id and topPosition its row in locations. topLocation starts at 1
     * until the arguments or a tap set it.
     */
    public int topLocation = 1, topPosition;
    /**
     * True only once a place is chosen, and setTop refuses to send without it.
     */
    public boolean isSelected;
    /**
     * Final and shared with LocationAdapter as its data, so it is cleared and refilled in place
     * rather than replaced.
     */
    public final List<TopLocationEntity> locations = new ArrayList<>();
    public LocationAdapter adapter;
    private View refreshLayout, topLayout;

    public static ClassifyRefreshFragment newInstance(Bundle args, Handler handler) {
        ClassifyRefreshFragment fragment = new ClassifyRefreshFragment();
        fragment.setArguments(args);
        fragment.handler = handler;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_classify_refresh;
    }

    @Override
    protected void init() {
        Bundle args = getArguments();
        if (args != null) {
            showMode = args.getInt("showMode");
            // A post set through setBottomEntity before init takes precedence over the argument.
            if (bottomEntity == null) {
                bottomEntity = (ClassifyBottomEntity) args.getSerializable("bottomEntity");
            }
            topLocation = (Integer) args.getSerializable("topLocation");
            topPosition = (Integer) args.getSerializable("topPosition");
            isSelected = args.getBoolean("isSelected");
        }
        View root = getContentView();
        refreshLayout = root.findViewById(R.id.ll_refresh);
        topLayout = root.findViewById(R.id.ll_top);
        RecyclerView rvLocation = root.findViewById(R.id.rv_location);
        rvLocation.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new LocationAdapter();
        rvLocation.setAdapter(adapter);
        adapter.setOnItemClickListener((view, position) ->
                setTopLocation(locations.get(position).getId(), position, true));
        root.findViewById(R.id.btn_refresh).setOnClickListener(v -> refreshPost());
        root.findViewById(R.id.btn_top).setOnClickListener(v -> setTop());
        root.findViewById(R.id.tv_cancel).setOnClickListener(v -> handler.sendEmptyMessage(0));
        refreshData();
    }

    /**
     * Only stores the mode; call refreshData to apply it.
     */
    public void setShowMode(int showMode) {
        this.showMode = showMode;
    }

    public void setBottomEntity(ClassifyBottomEntity bottomEntity) {
        this.bottomEntity = bottomEntity;
    }

    /**
     * Example: tapping the second row, a place with id 4, stores 4 and 1 and marks a choice, so
     * that row turns the main color.
     */
    public void setTopLocation(int location, int position, boolean isSelected) {
        this.topLocation = location;
        this.topPosition = position;
        this.isSelected = isSelected;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** Shows the page of the current mode; the pin modes read the places again. */
    public void refreshData() {
        // Before init the views do not exist yet; init calls this method itself once they do.
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.setVisibility(showMode == 1 ? View.VISIBLE : View.GONE);
        topLayout.setVisibility(showMode == 1 ? View.GONE : View.VISIBLE);
        // Mode 2 starts with nothing chosen, while mode 3 keeps the choice read from the
        // arguments.
        if (showMode == 2) {
            isSelected = false;
        }
        if (showMode != 1) {
            new ClassifyService<BaseEntity<List<TopLocationEntity>>>().getTopLocations(bottomEntity.getInfo_id(),
                    new JsonCallback<BaseEntity<List<TopLocationEntity>>>() {
                        @Override
                        public void onSuccess(BaseEntity<List<TopLocationEntity>> entity) {
                            // A non-zero ret or missing data keeps the previous places.
                            if (entity.getRet() == 0 && entity.getData() != null) {
                                locations.clear();
                                locations.addAll(entity.getData());
                                adapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    public void refreshPost() {
        new ClassifyService<BaseEntity<Object>>().refreshPost(bottomEntity.getInfo_id(), new JsonCallback<BaseEntity<Object>>() {
            @Override
            public void onSuccess(BaseEntity<Object> entity) {
                if (entity.getRet() == 0) {
                    Toast.makeText(mContext, R.string.classify_refresh_done, Toast.LENGTH_SHORT).show();
                    // Message 3 reaches the handler only on success; a failed request leaves the
                    // sheet open.
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    public void setTop() {
        if (!isSelected) {
            Toast.makeText(mContext, R.string.classify_choose_top, Toast.LENGTH_SHORT).show();
            return;
        }
        new ClassifyService<BaseEntity<Object>>().setTop(bottomEntity.getInfo_id(), topLocation, 1, new JsonCallback<BaseEntity<Object>>() {
            @Override
            public void onSuccess(BaseEntity<Object> entity) {
                if (entity.getRet() == 0) {
                    Toast.makeText(mContext, R.string.classify_top_done, Toast.LENGTH_SHORT).show();
                    handler.sendEmptyMessage(3);
                }
            }
        });
    }

    /**
     * Non-static so convert can read the fragment's isSelected and topLocation for each row.
     */
    public class LocationAdapter extends BaseQuickAdapter<TopLocationEntity, BaseViewHolder> {

        public LocationAdapter() {
            super(R.layout.item_classify_top_location, locations);
        }

        @Override
        public void convert(BaseViewHolder helper, TopLocationEntity item) {
            helper.setText(R.id.tv_name, item.getName());
            // A row is highlighted when a choice exists and its id equals topLocation; the row
            // position is not compared.
            boolean chosen = isSelected && item.getId() == topLocation;
            helper.setTextColor(R.id.tv_name, ContextCompat.getColor(mContext,
                    chosen ? R.color.qf_skin_color_main : R.color.color_333333));
        }
    }
}
