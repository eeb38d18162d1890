/*
 * Renders one page of gift tiles for the gift pager, showing cover, name and a price label chosen
 * by gift type, and ties each tile to the shared GiftSelectHelper. A tap selects the tile's gift.
 * Each bound tile also registers a listener under its gift id, and on every selection the tile
 * either highlights itself (lifted, popularity label, pulsing cover) or resets to its plain state.
 * onCleared undoes every change the selected state makes.
 */
package com.pelmevex.app21751.wedgit.dialog.gift;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.entity.gift.GiftDialogEntity;

import lib.app.core.util.SettingManager;
import lib.base.core.util.CommonUtils;
import lib.base.common.widget.dialog.gift.GiftSelectHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift Item Of Viewpager
 */
public class GiftItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;

    /**
     * Replaced by the constructor's list, so the adapter reads the caller's list directly rather
     * than a copy, and that list must be non-null.
     */
    public List<GiftDialogEntity> gifts = new ArrayList<>();

    public GiftItemAdapter(Context context, List<GiftDialogEntity> resultList){
        this.context = context;
        gifts = resultList;
    }

    @Override
    public int getItemCount() {
        return gifts.size();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_send_gift, parent, false);
        return new BaseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, int position) {
        final GiftDialogEntity gift = gifts.get(position);
        holder.setImageUrl(R.id.sdv_gift, gift.getCover());
        holder.setText(R.id.tv_gift_name, gift.getName());
        // Type 0 shows as free, type 1 as the gold amount followed by the configured gold name
        // (e.g. 100 followed by that name), and type 2 as a cash amount in yuan. Any other type
        // leaves the price text untouched, which on a recycled holder is the previous gift's
        // price.
        if (gift.getType() == 0){
            holder.setText(R.id.tv_gift_price, "免费");
        }else if (gift.getType() == 1){
            holder.setText(R.id.tv_gift_price, gift.getGold() + SettingManager.getInstance().getGoldName());
        }else if (gift.getType() == 2){
            holder.setText(R.id.tv_gift_price, gift.getCash() + "元");
        }

        // The cover pulses from 1.0 to 1.1 and back on both axes. Each child repeats forever, and
        // setDuration gives each pass 2000 ms, so the pulse runs until the set is cancelled.
        final ObjectAnimator animator0 = ObjectAnimator.ofFloat(holder.getView(R.id.sdv_gift), "scaleX", 1.f, 1.1f, 1.f);
        animator0.setRepeatCount(ValueAnimator.INFINITE);

        final ObjectAnimator animator1 = ObjectAnimator.ofFloat(holder.getView(R.id.sdv_gift), "scaleY", 1.f, 1.1f, 1.f);
        animator1.setRepeatCount(ValueAnimator.INFINITE);

        final AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(2000);
        animatorSet.playTogether(animator0, animator1);

        // Tapping only selects the gift. The highlight itself is applied by the listener below.
        holder.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GiftSelectHelper.getInstance().select(gift);
            }
        });

        // A listener is registered on every bind, keyed by gift id, and it captures this bind's
        // holder and animatorSet.
        GiftSelectHelper.getInstance().addSelectListener(gift.getGid(), new GiftSelectHelper.GiftSelectListener() {
            @Override
            public void onSelected(GiftDialogEntity selectGift) {
                // A null selection, or a selection of another gift, restores the tile: no lift, no
                // selected background, popularity label gone, and animation stopped. Scale is
                // reset to 1 explicitly because cancel leaves the cover at its current scale.
                if (selectGift == null || selectGift.getGid() != gift.getGid()){
                    holder.getView(R.id.ll_gift).setTranslationY(0);
                    holder.setVisible(R.id.bg_selected, false);
                    holder.setGone(R.id.tv_popularity);
                    animatorSet.cancel();
                    holder.getView(R.id.sdv_gift).setScaleX(1.f);
                    holder.getView(R.id.sdv_gift).setScaleY(1.f);
                }else {
                    //Selected Gift
                    holder.setVisible(R.id.bg_selected, true);
                    // A hot value of 0 hides the label and lifts the tile 7dp, and any other value
                    // shows the label and lifts it 12dp. Positive values get an explicit plus, so
                    // 5 appends +5, while -3 appends -3 from the number's own sign.
                    if (gift.getHot() != 0){
                        holder.setVisible(R.id.tv_popularity, true);
                        if (gift.getHot() > 0){
                            holder.setText(R.id.tv_popularity, context.getString(R.string.popularity)+"+"+gift.getHot());
                        }else {
                            holder.setText(R.id.tv_popularity, context.getString(R.string.popularity)+gift.getHot());
                        }
                        holder.getView(R.id.ll_gift).setTranslationY(-CommonUtils.dp2px(context, 12.0F));
                    }else {
                        holder.setVisible(R.id.tv_popularity, false);
                        holder.getView(R.id.ll_gift).setTranslationY(-CommonUtils.dp2px(context, 7.0F));
                    }

                    animatorSet.start();
                }
            }

            @Override
            public void onCleared() {
                // Same reset as the unselected branch, used when the selection is cleared rather
                // than moved to another gift.
                holder.getView(R.id.ll_gift).setTranslationY(0);
                holder.setVisible(R.id.bg_selected, false);
                holder.setGone(R.id.tv_popularity);
                animatorSet.cancel();
                holder.getView(R.id.sdv_gift).setScaleX(1.f);
                holder.getView(R.id.sdv_gift).setScaleY(1.f);
            }
        });

    }

}
