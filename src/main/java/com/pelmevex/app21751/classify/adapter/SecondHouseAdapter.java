package com.pelmevex.app21751.classify.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseRecyclerViewAdapterHelper.BaseViewHolder;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.classify.entity.ClassifyItemEntity;
import com.pelmevex.app21751.classify.entity.VarInListEntity;
import com.pelmevex.app21751.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import common.app.core.event.classify.ClassifyItemClickEvent;
import lib.base.core.util.StringUtils;
import common.app.core.util.StatisticsUtils;
import lib.base.core.util.CommonUtils;
import common.app.core.widget.drawable.TextTagDrawable;

/**
 * Adapter for a single classified listing: it binds the one entity given to the constructor, and
 * getItemCount is fixed at 1.
 */
public class SecondHouseAdapter extends QfModuleAdapter<ClassifyItemEntity, BaseViewHolder> {
    public ClassifyItemEntity entity;
    public Context context;
    public boolean clicked = false; //这一条产品是否点击过

    public SecondHouseAdapter(Context context, ClassifyItemEntity entity) {
        this.context = context;
        this.entity = entity;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(context).inflate(R.layout.item_classify_price, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public ClassifyItemEntity getData() {
        return entity;
    }

    /**
     * Any exception thrown while binding is caught and printed, so every step after the failing
     * one is skipped for this bind.
     */
    @Override
    public void bindData(@NonNull final BaseViewHolder holder, final int position, final int index) {
        try {
            final VarInListEntity entity = this.entity.getVarInList();
            if (entity != null) {
                holder.setText(R.id.tv_content, entity.getTitle().getVal());
                // Both branches set the colour, so a reused holder never keeps the previous title
                // colour.
                if (clicked || this.entity.isClicked()){
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context,R.color.color_8e8e8e));
                }else {
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context,R.color.color_333333));
                }
                holder.setText(R.id.tv_location, entity.getAddress().getVal());
                holder.setText(R.id.tv_price, entity.getPrice().getVal());
                UserLevelLayout userLayout = holder.getView(R.id.userLayout);
                if (entity.getTags() != null && entity.getTags().getVal().size() > 0) {
                    userLayout.setVisibility(View.VISIBLE);
                    // The second argument is true only when the listing has a red package.
                    userLayout.setTags(entity.getTags().getVal(), this.entity.getRedpackage() != null, false);
                } else {
                    // INVISIBLE rather than GONE keeps the tag row's space, so the row height does
                    // not change between items.
                    userLayout.setVisibility(View.INVISIBLE);
                }
                SimpleDraweeView imageView = holder.getView(R.id.smv_image);
                if (entity.getImages() != null) {
                    if (entity.getImages().getVal().size() > 0) {
                        // The image is set only when the first URL is non-empty; otherwise the
                        // view keeps whatever it last showed.
                        if (!StringUtils.isEmpty(entity.getImages().getVal().get(0).getUrl())) {
                            imageView.setImageURI(entity.getImages().getVal().get(0).getUrl());
                        }
                    }
                }
            }
            // An empty category name hides the tag entirely; otherwise the name is drawn in white
            // on the theme's main colour.
            if (!StringUtils.isEmpty(this.entity.getCategory().getName())) {
                holder.getView(R.id.iv_tag).setVisibility(View.VISIBLE);
                TextTagDrawable drawable = new TextTagDrawable(context, this.entity.getCategory().getName(), Color.WHITE, ConfigHelper.getColorMainInt(context), true);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                holder.getView(R.id.iv_tag).setBackgroundDrawable(drawable);
            }else {
                holder.getView(R.id.iv_tag).setVisibility(View.GONE);
            }
            TextView textView = holder.getView(R.id.tv_set_top);
            // A pinned listing shows the pinned label, otherwise the operate time. The empty-text
            // branch clears a reused holder.
            if (this.entity.isTop_effective()) {
                textView.setText("置顶");
                textView.setTextColor(context.getResources().getColor(R.color.color_ffa103));
            } else if (!StringUtils.isEmpty(this.entity.getOperate_time())) {
                textView.setText(this.entity.getOperate_time());
                textView.setTextColor(context.getResources().getColor(R.color.color_999999));
            } else {
                textView.setText("");
            }

            ImageView ivDone = holder.getView(R.id.iv_done);
            // The done marker appears only for the value 1; any other value hides it.
            if (this.entity.getDone() == 1) {
                ivDone.setVisibility(View.VISIBLE);
            } else {
                ivDone.setVisibility(View.GONE);
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps do nothing without a link, and repeated fast taps are dropped.
                    if (StringUtils.isEmpty(SecondHouseAdapter.this.entity.getLink())) {
                        return;
                    }
                    if (CommonUtils.isFastDoubleClick()) {
                        return;
                    }

                    CommonUtils.openDirect(context, SecondHouseAdapter.this.entity.getDirect(), false);
                    // The flag is set before notifyItemChanged, so the rebind keeps the grey
                    // title. The colour is also applied directly so it changes at once.
                    clicked = true;
                    MyApplication.getBus().post(new ClassifyItemClickEvent(SecondHouseAdapter.this.entity.getInfo_id()));
                    holder.setTextColor(R.id.tv_content, ContextCompat.getColor(context,R.color.color_8e8e8e));
                    notifyItemChanged(position);

                    // The module position and the index passed to bindData go to the report, and
                    // the info id is passed twice.
                    StatisticsUtils.reportClick(getModulePosition(), SecondHouseAdapter.this.entity.getInfo_id(), index, SecondHouseAdapter.this.entity.getInfo_id());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemViewType(int position) {
        // Every item of this adapter uses the same view type.
        return 316;
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
