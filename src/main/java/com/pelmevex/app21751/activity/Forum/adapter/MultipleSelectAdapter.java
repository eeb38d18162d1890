/*
 * Shows a list of MultiLevelEntity rows as a multi-select list, where each row's check icon
 * mirrors the entity's select flag. A tap first counts the selected entities across the whole
 * list. It then either refuses a new selection with a toast once maxSelectCount is reached, or
 * flips both the icon and the flag. After an accepted toggle it posts a ForumFilterState tagged
 * "mu_select" on the application bus. The entities list is kept by reference, so flags changed
 * here are set on the same entity objects the caller passed in, and the adapter calls no notify
 * method after a toggle.
 */
package com.pelmevex.app21751.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.forum.MultiLevelEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import app.forum.model.ForumFilterState;
import lib.base.core.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class MultipleSelectAdapter extends RecyclerView.Adapter {
    /**
     * Selection state lives in each entity's select flag rather than in the adapter.
     */
    public List<MultiLevelEntity> entities;
    public Context context;
    /**
     * Zero means no limit; a positive value caps how many entities may be selected at once.
     */
    public int maxSelectCount;


    public MultipleSelectAdapter(Context context, List<MultiLevelEntity> muEntities, int maxSelectCount) {
        this.entities = muEntities;
        this.context = context;
        this.maxSelectCount = maxSelectCount;

    }

    @Override
    public int getItemCount() {
        return entities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        MultipleSelectViewHolder viewHolder = (MultipleSelectViewHolder) holder;
        final MultiLevelEntity entity = entities.get(position);
        // Both branches set the text, so a recycled view never keeps the previous row's content.
        if (StringUtils.isEmpty(entity.getContent())) {
            viewHolder.contentText.setText("");
        } else {
            viewHolder.contentText.setText(entity.getContent());
        }
        // Tints the check icon with the skin's main color on every bind.
        viewHolder.selectIcon.setColorFilter(ConfigHelper.getColorMainInt(context));

        // Visibility is set in both branches because a recycled holder may still show the icon
        // from another row.
        if (entity.isSelect()) {
            viewHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.selectIcon.setVisibility(View.GONE);
        }

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is recounted at tap time by scanning every entity, so the limit
                // sees selections made on other rows.
                List<MultiLevelEntity> selectEntity = new ArrayList<>();
                for (int j = 0; j < entities.size(); j++) {
                    if (entities.get(j).isSelect()) {
                        selectEntity.add(entities.get(j));
                    }
                }
                //最多能选多少个
                if (!entity.isSelect() && maxSelectCount != 0 && maxSelectCount == selectEntity.size()) {
                    Toast.makeText(context, "最多选择" + maxSelectCount + "个", Toast.LENGTH_LONG).show();
                    return;
                }

                // The toggle reads the icon's visibility instead of entity.isSelect(); the two
                // agree because binding and every toggle set them together.
                if (viewHolder.selectIcon.getVisibility() == View.GONE) {
                    viewHolder.selectIcon.setVisibility(View.VISIBLE);
                    entity.setSelect(true);
                } else {
                    viewHolder.selectIcon.setVisibility(View.GONE);
                    entity.setSelect(false);
                }
                // Posted after every accepted toggle, whether on or off; the event carries only
                // the category tag, not which entity changed.
                ForumFilterState forumFilterState = new ForumFilterState();
                forumFilterState.setCategory("mu_select");
                MyApplication.getBus().post(forumFilterState);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MultipleSelectViewHolder(LayoutInflater.from(context).inflate(R.layout.item_mu_select, parent, false));
    }

    /**
     * Looks up the row container, check icon and text by id in the item_mu_select layout.
     */
    public static class MultipleSelectViewHolder extends RecyclerView.ViewHolder {
        public ImageView selectIcon;
        public TextView contentText;
        public RelativeLayout container;

        public MultipleSelectViewHolder(View v) {
            super(v);
            container = v.findViewById(R.id.ll_select_content);
            selectIcon = v.findViewById(R.id.iv_select);
            contentText = v.findViewById(R.id.tv_content);
        }
    }
}
