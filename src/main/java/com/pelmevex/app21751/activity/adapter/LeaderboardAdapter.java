/*
 * Each cell is built in code as a FrameLayout with the picture at child 0 and the count text at
 * child 1. onBindViewHolder finds the two views by those indexes, so the order of the addView
 * calls must stay as it is. Every entry is bound either as a picture or as the count, and a null
 * avatar picks the count. setData stores the count num together with a copy of the users.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.entity.live.userBean;
import com.wangjing.utilslibrary.DensityUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A row of ranked users' pictures (the first ones of a ranking); an entry without a picture shows
 * the ranking's count. A tap anywhere tells the listener.
 */
public class LeaderboardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final HashMap<String, Object> extras;
    /**
     * Picks the cell size: 24 dp when true and 36 dp otherwise, used both for the picture's sides
     * and for the cell's height.
     */
    private final boolean compact;
    private final List<userBean> users = new ArrayList<>();
    private int num;
    private Function0<Unit> onItemClick;

    public LeaderboardAdapter(Context context, HashMap<String, Object> extras, boolean compact) {
        this.context = context;
        this.extras = extras;
        this.compact = compact;
    }

    public void setData(List<userBean> users, int num) {
        this.users.clear();
        this.users.addAll(users);
        this.num = num;
        notifyDataSetChanged();
    }

    public void setOnItemClick(Function0<Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int size = DensityUtil.dp2px(context, compact ? 24 : 36);
        FrameLayout cell = new FrameLayout(context);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
        SimpleDraweeView avatar = new SimpleDraweeView(context);
        // The picture is a square, size by size; the count view takes the cell's full height and
        // centres its text within it.
        cell.addView(avatar, new FrameLayout.LayoutParams(size, size));
        TextView count = new TextView(context);
        count.setGravity(Gravity.CENTER);
        cell.addView(count, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, size));
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        FrameLayout cell = (FrameLayout) holder.itemView;
        SimpleDraweeView avatar = (SimpleDraweeView) cell.getChildAt(0);
        TextView count = (TextView) cell.getChildAt(1);
        String picture = users.get(position).getAvatar();
        // Only a null avatar counts here; an empty address still takes the picture branch.
        boolean last = picture == null;
        avatar.setVisibility(last ? android.view.View.GONE : android.view.View.VISIBLE);
        count.setVisibility(last ? android.view.View.VISIBLE : android.view.View.GONE);
        if (last) {
            // With num 120, the text is 120 followed by the fixed suffix.
            count.setText(num + "人");
        } else {
            avatar.setImageURI(picture);
        }
        // The callback takes no arguments, so the listener learns that a cell was tapped but not
        // which one.
        cell.setOnClickListener(v -> {
            if (onItemClick != null) {
                onItemClick.invoke();
            }
        });
    }
}
