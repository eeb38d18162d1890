/*
 * Lays out one flat list from a nullable board entity and two member lists. getItemViewType and
 * onBindViewHolder share the offset p, the position minus the board row, to place each row. The
 * setters empty and refill the lists in place and redraw everything, while setFooterState redraws
 * only the last row. The footer is bound with no handler, so its retry text has no tap action.
 */
package com.pelmevex.app21751.activity.Forum.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.forum.ForumResultEntity.ForumThreadEntity;

import java.util.List;

/**
 * A board's details: its info, a "moderators" section, an "active users" section, then the footer.
 */
public class ForumDetailActivityAdatpter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FORUM = 0, TYPE_SECTION = 1, TYPE_USER = 2, TYPE_FOOTER = 3;

    private final Context context;
    /**
     * Both lists are the caller's own, held by reference, so clear and the setters change the
     * caller's lists too.
     */
    private final List<ForumThreadEntity.ActiveuserEntity> activeUsers;
    private final List<ForumThreadEntity.MasterEntity> masters;
    private ForumThreadEntity.ForumEntity forum;
    /**
     * Starts at 2, the footer's all-loaded state.
     */
    private int footerState = 2;

    public ForumDetailActivityAdatpter(Context context, List<ForumThreadEntity.ActiveuserEntity> activeUsers,
                                       List<ForumThreadEntity.MasterEntity> masters, ForumThreadEntity.ForumEntity forum) {
        this.context = context;
        this.activeUsers = activeUsers;
        this.masters = masters;
        this.forum = forum;
    }

    public void clear() {
        forum = null;
        masters.clear();
        activeUsers.clear();
        notifyDataSetChanged();
    }

    public void setForum(ForumThreadEntity.ForumEntity forum) {
        this.forum = forum;
        notifyDataSetChanged();
    }

    public void setMasters(List<ForumThreadEntity.MasterEntity> list) {
        masters.clear();
        if (list != null) {
            masters.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setActiveUsers(List<ForumThreadEntity.ActiveuserEntity> list) {
        activeUsers.clear();
        if (list != null) {
            activeUsers.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        notifyItemChanged(getItemCount() - 1);
    }

    private int forumRows() {
        return forum == null ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // The two headings and the footer are always there. With a board, 2 moderators and 3
        // active users, the count is 1 + 1 + 2 + 1 + 3 + 1 = 9; with everything empty, it is 3.
        return forumRows() + 1 + masters.size() + 1 + activeUsers.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        int p = position - forumRows();
        // Only position 0 with a board present gives a p below 0, so that row is the board.
        if (p < 0) {
            return TYPE_FORUM;
        }
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        // With 2 moderators, p 0 is the first heading, p 1 and 2 are the moderators, p 3 is the
        // second heading, and p 4 onward are the active users.
        return p == 0 || p == masters.size() + 1 ? TYPE_SECTION : TYPE_USER;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new ForumFooterViewHolder(parent);
        }
        int layout = viewType == TYPE_FORUM ? R.layout.item_forum_detail_info
                : viewType == TYPE_SECTION ? R.layout.item_forum_section : R.layout.item_forum_user;
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int type = getItemViewType(position);
        View v = holder.itemView;
        int p = position - forumRows();
        if (type == TYPE_FOOTER) {
            ((ForumFooterViewHolder) holder).bind(footerState, null, 0);
        } else if (type == TYPE_FORUM) {
            ((TextView) v.findViewById(R.id.tv_forum_name)).setText(forum.getName());
            ((TextView) v.findViewById(R.id.tv_forum_desc)).setText(forum.getDescription());
            ((TextView) v.findViewById(R.id.tv_forum_count)).setText(context.getString(R.string.forum_detail_count,
                    forum.getThreads(), forum.getTodayposts(), forum.getFavors()));
        } else if (type == TYPE_SECTION) {
            ((TextView) v.findViewById(R.id.tv_section)).setText(p == 0 ? R.string.forum_masters : R.string.forum_active_users);
        } else if (p <= masters.size()) {
            ((TextView) v.findViewById(R.id.tv_username)).setText(masters.get(p - 1).getUsername());
            ((TextView) v.findViewById(R.id.tv_user_info)).setText("");
        } else {
            // Subtracting the moderators and both headings turns p back into a list index: with 2
            // moderators, p 4 gives active user 0.
            ForumThreadEntity.ActiveuserEntity user = activeUsers.get(p - masters.size() - 2);
            ((TextView) v.findViewById(R.id.tv_username)).setText(user.getUsername());
            ((TextView) v.findViewById(R.id.tv_user_info)).setText(context.getString(R.string.forum_user_posts, user.getPosts()));
        }
    }
}
