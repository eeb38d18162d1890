/*
 * Renders the user-asset module as one row with a sign-in button, a profile area and up to four
 * value/label slots. The constructor loads the signed and unsigned icons once and sets their
 * bounds. Each bind picks the icon, colour and label from assign_status, shows one slot per entity
 * item and wires each shown slot to that item's direct target. setEntity swaps in new data and
 * rebinds, so the same adapter can be refreshed in place. Tapping the profile area starts
 * PersonDetailActivity, and tapping the sign-in area opens assign_url.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.PersonDetailActivity;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowUserAssetEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.core.util.CommonUtils;

public class InfoFlowUserAssetAdapter extends QfModuleAdapter<InfoFlowUserAssetEntity, InfoFlowUserAssetAdapter.UserAssetViewHolder> {
    public Context context;
    public LayoutInflater inflater;
    public Drawable signDrawable;
    public Drawable unsignDrawable;
    public int itemCount = 0;
    public InfoFlowUserAssetEntity entity;
    public LayoutHelper layoutHelper;
    public InfoFlowUserAssetAdapter(Context context,  InfoFlowUserAssetEntity entity) {
        this.context = context;
        this.layoutHelper = new LinearLayoutHelper();
        this.itemCount = 1;
        this.entity = entity;
        this.inflater = LayoutInflater.from(this.context);

        // 签到按钮
        signDrawable = context.getResources().getDrawable(R.mipmap.icon_my_sign);
        // setCompoundDrawables draws a drawable within its existing bounds, so each icon gets
        // bounds of its minimum size here. Without bounds the icon would not show.
        signDrawable.setBounds(0, 0, signDrawable.getMinimumWidth(), signDrawable.getMinimumHeight());
        unsignDrawable = context.getResources().getDrawable(R.mipmap.icon_my_unsign);
        unsignDrawable.setBounds(0, 0, unsignDrawable.getMinimumWidth(), unsignDrawable.getMinimumHeight());
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }


    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public UserAssetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_user_info_asset, parent, false);
        UserAssetViewHolder vh = new UserAssetViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull UserAssetViewHolder viewHolder, int i, int pos) {
        // An assign_status of 0 gives red text, the unsigned icon and the daily sign-in label. Any
        // other value gives grey text, the signed icon and the signed-in label.
        if(entity.getAssign_status() == 0){
            viewHolder.signedText.setTextColor(context.getResources().getColor(R.color.color_ff5964)); // 没签到
            viewHolder.signedText.setCompoundDrawables(unsignDrawable, null, null, null);
            viewHolder.signedText.setText("每日签到");
        }else{
            viewHolder.signedText.setTextColor(context.getResources().getColor(R.color.color_666666)); // 签到后
            viewHolder.signedText.setCompoundDrawables(signDrawable, null, null, null);
            viewHolder.signedText.setText("已签到");
        }
        // With a null item list, the slots keep whatever visibility the previous bind left them
        // with.
        if (entity.getItems() != null) {
            // All four slots are hidden first, so a recycled view does not keep slots from a
            // longer earlier list. Then one slot is shown per item, in order.
            for (int j = 0; j < viewHolder.itemLayouts.length; j++) {
                viewHolder.itemLayouts[j].setVisibility(View.GONE);
            }
            // The list must hold at most four items, because each slot array has exactly four
            // entries. For example, two items show slots 1 and 2 and leave 3 and 4 hidden.
            for (int j = 0; j < entity.getItems().size(); j++) {
                viewHolder.itemLayouts[j].setVisibility(View.VISIBLE);
                viewHolder.valueViews[j].setText(entity.getItems().get(j).getValue());
                viewHolder.textViews[j].setText(entity.getItems().get(j).getText());
                // The loop index is copied into an effectively final local so the anonymous
                // listener can capture it. When tapped, the listener looks up that item in the
                // adapter's current entity.
                int finalJ = j;
                viewHolder.itemLayouts[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The third argument is fixed at 0 here rather than read from the item.
                        CommonUtils.openDirect(context, entity.getItems().get(finalJ).getDirect(), 0);
                    }
                });
            }
        }
        viewHolder.infoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No intent flags are set, so the adapter's Context is expected to be an Activity.
                Intent intent = new Intent(context, PersonDetailActivity.class);
                context.startActivity(intent);
            }
        });
        viewHolder.signedLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.openDirect(context, entity.getAssign_url(), 0);
            }
        });
    }

    @Override
    public InfoFlowUserAssetEntity getEntity() {
        return entity;
    }

    public void setEntity(InfoFlowUserAssetEntity entity) {
        this.entity = entity;
        // Rebinds the whole adapter so the single row picks up the new sign-in state and items.
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        return 133;
    }

    public static class UserAssetViewHolder extends RecyclerView.ViewHolder {
        /**
         * Four fixed slots match ll_item1 to ll_item4, tv_value1 to tv_value4 and tv_text1 to
         * tv_text4. The constructor fills them by index, so slot j pairs its layout, value and
         * label.
         */
        public LinearLayout[] itemLayouts = new LinearLayout[4];
        public TextView[] valueViews = new TextView[4];
        public TextView[] textViews = new TextView[4];
        public FrameLayout infoLayout;
        public FrameLayout signedLayout;
        public TextView signedText;

        public UserAssetViewHolder(@NonNull View itemView) {
            super(itemView);
            infoLayout = itemView.findViewById(R.id.fl_info);
            signedLayout = itemView.findViewById(R.id.fl_signed);
            signedText = itemView.findViewById(R.id.tv_signed);
            itemLayouts[0] = itemView.findViewById(R.id.ll_item1);
            itemLayouts[1] = itemView.findViewById(R.id.ll_item2);
            itemLayouts[2] = itemView.findViewById(R.id.ll_item3);
            itemLayouts[3] = itemView.findViewById(R.id.ll_item4);
            valueViews[0] = itemView.findViewById(R.id.tv_value1);
            valueViews[1] = itemView.findViewById(R.id.tv_value2);
            valueViews[2] = itemView.findViewById(R.id.tv_value3);
            valueViews[3] = itemView.findViewById(R.id.tv_value4);
            textViews[0] = itemView.findViewById(R.id.tv_text1);
            textViews[1] = itemView.findViewById(R.id.tv_text2);
            textViews[2] = itemView.findViewById(R.id.tv_text3);
            textViews[3] = itemView.findViewById(R.id.tv_text4);
        }

    }

}
