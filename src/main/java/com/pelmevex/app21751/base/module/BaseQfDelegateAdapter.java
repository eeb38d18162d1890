/*
 * Builds a scrolling feed out of server-described modules. Each ModuleItemEntity is parsed by its
 * numeric type into an entity and turned into a QfModuleAdapter, which is appended to
 * moduleAdapters. refreshAdapters then hands that list to vlayout's DelegateAdapter, and
 * notifyDataSetChanged redraws the whole feed, so a change to moduleAdapters stays off screen
 * until refreshAdapters or update runs. One extra footer row follows all module rows; it is drawn
 * from footerState and reports taps through OnFooterClickListener. Subclasses supply
 * onModuleItemAdded, which runs after each non-null item, and the shared RecycledViewPool gets
 * per-type limits as modules that use it are created.
 */
package com.pelmevex.app21751.base.module;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.infoflowmodule.AbovePictureAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.ContentGridAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.ContentListAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.EventCalendarAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.HeadlineAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowBaiduInfoAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowBannerAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowBigPicBannerAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowCardAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowCountDownAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowFriendRecommendAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowFriendRecommendEmptyAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowGdtAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowGoodsAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowHotVideoAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowIconEntranceAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowMakeFriendAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowMasterAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowNoImageAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowOneImageAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowPaiHotAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowPicNavigationAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowPictureMixAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowPictureMixGridAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowPictureSlipAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowRollNoticeAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowSectionRecommendAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowSmallPicCardAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowSpecialFootAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowSpecialTopAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowTasksAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowTextGridAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowThreeImageAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowTopicRecommendAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowTxtEntranceAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowViewpagerAdMainAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowViewpagerAdPaiAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.InfoFlowWeatherAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.LeftPictureAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.TextTopicAdapter;
import com.pelmevex.app21751.entity.BaiduInfolEntity;
import com.pelmevex.app21751.entity.GdtAdEntity;
import com.pelmevex.app21751.entity.infoflowmodule.AbovePictureEntiy;
import com.pelmevex.app21751.entity.infoflowmodule.ContentListEntiy;
import com.pelmevex.app21751.entity.infoflowmodule.EventCalendarEntiy;
import com.pelmevex.app21751.entity.infoflowmodule.HeadlineBannerEntiy;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowBigPicBannerEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowCardEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowCountDownEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowFriendRecommendEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowGoodsEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowHotVideoEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowIconEntranceEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowListEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowMakeFriendEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowMasterEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPaiHotEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPicNavigationEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPictureMixEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowPictureSlipEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowRollNoticeEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowSectionRecommendEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowSmallPicCardEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowSpecialEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTasksEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTextGridEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTopicRecommendEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowTxtEntranceEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowViewPagerAdEntity;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowWeatherEntity;
import com.pelmevex.app21751.entity.infoflowmodule.TextTopicEntiy;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemBaseData;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.pelmevex.app21751.entity.weather.HomeWeatherEntity;

import lib.base.core.util.StringUtils;
import lib.base.core.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses implement only onModuleItemAdded. Callers feed data through addItems/addData or their
 * reset variants, and set the footer through setFooterState or updateFooterState.
 */
public abstract class BaseQfDelegateAdapter extends DelegateAdapter {

    /**
     * Ordered modules as they appear in the feed. Indexes into this list, not RecyclerView rows,
     * are what removeModule and the GDT remove callback use. Several module adapters are given
     * this same list in their constructors.
     */
    public List<QfModuleAdapter> moduleAdapters = new ArrayList<>();
    /**
     * Read on every footer bind. It starts at the idle code, so a new feed shows a blank footer
     * until a caller sets another state.
     */
    public int footerState = 1107;
    public Context context;
    /**
     * Replaces the no-more footer text only when non-empty; otherwise the text from the footer
     * layout stays.
     */
    public String tipText;
    public OnFooterClickListener footerListener;
    public OnItemLongClickListener longClickListener;
    /**
     * One instance is shared by every GDT module built in createModuleAdapter, so each ad can take
     * itself, and when flagged the module after it, out of the feed.
     */
    public InfoFlowGdtAdapter.GdtRemoveListener removeListener;
    public RecyclerView.RecycledViewPool getRecycledViewPool() {
        return recycledViewPool;
    }
    /**
     * Handed to modules that host nested lists. createModuleAdapter sets the cap for a module's
     * nested view type before it builds that module.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;

    /**
     * true is vlayout's consistent-item-type flag, under which view types from module adapters
     * pass through unchanged. This is why onCreateViewHolder can test for the footer type 9999
     * directly.
     */
    public BaseQfDelegateAdapter(Context context, RecyclerView.RecycledViewPool recycledViewPool, VirtualLayoutManager layoutManager) {
        super(layoutManager, true);
        this.context = context;
        this.recycledViewPool = recycledViewPool;
        this.removeListener = new InfoFlowGdtAdapter.GdtRemoveListener() {
            @Override
            public void onRemove(int position, int isRecommend) {
                // The later module is removed first because removing position first would shift it
                // down, and position + 1 would then name the module after it. Example: an ad at 4
                // with a recommend at 5 loses 5, then 4; the opposite order would remove 4 and
                // what was at 6.
                if (isRecommend > 0)
                    moduleAdapters.remove(position + 1);
                moduleAdapters.remove(position);
                // Rebuilds the DelegateAdapter from the shortened list and redraws, so the removal
                // shows at once.
                update();
            }
        };
    }

    /**
     * Empties the module list without touching the DelegateAdapter, so the old rows stay on screen
     * until refreshAdapters or update runs.
     */
    public void clearModules() {
        moduleAdapters.clear();
    }

    /**
     * Appends each item in order through addItem. One item may give zero, one or several modules.
     * It then rebuilds and redraws once for the whole batch. A null list still triggers the
     * rebuild, which redraws the current modules.
     */
    public void addItems(List<ModuleItemEntity> items) {
        if (items != null) {
            for (int i = 0; i < items.size(); i++) {
                addItem(items.get(i));
            }
        }
        refreshAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /**
     * Replaces rather than appends: the list is cleared before addItems rebuilds it, so only the
     * new items remain afterwards.
     */
    public void resetItems(List<ModuleItemEntity> items) {
        moduleAdapters.clear();
        addItems(items);
    }


    /**
     * Called at the end of createModuleAdapter for each non-null item, whether or not a module was
     * created for it. It receives the list the item was added to, so subclasses can append extra
     * modules there.
     */
    public abstract void onModuleItemAdded(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity moduleItemEntity);


    /**
     * Removes all child adapters from the DelegateAdapter and installs a new list holding the
     * current modules. Later edits to moduleAdapters don't reach the feed until this runs again.
     * Every caller here follows it with notifyDataSetChanged.
     */
    public void refreshAdapters(List<QfModuleAdapter> moduleAdapters) {
        clear();
        List<Adapter> adapters = new ArrayList<>();
        adapters.addAll(moduleAdapters);
        setAdapters(adapters);
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer row. It exists even with no modules, so an empty feed still
        // has a count of 1 and shows only the footer.
        return super.getItemCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // the last position is the footer
        if (position == getItemCount() - 1) {
            // onCreateViewHolder matches this view type to build the footer, so no module adapter
            // may return 9999 for its own rows.
            return 9999;
        } else {
            return super.getItemViewType(position);
        }
    }

    /**
     * Only stores the state and asks for a redraw. The footer reads footerState when it is next
     * bound.
     */
    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // The notification goes through the last module adapter, whose rows sit just above the
        // footer. With no modules nothing is notified, and the new state shows on the next full
        // redraw.
        if (moduleAdapters.size() > 0) {
            moduleAdapters.get(moduleAdapters.size() - 1).notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        // Each state branch sets all six footer views, so exactly one is visible, or none in the
        // idle state. A state value outside these branches leaves the views as the previous bind
        // left them.
        if (holder instanceof FooterViewHolder) {
            FooterViewHolder viewHolder = (FooterViewHolder) holder;
            if (getFooterState() == 1107) {
                // idle: nothing shown
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.reloadView.setVisibility(View.GONE);
                viewHolder.noMoreView.setVisibility(View.GONE);
                viewHolder.loadMoreView.setVisibility(View.GONE);
                viewHolder.loadAllView.setVisibility(View.GONE);
                viewHolder.replyEmptyView.setVisibility(View.GONE);
            } else if (getFooterState() == 1103) {
                // loading
                viewHolder.progressBar.setVisibility(View.VISIBLE);
                viewHolder.reloadView.setVisibility(View.GONE);
                viewHolder.noMoreView.setVisibility(View.GONE);
                viewHolder.loadMoreView.setVisibility(View.GONE);
                viewHolder.replyEmptyView.setVisibility(View.GONE);
                viewHolder.loadAllView.setVisibility(View.GONE);
            } else if (getFooterState() == 1106) {
                // load failed, tap to retry
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.reloadView.setVisibility(View.VISIBLE);
                viewHolder.noMoreView.setVisibility(View.GONE);
                viewHolder.loadMoreView.setVisibility(View.GONE);
                viewHolder.replyEmptyView.setVisibility(View.GONE);
                viewHolder.loadAllView.setVisibility(View.GONE);
            } else if (getFooterState() == 1105) {
                // no more data
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.reloadView.setVisibility(View.GONE);
                // With an empty tipText the no-more view keeps whatever text it already has.
                if (!TextUtils.isEmpty(tipText)) {
                    viewHolder.noMoreView.setText(tipText);
                }
                viewHolder.noMoreView.setVisibility(View.VISIBLE);
                viewHolder.loadMoreView.setVisibility(View.GONE);
                viewHolder.replyEmptyView.setVisibility(View.GONE);
                viewHolder.loadAllView.setVisibility(View.GONE);
            } else if (getFooterState() == 1104) {
                // more data can be loaded
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.reloadView.setVisibility(View.GONE);
                viewHolder.noMoreView.setVisibility(View.GONE);
                viewHolder.loadMoreView.setVisibility(View.VISIBLE);
                viewHolder.replyEmptyView.setVisibility(View.GONE);
                viewHolder.loadAllView.setVisibility(View.GONE);
            } else if (getFooterState() == 1108) {
                // empty reply view
                viewHolder.replyEmptyView.setVisibility(View.VISIBLE);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.reloadView.setVisibility(View.GONE);
                viewHolder.noMoreView.setVisibility(View.GONE);
                viewHolder.loadMoreView.setVisibility(View.GONE);
                viewHolder.loadAllView.setVisibility(View.GONE);
            } else if (getFooterState() == 1109) {
                // load all
                viewHolder.loadAllView.setVisibility(View.VISIBLE);
                viewHolder.replyEmptyView.setVisibility(View.GONE);
                viewHolder.progressBar.setVisibility(View.GONE);
                viewHolder.reloadView.setVisibility(View.GONE);
                viewHolder.noMoreView.setVisibility(View.GONE);
                viewHolder.loadMoreView.setVisibility(View.GONE);
            }
            // Listeners are set again on every bind. Each reports the fixed code of the view that
            // was tapped, not the current footerState, so the listener learns which footer action
            // the user chose.
            viewHolder.reloadView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onFooterClick(1106);
                    }
                }
            });
            viewHolder.loadAllView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onFooterClick(1109);
                    }
                }
            });
            viewHolder.replyEmptyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onFooterClick(1108);
                    }
                }
            });
            viewHolder.noMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (footerListener != null) {
                        footerListener.onFooterClick(1105);
                    }
                }
            });
        } else {

            // Module rows are bound by the DelegateAdapter, which routes the position to the child
            // adapter that owns it.
            super.onBindViewHolder(holder, position, payloads);
            if (longClickListener != null) {
                // A new long-click listener replaces the old one on each bind. The position it
                // uses is the one captured at this bind.
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        // findAdapterByPosition maps the row to its owning child adapter. The cast
                        // holds for adapters installed by refreshAdapters, which are all
                        // QfModuleAdapters. Returning true consumes the long press.
                        longClickListener.onItemLongClick((QfModuleAdapter) findAdapterByPosition(position).second, position);
                        return true;
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The footer is inflated here because it belongs to no module adapter. Every other type is
        // delegated so the owning module creates its holder.
        if (viewType == 9999) {
            View mFooterView = LayoutInflater.from(context).inflate(R.layout.item_footer, parent, false);
            return new FooterViewHolder(mFooterView);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        // The footer holder was not created by any module adapter, so it is kept out of the
        // delegated attach callback.
        if (holder instanceof FooterViewHolder) return;
        super.onViewAttachedToWindow(holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        if (holder instanceof FooterViewHolder) return;
        // Errors from the delegated detach are printed and swallowed, so RecyclerView's detach of
        // the holder still finishes.
        try {
            super.onViewDetachedFromWindow(holder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    //回收资源
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        // The footer holds nothing to release, so only module holders reach the delegated recycle
        // handling.
        if (holder instanceof FooterViewHolder) return;
        super.onViewRecycled(holder);
    }

    /**
     * Used by the removal callbacks in this class so that edits to moduleAdapters show at once.
     */
    public void update() {
        refreshAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /**
     * Builds head modules before feed modules, so head content sits above the feed content added
     * in the same call. It rebuilds and redraws once at the end.
     */
    public void addData(ModuleDataEntity.DataEntity dataEntity) {
        List<ModuleItemEntity> top = dataEntity.getTop();
        List<ModuleItemEntity> head = dataEntity.getHead();
        List<ModuleItemEntity> feed = dataEntity.getFeed();

        if (top != null && top.size() > 0) {
            ModuleItemEntity itemEntity = top.get(0);
        }

        // A null head or feed list is skipped, so a response with only one of them still adds that
        // part.
        if (head != null) {
            for (int i = 0; i < head.size(); i++) {
                addItem(head.get(i));
            }
        }

        if (feed != null) {
            for (int i = 0; i < feed.size(); i++) {
                addItem(feed.get(i));
            }
        }
        refreshAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /**
     * Replaces all modules with those from this response, unlike addData, which appends to the
     * current ones.
     */
    public void resetData(ModuleDataEntity.DataEntity dataEntity) {
        moduleAdapters.clear();
        addData(dataEntity);
    }


    /**
     * True only in the more-can-be-loaded state. The idle, loading, failed, no-more, empty-reply
     * and load-all states all return false.
     */
    public boolean isLoadMoreState() {
        return footerState == 1104;
    }

    public List<QfModuleAdapter> getModuleAdapters() {
        return moduleAdapters;
    }

    /**
     * Chooses the entity class by item type, parses getData() into it, and appends the matching
     * module tagged with the item's line. Unknown types, a null entity and a failed item-count or
     * style guard all add nothing. Modules that embed their own list first raise the shared pool's
     * cap for their nested view type.
     */
    public void createModuleAdapter(List<QfModuleAdapter> moduleAdapters, ModuleItemEntity moduleItemEntity) {
        // A null item returns before the switch, so onModuleItemAdded is not called for it.
        if (moduleItemEntity == null) {
            return;
        }
        switch (moduleItemEntity.getType()) {
            case 2101:
                InfoFlowPicNavigationEntity infoFlowPicNavigationAdapter = parseEntity(moduleItemEntity.getData(), InfoFlowPicNavigationEntity.class);
                if (infoFlowPicNavigationAdapter != null) {
                    // setMaxRecycledViews changes only the cap for that one view type. Calling it
                    // again for each module of the same kind sets the same value.
                    recycledViewPool.setMaxRecycledViews(1031, 100);
                    moduleAdapters.add(new InfoFlowPicNavigationAdapter(context, infoFlowPicNavigationAdapter, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 2102:
                HeadlineBannerEntiy headlineBannerEntiy = parseEntity(moduleItemEntity.getData(), HeadlineBannerEntiy.class);
                if (headlineBannerEntiy != null) {
                    moduleAdapters.add(new HeadlineAdapter(context, headlineBannerEntiy).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 2103:
                InfoFlowBigPicBannerEntity bigPicBannerEntity = parseEntity(moduleItemEntity.getData(), InfoFlowBigPicBannerEntity.class);
                if (bigPicBannerEntity != null) {
                    moduleAdapters.add(new InfoFlowBigPicBannerAdapter(context, bigPicBannerEntity).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 2104:
                InfoFlowCountDownEntity infoFlowCountDownEntity = parseEntity(moduleItemEntity.getData(), InfoFlowCountDownEntity.class);
                if (infoFlowCountDownEntity != null) {
                    // When the countdown ends, the module removes itself from this adapter's list
                    // by identity and update redraws the feed without it.
                    moduleAdapters.add(new InfoFlowCountDownAdapter(context, infoFlowCountDownEntity, new InfoFlowCountDownAdapter.OnCountDownFinishListener() {
                        @Override
                        public void onCountDownFinished(Adapter adapter) {
                            BaseQfDelegateAdapter.this.moduleAdapters.remove(adapter);
                            update();
                        }
                    }).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 2105:
                EventCalendarEntiy eventCalendarEntity = parseEntity(moduleItemEntity.getData(), EventCalendarEntiy.class);
                if (eventCalendarEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1029, 5);
                    moduleAdapters.add(new EventCalendarAdapter(context, eventCalendarEntity, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 101:
                InfoFlowViewPagerAdEntity infoFlowViewPaiAdPaiAdapter = parseEntity(moduleItemEntity.getData(), InfoFlowViewPagerAdEntity.class);
                // Only ads with at least one item produce a module. Ad types 1, 4 and 5 use the
                // main pager, 2 and 3 the strip pager, and any other type adds nothing.
                if (infoFlowViewPaiAdPaiAdapter != null && infoFlowViewPaiAdPaiAdapter.getItems().size() > 0) {
                    if (infoFlowViewPaiAdPaiAdapter.getType() == 1 || infoFlowViewPaiAdPaiAdapter.getType() == 4 || infoFlowViewPaiAdPaiAdapter.getType() == 5) {
                        moduleAdapters.add(new InfoFlowViewpagerAdMainAdapter(context, infoFlowViewPaiAdPaiAdapter, this, this.moduleAdapters).setLine(moduleItemEntity.getLine()));
                    } else if (infoFlowViewPaiAdPaiAdapter.getType() == 2) {
                        // The size passed to the strip pager is the screen width divided by
                        // 3.3023, then cut to int. A 1080-pixel-wide screen gives 327.04, which
                        // becomes 327.
                        final double v = CommonUtils.getScreenWidth(context) / 3.3023;
                        moduleAdapters.add(new InfoFlowViewpagerAdPaiAdapter(context, infoFlowViewPaiAdPaiAdapter, (int) v, this, this.moduleAdapters).setLine(moduleItemEntity.getLine()));
                    } else if (infoFlowViewPaiAdPaiAdapter.getType() == 3) {
                        final double v = CommonUtils.getScreenWidth(context) / 3.3023;
                        moduleAdapters.add(new InfoFlowViewpagerAdPaiAdapter(context, infoFlowViewPaiAdPaiAdapter, (int) v, this, this.moduleAdapters).setLine(moduleItemEntity.getLine()));
                    }
                }
                break;
            case 109:
                InfoFlowListEntity baseListEntity = parseEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                if (baseListEntity != null) {
                    moduleAdapters.add(new LeftPictureAdapter(context, baseListEntity).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 122:
                InfoFlowFriendRecommendEntity recommendEntity = parseEntity(moduleItemEntity.getData(), InfoFlowFriendRecommendEntity.class);
                if (recommendEntity != null) {
                    // filterAdapters matches the exact class, so the empty adapter is added once,
                    // before the first friend-recommend module in the list. Later friend-recommend
                    // items are appended without another one.
                    List<InfoFlowFriendRecommendEmptyAdapter> infoFlowFriendRecommendEmptyAdapters = filterAdapters(moduleAdapters, InfoFlowFriendRecommendEmptyAdapter.class);
                    if (infoFlowFriendRecommendEmptyAdapters.isEmpty()) {
                        moduleAdapters.add(new InfoFlowFriendRecommendEmptyAdapter(context).setLine(moduleItemEntity.getLine()));
                    }
                    moduleAdapters.add(new InfoFlowFriendRecommendAdapter(context, recommendEntity).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 111:
                InfoFlowListEntity baseList100Entity = parseEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                if (baseList100Entity != null) {
                    moduleAdapters.add(new InfoFlowNoImageAdapter(context, baseList100Entity).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 112:
                InfoFlowListEntity onePicEntity = parseEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                if (onePicEntity != null) {
                    moduleAdapters.add(new InfoFlowOneImageAdapter(context, onePicEntity, this, moduleAdapters).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 113:
                InfoFlowListEntity threePicEntity = parseEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                if (threePicEntity != null) {
                    moduleAdapters.add(new InfoFlowThreeImageAdapter(context, threePicEntity).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 114:
                InfoFlowListEntity bannerEntity = parseEntity(moduleItemEntity.getData(), InfoFlowListEntity.class);
                if (bannerEntity != null) {
                    // banners always go into the adapter's own module list
                    this.moduleAdapters.add(new InfoFlowBannerAdapter(context, bannerEntity, this, this.moduleAdapters, null).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 2202:
                BaiduInfolEntity baiduInfoEntity = parseEntity(moduleItemEntity.getData(), BaiduInfolEntity.class);
                if (baiduInfoEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1036, 10);
                    moduleAdapters.add(new InfoFlowBaiduInfoAdapter(context, baiduInfoEntity, recycledViewPool, this).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 501:
                GdtAdEntity gdtAdEntity = parseEntity(moduleItemEntity.getData(), GdtAdEntity.class);
                // The ad module is added only when the open_gdt boolean resource is true. It gets
                // removeListener, so it can later remove itself by position through the callback
                // built in the constructor.
                if (gdtAdEntity != null && CommonUtils.getBoolean(R.bool.open_gdt)) {
                    moduleAdapters.add(new InfoFlowGdtAdapter(context, gdtAdEntity, "5_5", moduleItemEntity.getLine(), removeListener).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 2042:
                InfoFlowSmallPicCardEntity smallPicCardEntity = parseEntity(moduleItemEntity.getData(), InfoFlowSmallPicCardEntity.class);
                if (smallPicCardEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1032, 100);
                    moduleAdapters.add(new InfoFlowSmallPicCardAdapter(context, smallPicCardEntity, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 2041:
                AbovePictureEntiy picLeftBigEntity = parseEntity(moduleItemEntity.getData(), AbovePictureEntiy.class);
                if (picLeftBigEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1025, 5);
                    moduleAdapters.add(new AbovePictureAdapter(context, picLeftBigEntity, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 2201:
                ContentListEntiy contentListEntiy = parseEntity(moduleItemEntity.getData(), ContentListEntiy.class);
                if (contentListEntiy != null) {
                    // Style 1 builds a grid and style 2 a list, each with its own nested view
                    // type. Any other style adds nothing.
                    if (contentListEntiy.getStyle() == 1) {
                        recycledViewPool.setMaxRecycledViews(1028, 5);
                        moduleAdapters.add(new ContentGridAdapter(context, contentListEntiy, recycledViewPool).setLine(moduleItemEntity.getLine()));
                    } else if (contentListEntiy.getStyle() == 2) {
                        recycledViewPool.setMaxRecycledViews(1027, 5);
                        moduleAdapters.add(new ContentListAdapter(context, contentListEntiy, recycledViewPool).setLine(moduleItemEntity.getLine()));
                    }
                }
                break;
            case 203:
                InfoFlowPictureMixEntity infoFlowPictureMixEntity = parseEntity(moduleItemEntity.getData(), InfoFlowPictureMixEntity.class);
                if (infoFlowPictureMixEntity != null) {
                    // Fewer than three items, or a null item list, drops this module entirely.
                    if (infoFlowPictureMixEntity.getItems() != null && infoFlowPictureMixEntity.getItems().size() >= 3) {
                        moduleAdapters.add(new InfoFlowPictureMixAdapter(context, infoFlowPictureMixEntity).setLine(moduleItemEntity.getLine()));
                    }
                }
                break;
            case 210:
                // A TypeReference keeps the generic item type. The raw data is written to a JSON
                // string and parsed back, so unlike parseEntity it does not require the data to be
                // a JSONObject.
                ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean> baseGridDataEntity = JSON.parseObject(JSON.toJSONString(moduleItemEntity.getData()), new TypeReference<ModuleItemBaseData<InfoFlowPictureMixEntity.ItemsBean>>() {
                });
                if (baseGridDataEntity != null) {
                    moduleAdapters.add(new InfoFlowPictureMixGridAdapter(context, baseGridDataEntity).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 204:
                InfoFlowCardEntity infoFlowCardEntityT1 = parseEntity(moduleItemEntity.getData(), InfoFlowCardEntity.class);
                if (infoFlowCardEntityT1 != null) {
                    recycledViewPool.setMaxRecycledViews(1002, 5);
                    moduleAdapters.add(new InfoFlowCardAdapter(context, infoFlowCardEntityT1, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 205:
                InfoFlowTxtEntranceEntity infoFlowTxtEntranceEntity = parseEntity(moduleItemEntity.getData(), InfoFlowTxtEntranceEntity.class);
                if (infoFlowTxtEntranceEntity != null) {
                    // Like the picture mix, this entrance needs at least three items or it is
                    // dropped.
                    if (infoFlowTxtEntranceEntity.getItems() != null && infoFlowTxtEntranceEntity.getItems().size() >= 3) {
                        moduleAdapters.add(new InfoFlowTxtEntranceAdapter(context, infoFlowTxtEntranceEntity).setLine(moduleItemEntity.getLine()));
                    }
                }
                break;
            case 211:
                InfoFlowMasterEntity infoFlowMasterEntity = parseEntity(moduleItemEntity.getData(), InfoFlowMasterEntity.class);
                if (infoFlowMasterEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1003, 5);
                    moduleAdapters.add(new InfoFlowMasterAdapter(context, infoFlowMasterEntity, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 212:
                InfoFlowTopicRecommendEntity recommendEntity1 = parseEntity(moduleItemEntity.getData(), InfoFlowTopicRecommendEntity.class);
                if (recommendEntity1 != null) {
                    recycledViewPool.setMaxRecycledViews(1004, 5);
                    moduleAdapters.add(new InfoFlowTopicRecommendAdapter(context, recommendEntity1, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 206:
                InfoFlowRollNoticeEntity rollNoticeEntity = parseEntity(moduleItemEntity.getData(), InfoFlowRollNoticeEntity.class);
                if (rollNoticeEntity != null) {
                    moduleAdapters.add(new InfoFlowRollNoticeAdapter(context, rollNoticeEntity).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 2106:
                InfoFlowTextGridEntity textGridEntity = parseEntity(moduleItemEntity.getData(), InfoFlowTextGridEntity.class);
                if (textGridEntity != null) {
                    moduleAdapters.add(new InfoFlowTextGridAdapter(context, textGridEntity).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 115:
                InfoFlowSpecialEntity specialEntity = parseEntity(moduleItemEntity.getData(), InfoFlowSpecialEntity.class);
                if (specialEntity != null) {
                    moduleAdapters.add(new InfoFlowSpecialTopAdapter(context, specialEntity).setLine(1));
                    List<ModuleItemEntity> items = specialEntity.getItems();
                    for (ModuleItemEntity entity : items) {
                        addItem(entity);
                    }
                    moduleAdapters.add(new InfoFlowSpecialFootAdapter(context, specialEntity).setLine(3));
                }
                break;
            case 213:
                InfoFlowPaiHotEntity infoFlowPaiHotEntity = parseEntity(moduleItemEntity.getData(), InfoFlowPaiHotEntity.class);
                if (infoFlowPaiHotEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1011, 10);
                    moduleAdapters.add(new InfoFlowPaiHotAdapter(context, infoFlowPaiHotEntity, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 214:
                InfoFlowSectionRecommendEntity sectionRecommendEntity = parseEntity(moduleItemEntity.getData(), InfoFlowSectionRecommendEntity.class);
                // The section recommend needs a non-null list of at least three items before the
                // pool cap is set and the module is built.
                if (sectionRecommendEntity != null && sectionRecommendEntity.getItems() != null && sectionRecommendEntity.getItems().size() >= 3) {
                    recycledViewPool.setMaxRecycledViews(1005, 7);
                    moduleAdapters.add(new InfoFlowSectionRecommendAdapter(context, sectionRecommendEntity, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 215:
                InfoFlowGoodsEntity goodsEntity = parseEntity(moduleItemEntity.getData(), InfoFlowGoodsEntity.class);
                if (goodsEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1006, 7);
                    moduleAdapters.add(new InfoFlowGoodsAdapter(context, goodsEntity, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 201:
                InfoFlowIconEntranceEntity infoFlowIconEntranceEntity = parseEntity(moduleItemEntity.getData(), InfoFlowIconEntranceEntity.class);
                if (infoFlowIconEntranceEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1000, 30);
                    moduleAdapters.add(new InfoFlowIconEntranceAdapter(context, infoFlowIconEntranceEntity, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 202:
                InfoFlowPictureSlipEntity infoFlowPictureSlipEntity = parseEntity(moduleItemEntity.getData(), InfoFlowPictureSlipEntity.class);
                if (infoFlowPictureSlipEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1001, 100);
                    moduleAdapters.add(new InfoFlowPictureSlipAdapter(context, infoFlowPictureSlipEntity, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 216:
                InfoFlowTasksEntity infoFlowTasksEntity = parseEntity(moduleItemEntity.getData(), InfoFlowTasksEntity.class);
                if (infoFlowTasksEntity != null) {
                    moduleAdapters.add(new InfoFlowTasksAdapter(context, infoFlowTasksEntity).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 219:
                InfoFlowHotVideoEntity hotVideoEntity = parseEntity(moduleItemEntity.getData(), InfoFlowHotVideoEntity.class);
                if (hotVideoEntity != null) {
                    moduleAdapters.add(new InfoFlowHotVideoAdapter(context, hotVideoEntity).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 207:
                InfoFlowWeatherEntity infoFlowWeatherEntity = parseEntity(moduleItemEntity.getData(), InfoFlowWeatherEntity.class);
                if (infoFlowWeatherEntity != null) {
                    // setLine is called separately here and its return value is unused. The
                    // adapter itself is added, so updateWeather can later find it by class.
                    InfoFlowWeatherAdapter adapter = new InfoFlowWeatherAdapter(context, infoFlowWeatherEntity);
                    adapter.setLine(moduleItemEntity.getLine());
                    moduleAdapters.add(adapter);
                }
                break;
            case 218:
                InfoFlowMakeFriendEntity infoFlowMakeFriendEntity = parseEntity(moduleItemEntity.getData(), InfoFlowMakeFriendEntity.class);
                if (infoFlowMakeFriendEntity != null) {
                    recycledViewPool.setMaxRecycledViews(1033, 100);
                    moduleAdapters.add(new InfoFlowMakeFriendAdapter(context, infoFlowMakeFriendEntity, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
            case 217:
                TextTopicEntiy textTopicEntiy = parseEntity(moduleItemEntity.getData(), TextTopicEntiy.class);
                if (textTopicEntiy != null) {
                    recycledViewPool.setMaxRecycledViews(1026, 5);
                    moduleAdapters.add(new TextTopicAdapter(context, textTopicEntiy, recycledViewPool).setLine(moduleItemEntity.getLine()));
                }
                break;
        }
        // Runs for each non-null item after any module has been appended, including types with no
        // case above.
        onModuleItemAdded(moduleAdapters, moduleItemEntity);
    }

    public int getFooterState() {
        return footerState;
    }

    /**
     * Unlike clearModules, this also rebuilds the DelegateAdapter and redraws, so afterwards only
     * the footer row remains.
     */
    public void clearAll() {
        moduleAdapters.clear();
        refreshAdapters(moduleAdapters);
        notifyDataSetChanged();
    }

    /**
     * position indexes moduleAdapters, not RecyclerView rows. An index outside the list throws
     * IndexOutOfBoundsException from List.remove.
     */
    public void removeModule(int position) {
        getModuleAdapters().remove(position);
        refreshAdapters(getModuleAdapters());
        notifyDataSetChanged();
    }

    public Context getContext() {
        return context;
    }

    /**
     * Appends only. The caller must run refreshAdapters or update afterwards, as addItems and
     * addData do.
     */
    public void addItem(ModuleItemEntity moduleItemEntity) {
        createModuleAdapter(getModuleAdapters(), moduleItemEntity);
    }

    /**
     * Only the first weather module is updated. Tips change only for a non-empty weather string,
     * while city, weather type and icon are always overwritten, even with null values.
     * notifyItemChanged(0) runs even when the incoming entity or the stored data was null.
     */
    public void updateWeather(HomeWeatherEntity weatherEntity) {
        List<InfoFlowWeatherAdapter> weatherAdapters = findAdapters(InfoFlowWeatherAdapter.class);
        if (weatherAdapters == null || weatherAdapters.isEmpty()) {
            return;
        }
        final InfoFlowWeatherAdapter weatherAdapter = weatherAdapters.get(0);
        final InfoFlowWeatherEntity data = weatherAdapter.getEntity();
        if (weatherEntity != null && data != null) {
            String weather = weatherEntity.getWeather();
            if (!StringUtils.isEmpty(weatherEntity.getWeather())) {
                data.setTips(weather);
            }
            data.setCity(weatherEntity.getCity_name());
            data.setWeather_type(weatherEntity.getWeather_type());
            data.setIcon(weatherEntity.getWeather_pic());
        }
        weatherAdapter.notifyItemChanged(0);
    }

    /**
     * A null response or an empty feed list sets no-more (1105), and any feed item sets
     * more-can-be-loaded (1104). Head items are not counted.
     */
    public void updateFooterState(ModuleDataEntity moduleDataEntity) {
        if (moduleDataEntity == null){
            setFooterState(1105);
        } else {
            List<ModuleItemEntity> feedItems = moduleDataEntity.getData().getFeed();
            if (feedItems == null || feedItems.size() == 0) {
                setFooterState(1105);
            } else {
                setFooterState(1104);
            }
        }
    }

    public void setTipText(String tipText) {
        this.tipText = tipText;
    }

    public void setFooterListener(OnFooterClickListener footerListener) {
        this.footerListener = footerListener;
    }

    public void setLongClickListener(OnItemLongClickListener longClickListener) {
        this.longClickListener = longClickListener;
    }

    /**
     * Returns modules in list order whose class equals clazz exactly, so subclasses of clazz are
     * left out. The unchecked cast holds because the class was compared first.
     */
    public <E extends QfModuleAdapter> List<E> filterAdapters(List<QfModuleAdapter> target, Class<E> clazz) {
        List<E> result = new ArrayList<>();
        for (QfModuleAdapter adapter : target) {
            if (adapter.getClass().equals(clazz)) result.add((E) adapter);
        }
        return result;
    }

    /**
     * Returns the first index whose class equals aClass exactly. When nothing matches it also
     * returns 0, the same result as a match on the first module.
     */
    public int indexOfAdapter(Class aClass) {
        for (int i = 0; i < getModuleAdapters().size(); i++) {
            if (getModuleAdapters().get(i).getClass().equals(aClass)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Writes data to a JSON string and parses it back as baseDataClaz. Data that is not a
     * JSONObject fails the cast and yields null, which each caller treats as no module. Only
     * ClassCastException is caught, so fastjson parse errors reach the caller.
     */
    public static <T> T parseEntity(Object data, Class baseDataClaz) {
        try {
            return ((T) JSON.parseObject(((JSONObject) data).toJSONString(), baseDataClaz));
        } catch (ClassCastException e) {
            return null;
        }
    }



    /**
     * position is the RecyclerView row captured at bind time, and adapter is the module that owns
     * that row.
     */
    public interface OnItemLongClickListener {
        void onItemLongClick(QfModuleAdapter adapter, int position);
    }

    /**
     * state is the code of the tapped footer view: 1106 retry, 1109 load all, 1108 empty reply,
     * 1105 no more.
     */
    public interface OnFooterClickListener {
        void onFooterClick(int state);
    }

    /**
     * Holds the footer's views, looked up once by id when the holder is created, so each bind only
     * switches visibility and listeners.
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {
        public TextView noMoreView;
        public TextView reloadView;
        public TextView loadMoreView;
        public ProgressBar progressBar;
        public TextView loadAllView;
        public RelativeLayout replyEmptyView;

        public FooterViewHolder(View view) {
            super(view);
            this.noMoreView = (TextView) view.findViewById(R.id.tv_footer_nomore);
            this.reloadView = (TextView) view.findViewById(R.id.tv_footer_again);
            this.loadMoreView = (TextView) view.findViewById(R.id.tv_footer_loadmore);
            this.loadAllView = (TextView) view.findViewById(R.id.tv_footer_load_all);
            this.progressBar = (ProgressBar) view.findViewById(R.id.pro_footer);
            final LinearLayout layoutView = (LinearLayout) view.findViewById(R.id.ll_footer);
            this.replyEmptyView = (RelativeLayout) view.findViewById(R.id.rl_pai_reply_empty);
        }
    }

    /**
     * Searches this adapter's own module list, using the same exact-class rule as filterAdapters.
     */
    public <E extends QfModuleAdapter> List<E> findAdapters(Class<E> target) {
        return filterAdapters(getModuleAdapters(), target);
    }
}
