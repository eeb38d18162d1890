/*
 * Shows a list of dating profiles in a RecyclerView, followed by one footer row that reports the
 * paging state. setData replaces the list and addData appends to it, parsing each feed item into a
 * DatingHomeHeaderEntity. setFooterState stores a new state and redraws only the footer, using a
 * payload that the partial onBindViewHolder handles. Tapping a row opens DatingHomeActivity.
 * Tapping the hi icon while logged in stores that user's details and calls loadPage, which fetches
 * the hi list and shows either a GreetDialog or a toast. Tapping the footer's retry text calls the
 * OnLoadMoreListener.
 */
package com.pelmevex.app21751.fragment.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.DatingHomeActivity;
import com.pelmevex.app21751.entity.home.DatingHomeHeaderEntity;
import com.pelmevex.app21751.entity.pai.PaiHiEntity;
import com.pelmevex.app21751.util.DatingHiUtil;
import com.pelmevex.app21751.util.LoginUtil;
import com.pelmevex.app21751.wedgit.dialog.GreetDialog;
import com.pelmevex.app21751.base.module.BaseQfDelegateAdapter;
import com.pelmevex.app21751.activity.infoflowmodule.viewholder.BaseView;
import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleDataEntity;
import com.pelmevex.app21751.entity.infoflowmodule.base.ModuleItemEntity;
import com.wangjing.utilslibrary.ClickUtil;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lib.common.account.session.UserSession;
import image.ImageLoader;
import image.ImageOptions;

public class JiaoyouFragmentAdapter extends RecyclerView.Adapter<BaseView> {

    /**
     * These values are returned by getItemViewType and received by onCreateViewHolder. TYPE_FOOTER
     * is also the payload sent by setFooterState, so the partial bind can tell that it is a
     * footer-only refresh.
     */
    public static final int TYPE_ITEM = 1;
    public static final int TYPE_FOOTER = 2;

    /**
     * Adapter positions 0 to size-1 map straight to indexes in this list, and the footer sits at
     * position size.
     */
    public List<DatingHomeHeaderEntity> entities = new ArrayList<>();

    /**
     * Used to inflate layouts, show toasts and the GreetDialog, and start activities, so it must
     * be able to start an Activity.
     */
    public Context context;
    /**
     * avatar, username and vip hold the user whose hi button was tapped last; loadPage copies
     * them when it starts the request, and each tap overwrites them.
     */
    public String avatar;
    public String username;
    public boolean vip;
    // 1107: footer hidden
    public int footerState = 1107;
    public JiaoyouFragmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * May stay null; retry taps then do nothing.
     */
    public OnLoadMoreListener loadMoreListener;

    /**
     * The insert starts at the old size, which is where the footer sat, so the footer moves down
     * behind the new rows. For example, with 10 entities and a feed of 5, positions 10 to 14 are
     * inserted and the footer moves to 15.
     */
    public void addData(ModuleDataEntity.DataEntity entity) {
        int start = entities.size();
        for (ModuleItemEntity item : entity.getFeed()) {
            entities.add(BaseQfDelegateAdapter.parseEntity(item.getData(), DatingHomeHeaderEntity.class));
        }
        notifyItemRangeInserted(start, entity.getFeed().size());
    }


    public int getFooterState() {
        return footerState;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    @Override
    public int getItemCount() {
        // The count is always one more than the entity count because of the footer, so an empty or
        // null list still shows the footer alone.
        return entities != null ? entities.size() + 1 : 1;

    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is the footer; every other position is a profile row.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The footer spans every column of a grid, and each profile takes one column. With 2 spans
        // the footer fills both columns. This lookup is set only when a GridLayoutManager is
        // already attached at this point.
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_FOOTER ? gridManager.getSpanCount() : 1;
                }
            });
        }
    }


    /**
     * Clears the list before parsing, so the new feed replaces the old rows instead of adding to
     * them, and then redraws everything, including the footer.
     */
    public void setData(ModuleDataEntity.DataEntity data) {
        entities.clear();
        for (ModuleItemEntity item : data.getFeed()) {
            entities.add(BaseQfDelegateAdapter.parseEntity(item.getData(), DatingHomeHeaderEntity.class));
        }
        notifyDataSetChanged();
    }


    /**
     * The three fields are copied into locals before the asynchronous request. A later tap
     * overwrites the fields, but this request's dialog still gets the details that were current
     * when it started.
     */
    public final void loadPage(int user_id) {
        final String hiAvatar = avatar;
        final String hiUsername = username;
        final boolean hiVip = vip;

        DatingHiUtil.INSTANCE.loadHiList(user_id, new Function2<BaseEntity<List<PaiHiEntity.PaiHiData>>, Integer, Unit>() {
            @Override
            public Unit invoke(BaseEntity<List<PaiHiEntity.PaiHiData>> entity, Integer code) {
                // Only code 0 is handled. A non-empty list opens the greet dialog. A null or empty
                // list shows the response text as a toast. Any other code does nothing. The
                // callback returns null because nothing reads its Unit result.
                if (code == 0) {
                    if (entity.getData()!= null&& entity.getData().size() > 0) {
                        GreetDialog dialog = new GreetDialog(context, "TopJiaoYouFragment");
                        dialog.showHiDialog(user_id, entity.getData(), hiAvatar, hiUsername, hiVip);
                    } else {
                        Toast.makeText(context, entity.getText() + "", Toast.LENGTH_SHORT).show();
                    }
                }
                return null;
            }
        });

    }

    public void setFooterState(int loadMoreState) {
        this.footerState = loadMoreState;
        // Sends TYPE_FOOTER as the payload, so the partial onBindViewHolder below only changes the
        // footer views and does not do a full rebind.
        notifyItemChanged(getItemCount() - 1, TYPE_FOOTER);
    }


    @NonNull
    @Override
    public BaseView onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // RecyclerView passes the view type here, despite the parameter's name. Any value other
        // than TYPE_ITEM inflates the footer layout.
        if (position == TYPE_ITEM) {
            return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jiaoyoucon, viewGroup, false));
        } else {
            return new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.item_footer, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseView viewHolder, int position) {

        if (getItemViewType(position) == TYPE_ITEM) {
            final ItemViewHolder itemHolder = (ItemViewHolder) viewHolder;
            // Safe to index because getItemViewType returns TYPE_ITEM only for positions below
            // entities.size().
            final DatingHomeHeaderEntity item = entities.get(position);

            // Shows an avatar with 8-unit rounded corners, using the same rounded grey drawable as
            // the placeholder and on load error.
            ImageLoader.INSTANCE.loadImage(itemHolder.avatarImage, item.getAvatar(), ImageOptions
                    .withCorner(8)
                    .placeholder(R.drawable.bg_corner_8_dddddd)
                    .error(R.drawable.bg_corner_8_dddddd)
                    .centerCrop()
                    .build());
            itemHolder.nameText.setText(item.getUsername());

            // Builds the info line from age, height and job joined by "·", e.g.
            // "25·170cm·Teacher".
            StringBuilder contentBuilder = new StringBuilder(item.getAge());
            // A separator is added only when an earlier part is present. For example, an empty
            // age, "170cm" and "Teacher" give "170cm·Teacher", and only a job gives just the job.
            boolean hasAge = !item.getAge().isEmpty();
            boolean hasHeight = false;
            if (!item.getHeight().isEmpty()) {
                if (hasAge) {
                    contentBuilder.append("·");
                }
                hasHeight = true;
                contentBuilder.append(item.getHeight());
            }
            if (!item.getJob().isEmpty()) {
                if (hasHeight || hasAge) {
                    contentBuilder.append("·");
                }
                contentBuilder.append(item.getJob());
            }
            itemHolder.infoText.setText(contentBuilder);

            // VIP status takes priority over the hot tag. A VIP shows the paid-member badge and
            // the VIP icon. Otherwise a hot tag of 1 or 2 picks a badge, and any other value hides
            // it. Every branch sets both views, because recycled holders keep what the last row
            // set.
            if (item.is_vip() == 1) {
                itemHolder.payVipImage.setVisibility(View.VISIBLE);
                itemHolder.payVipImage.setImageResource(R.mipmap.ic_pay_memb);
                itemHolder.vipImage.setVisibility(View.VISIBLE);
            } else {
                if (item.getHot_tag() == 1) {
                    itemHolder.payVipImage.setVisibility(View.VISIBLE);
                    itemHolder.payVipImage.setImageResource(R.mipmap.ic_pop_boy);
                } else if (item.getHot_tag() == 2) {
                    itemHolder.payVipImage.setVisibility(View.VISIBLE);
                    itemHolder.payVipImage.setImageResource(R.mipmap.ic_pop_gril);
                } else {
                    itemHolder.payVipImage.setVisibility(View.GONE);
                }
                itemHolder.vipImage.setVisibility(View.GONE);
            }

            // Set in both directions, because holders are reused for other rows.
            if (item.is_online() == 1) {
                itemHolder.onlineLayout.setVisibility(View.VISIBLE);
            } else {
                itemHolder.onlineLayout.setVisibility(View.GONE);
            }


            // Fast repeat taps are dropped. Logged-out users go to login; otherwise the tapped
            // user's details are stored before loadPage, which copies them.
            itemHolder.hiImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (!UserSession.getInstance().isLogin()) {
                        LoginUtil.openLogin(context);
                    } else {
                        int user_id = Integer.valueOf(item.getUser_id());
                        avatar = item.getAvatar();
                        username = item.getUsername();
                        vip = item.is_vip() == 1;
                        loadPage(user_id);
                    }
                }
            });

            // Sends user_id as a String extra by appending "", whatever type the getter returns.
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    Intent intent = new Intent(context, DatingHomeActivity.class);
                    intent.putExtra("user_id", item.getUser_id() + "");
                    context.startActivity(intent);
                }
            });
        } else if (getItemViewType(position) == TYPE_FOOTER) {
            // Applies the current footerState and attaches the retry listener again on each full
            // bind.
            FooterViewHolder holder = (FooterViewHolder) viewHolder;
            holder.setState(footerState);
            holder.retryText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtil.isFastClick()) {
                        return;
                    }
                    if (loadMoreListener != null) {
                        loadMoreListener.onLoadMore();
                    }
                }
            });
        }

    }


    @Override
    public void onBindViewHolder(@NonNull BaseView viewHolder, int position, @NonNull List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise the first payload is cast to Integer,
        // and only a footer payload on a FooterViewHolder is handled. For example,
        // setFooterState(1105) leads to notifyItemChanged(last, 2), which reaches this branch and
        // shows the no-more text.
        if (payloads.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else {
            int type = (Integer) payloads.get(0);
            if (type == TYPE_FOOTER && viewHolder instanceof FooterViewHolder) {
                FooterViewHolder holder = (FooterViewHolder) viewHolder;
                holder.setState(footerState);
                holder.retryText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ClickUtil.isFastClick()) {
                            return;
                        }
                        if (loadMoreListener != null) {
                            loadMoreListener.onLoadMore();
                        }
                    }
                });
            }
        }

    }


    /**
     * Holds the footer's status views. setState shows at most one of the four status views.
     */
    public class FooterViewHolder extends BaseView {

        public TextView noMoreText;
        public TextView retryText;
        public ProgressBar progressBar;
        public LinearLayout footerLayout;
        public TextView loadMoreText;

        public FooterViewHolder(View itemView) {
            super(itemView);
            noMoreText = (TextView) getView(R.id.tv_footer_nomore);
            retryText = (TextView) getView(R.id.tv_footer_again);
            progressBar = (ProgressBar) getView(R.id.pro_footer);
            footerLayout = (LinearLayout) getView(R.id.ll_footer);
            loadMoreText = (TextView) getView(R.id.tv_footer_loadmore);
        }

        /**
         * An unknown state falls through to default and leaves the visibilities as they were.
         * footerLayout is looked up but never changed here.
         */
        public void setState(int newState) {
            switch (newState) {
                case 1107: // hidden
                    progressBar.setVisibility(View.GONE);
                    retryText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1103: // loading
                    progressBar.setVisibility(View.VISIBLE);
                    retryText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1104: // load complete, more available
                    progressBar.setVisibility(View.GONE);
                    retryText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.VISIBLE);
                    break;
                case 1105: // no more data
                    progressBar.setVisibility(View.GONE);
                    retryText.setVisibility(View.GONE);
                    noMoreText.setVisibility(View.VISIBLE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                case 1106: // load failed, retry
                    progressBar.setVisibility(View.GONE);
                    retryText.setVisibility(View.VISIBLE);
                    noMoreText.setVisibility(View.GONE);
                    loadMoreText.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
        }
    }


    /**
     * Looks up the row's views once when the holder is created, so binding does not search the
     * layout again.
     */
    public class ItemViewHolder extends BaseView {
        public ImageView avatarImage;
        public ImageView payVipImage;
        public LinearLayout onlineLayout;
        public ImageView hiImage;
        public TextView nameText;
        public ImageView vipImage;
        public TextView infoText;

        public ItemViewHolder(View itemView) {
            super(itemView);
            avatarImage = (ImageView) getView(R.id.iv_item_jiaoyou);
            payVipImage = (ImageView) getView(R.id.iv_payvip_item_jiaoyou);
            onlineLayout = (LinearLayout) getView(R.id.ll_line_item_jiaoyou);
            hiImage = (ImageView) getView(R.id.iv_hi_item_jiaoyou);
            nameText = (TextView) getView(R.id.tv_name_item_jiaoyou);
            vipImage = (ImageView) getView(R.id.iv_vip_item_jiaoyou);
            infoText = (TextView) getView(R.id.tv_info_item_jiaoyou);
        }
    }

}
