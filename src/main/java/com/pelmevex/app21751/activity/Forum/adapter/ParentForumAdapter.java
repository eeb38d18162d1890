/*
 * Renders the parent forums as a vertical strip in which the entry whose isSelected flag is set is
 * drawn larger, in the skin's main color, on white, with its color marker shown. Taps change
 * nothing here. Each tap sends a Handler message with what 0 and the tapped position in arg1,
 * leaving selection changes to the code that owns the handler. Data comes in through addForums,
 * which appends, and is removed through clearForums, and both redraw the whole list.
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

public class ParentForumAdapter extends RecyclerView.Adapter<ParentForumAdapter.ParentForumViewHolder> {

    /**
     * Starts empty; entries are appended in the order given to addForums.
     */
    public List<ResultAllForumEntity.DataEntity.ForumsEntity> forums;
    public Context context;
    public LayoutInflater inflater;
    public Handler handler;

    public ParentForumAdapter(Context context, Handler handler) {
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
        // Both branches reset size, color, background and marker, so a recycled row never keeps
        // the selected styling: selected rows get 17sp text, the others 15sp text on the
        // color_f5f5f5 background.
        if(entity.isSelected()){
            holder.title.setTextSize(17f);
            holder.title.setTextColor(ConfigHelper.getColorMainInt(context));
            holder.container.setBackgroundColor(ContextCompat
                    .getColor(context,R.color.white));
            holder.colorView.setVisibility(View.VISIBLE);
        }
        else {
            holder.title.setTextSize(15f);
            holder.title.setTextColor(ContextCompat
                    .getColor(context,R.color.color_333333));
            holder.container.setBackgroundColor(ContextCompat
                    .getColor(context,R.color.color_f5f5f5));
            holder.colorView.setVisibility(View.GONE);
        }
        holder.title.setText(entity.getName());
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh Message is built per tap; the position is the one captured at bind time,
                // and it stays current because every list change goes through addForums or
                // clearForums, which redraw all rows.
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
     * Appends rather than replaces; call clearForums first to show a different set.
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
     * Inner holder that finds the title, container and color marker in item_parent_forum.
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
        }
    }
}
