/*
 * Shows the parent forums in the publish screen's forum picker as a selectable strip. The entity
 * whose isSelected flag is set is drawn at 18sp in the skin's main color on white with its color
 * marker shown; the others use 16sp with the marker hidden. Taps send a Handler message with what
 * 0 and the position in arg1 and change nothing themselves, so the highlight moves only after the
 * flags change and the list is redrawn. addForums appends to the list and clearForums empties it,
 * and both redraw every row.
 */
package com.pelmevex.app21751.activity.Forum.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.forum.ResultAllForumEntity;
import com.qianfanyun.skinlibrary.helper.ConfigHelper;

import java.util.ArrayList;
import java.util.List;

public class Publish_ParentForumSelectAdapter extends RecyclerView.Adapter<Publish_ParentForumSelectAdapter.ParentForumViewHolder> {

    /**
     * Starts empty and is filled only through addForums.
     */
    public List<ResultAllForumEntity.DataEntity.ForumsEntity> forums;
    public Context context;
    public LayoutInflater inflater;
    public Handler handler;

    public Publish_ParentForumSelectAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
        this.inflater = LayoutInflater.from(context);
        forums = new ArrayList<>();
    }


    @Override
    public int getItemCount() {
        return forums.size();
    }

    @Override
    public void onBindViewHolder(ParentForumViewHolder holder, final int position) {
        ResultAllForumEntity.DataEntity.ForumsEntity entity = forums.get(position);

        // Both style branches below reset size, color, background and marker, so recycled rows
        // show the correct state.
        holder.title.setText(entity.getName());
        if (entity.isSelected()) {
            holder.title.setTextSize(18f);
            holder.title.setTextColor(ConfigHelper.getColorMainInt(context));
            holder.container.setBackgroundColor(ContextCompat
                    .getColor(context, R.color.white));
            holder.colorView.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextSize(16f);
            holder.title.setTextColor(ContextCompat
                    .getColor(context, R.color.color_333333));
            holder.container.setBackgroundColor(ContextCompat
                    .getColor(context, R.color.color_f5f5f5));
            holder.colorView.setVisibility(View.GONE);
        }
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new Message per tap; arg1 is the bind-time position, which stays current
                // because addForums and clearForums redraw every row.
                Message msg = new Message();
                msg.what = 0;
                msg.arg1 = position;
                handler.sendMessage(msg);
            }
        });
    }

    @Override
    public ParentForumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_parent_forum, parent, false);
        ParentForumViewHolder viewHolder = new ParentForumViewHolder(view);
        return viewHolder;
    }

    /**
     * Appends rather than replaces; call clearForums first to load a different set.
     */
    public void addForums(List<ResultAllForumEntity.DataEntity.ForumsEntity> forums) {
        this.forums.addAll(forums);
        notifyDataSetChanged();
    }

    public void clearForums() {
        this.forums.clear();
        notifyDataSetChanged();
    }

    /**
     * Uses the same item_parent_forum ids as ParentForumAdapter's holder.
     */
    public class ParentForumViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public RelativeLayout container;
        public View colorView;

        public ParentForumViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_parent_title);
            container = itemView.findViewById(R.id.rl_parent_container);
            colorView = itemView.findViewById(R.id.view_color);
            View view_divider = itemView.findViewById(R.id.v_divider);
        }
    }
}
