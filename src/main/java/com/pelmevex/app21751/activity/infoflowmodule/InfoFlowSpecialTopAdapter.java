/*
 * Supplies the one-row header of a special-topic section. It shows the entity title and an
 * optional tag image drawn by a TagDrawable. A tap opens the entity's direct target and reports a
 * click under view type 1007. The tag drawable is created on the first bind that has tag text,
 * then updated in place on later binds, so this adapter keeps one instance. A long press reports
 * to StatisticsUtils with module code 115, like the footer.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowSpecialEntity;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import lib.base.core.util.CommonUtils;
import common.app.core.util.StatisticsUtils;
import lib.base.core.util.StringUtils;
import common.app.core.widget.tag.TagDrawable;

public class InfoFlowSpecialTopAdapter extends QfModuleAdapter<InfoFlowSpecialEntity, BaseViewHolder> {


    public Context context;
    public InfoFlowSpecialEntity entity;

    public InfoFlowSpecialTopAdapter(Context context, InfoFlowSpecialEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public InfoFlowSpecialEntity getEntity() {
        return entity;
    }

    @Override
    public int getItemViewType(int i) {
        // View type 1007 pairs with the footer's 1008, so the two layouts are never recycled into
        // each other's holders.
        return 1007;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_info_flow_special_head, viewGroup,
                false);

        return new BaseViewHolder(v);
    }

    /**
     * Created lazily and kept across binds; it stays null until a bind has non-empty tag text. One
     * drawable is enough because the adapter only ever has one row.
     */
    public TagDrawable tagDrawable;
    @Override
    public void onBindViewHolderWithOffset(@NonNull BaseViewHolder holder, int position, final int i) {
        TextView title = (TextView) holder.getView(R.id.tv_title);
        title.setText(entity.getTitle());
        ImageView imvTag = (ImageView) holder.getView(R.id.imv_tag);
        // Empty tag text hides the tag view with GONE, so it takes no space. Otherwise the
        // drawable is built, or refreshed with the current text and color, before it is set on the
        // view.
        if(!StringUtils.isEmpty(entity.getTitle_tag_text())){
            imvTag.setVisibility(View.VISIBLE);
            if(tagDrawable == null){
                tagDrawable = new TagDrawable(context,entity.getTitle_tag_text(),entity.getTitle_tag_color());
            }else {
                tagDrawable.update(entity.getTitle_tag_text(),entity.getTitle_tag_color());
            }
            imvTag.setImageDrawable(tagDrawable);
        }else {
            imvTag.setVisibility(View.GONE);
        }
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the footer, this passes the entity id as a fourth argument. The click
                // report uses the offset i, which is captured as final when the row is bound.
                CommonUtils.openDirect(context, entity.getDirect(), entity.getNeed_login(),entity.getId());
                StatisticsUtils.reportClick(1007, 0, i,
                        entity.getId());

            }
        });

    }

    @Override
    public boolean onItemLongClick(BaseViewHolder holder, InfoFlowSpecialEntity tBDelegateEntity) {
        // Same report as the footer's long press: adapter position, code 115, id and direct
        // string, then the event is consumed.
        StatisticsUtils.onModuleLongClick(holder.getAdapterPosition(), 115, tBDelegateEntity.getId(),
                tBDelegateEntity.getDirect());
        return true;
    }

}
