/*
 * Shows a swipe-menu list of collected entries followed by one footer row. Row positions below the
 * data size map to view type 0 and use ViewHolder. The last position maps to type 1 and uses
 * FooterViewHolder. Binding an item sets its texts and a click handler that opens a detail screen
 * chosen by the entry's source. Binding the footer shows one of four load states, picked by the
 * footerState field, which the owner sets before the footer is rebound.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Forum.PostActivity;
import com.pelmevex.app21751.activity.Pai.PaiDetailActivity;
import com.pelmevex.app21751.entity.collection.CollectionEntity;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuAdapter;

import common.app.base.util.TextSpanUtils;

import java.util.List;

public class CollectionListAdapter extends SwipeMenuAdapter<RecyclerView.ViewHolder> {


    /**
     * The list is held by reference, not copied, so the owner's changes show up after it notifies
     * the adapter.
     */
    public List<CollectionEntity.DataEntity> dataList;
    public Context context;
    public LayoutInflater inflater;
    /**
     * Read only when the footer is bound: 10 shows the load-more hint, 11 the progress bar, 12 no
     * more data and 13 retry. The default value 0, or any other value, matches no case and leaves
     * the footer's visibilities as they were.
     */
    public int footerState;

    public CollectionListAdapter(Context context, List<CollectionEntity.DataEntity> dataList) {
        this.context = context;
        this.dataList = dataList;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        // This class's getItemViewType yields only 0 or 1. Type 2 and unknown types fall back to
        // the item layout.
        switch (viewType) {
            case 0:
            case 2:
                return inflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
            case 1:
                return inflater.inflate(R.layout.item_footer, parent, false);
            default:
                return inflater.inflate(R.layout.item_collectionactivity_adapter, parent, false);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCompatCreateViewHolder(View view, int viewType) {
        // Must map each type to the same holder as onCreateContentView maps it to a layout,
        // because each holder binds views that only its own layout contains.
        switch (viewType) {
            case 0:
            case 2:
                return new ViewHolder(view);
            case 1:
                return new FooterViewHolder(view);
            default:
                return new ViewHolder(view);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public ProgressBar proFooter;
        public TextView tvFooterNomore;
        public TextView tvFooterAgain;
        public TextView tvFooterLoadmore;
        public TextView tvFooterLoadAll;
        public LinearLayout llFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // Fills the footer fields through CollectionListAdapter$FooterViewHolder_ViewBinding.
            // That lookup throws if item_footer lacks one of the ids.
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout all_container;
        public TextView tvTitle;
        public TextView tvUsername;
        public TextView tvReadNum;
        public View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 3 entries, positions 0 to 2 are items and position 3 is the footer.
        if (position < dataList.size()) { //数据条目
            return 0;
        } else { //footerView
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // The extra row is the footer, so an empty list still shows one row.
        return dataList.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            final ViewHolder viewHolder = (ViewHolder) holder;
            if (position < dataList.size()) {
                final CollectionEntity.DataEntity entity = dataList.get(position);
                viewHolder.tvReadNum.setText(entity.getHits());
                viewHolder.tvTitle.setText(TextSpanUtils.buildTitleWithTags(context, true, viewHolder.tvTitle, entity.getSubject(), entity.getTags()));
                viewHolder.all_container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Source 0 opens PostActivity with the id under "tid". Source 1 opens
                        // PaiDetailActivity with the same id under "id". Source 2 and any other
                        // value do nothing.
                        switch (entity.getSource()) {
                            case 0:
                                Bundle bundle0 = new Bundle();
                                // The tid is turned into a string by concatenation, because both
                                // screens read it as a string extra.
                                bundle0.putString("tid", "" + entity.getTid());
                                Intent intent0 = new Intent(context, PostActivity.class);
                                intent0.putExtras(bundle0);
                                context.startActivity(intent0);
                                break;
                            case 1:
                                Bundle bundle1 = new Bundle();
                                bundle1.putString("id", "" + entity.getTid());
                                Intent intent1 = new Intent(context, PaiDetailActivity.class);
                                intent1.putExtras(bundle1);
                                context.startActivity(intent1);
                                break;
                            case 2:
                                break;
                        }
                    }
                });
                viewHolder.tvUsername.setText(entity.getAuthor());
            }
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            // Each case hides the widgets of the other states, because a recycled footer keeps the
            // visibilities from its last bind. tvFooterLoadAll and llFooter are not touched here.
            switch (footerState) {
                case 10: // load more hint
                    footerHolder.tvFooterLoadmore.setVisibility(View.VISIBLE);
                    footerHolder.proFooter.setVisibility(View.GONE);
                    footerHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerHolder.tvFooterNomore.setVisibility(View.GONE);
                    break;
                case 11: // loading

                    footerHolder.proFooter.setVisibility(View.VISIBLE);
                    footerHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 12: // no more data
                    footerHolder.proFooter.setVisibility(View.GONE);
                    footerHolder.tvFooterAgain.setVisibility(View.GONE);
                    footerHolder.tvFooterNomore.setVisibility(View.VISIBLE);
                    footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
                case 13: // load error, retry
                    footerHolder.proFooter.setVisibility(View.GONE);
                    footerHolder.tvFooterAgain.setVisibility(View.VISIBLE);
                    footerHolder.tvFooterNomore.setVisibility(View.GONE);
                    footerHolder.tvFooterLoadmore.setVisibility(View.GONE);
                    break;
            }
            // Returning true consumes every touch on the footer row itself, so it does not react
            // like an item row.
            footerHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
            footerHolder.tvFooterAgain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }
    }
}
