/*
 * Binds the active-user ranking as rows followed by one footer row; the caller feeds pages through
 * addData and sets the footer state after each request. The follow button sends a follow or
 * unfollow request through FollowApi and, on success, posts a FollowResultEvent on the application
 * bus without changing the row itself; a row's label changes only when updateFollowState marks it.
 * Tapping a row opens that user's profile, passing the user id, the position and a flag named by
 * enterFromExtra. The two protected strings let a subclass reuse this adapter with a different
 * profile flag and count text.
 */
package com.pelmevex.app21751.fragment.pai.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.activity.My.PersonHomeActivity;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.pai.Pai24hActiveEntity;
import com.pelmevex.app21751.util.LoginUtil;
import com.qianfanyun.base.entity.BaseEntity;

import java.util.ArrayList;
import java.util.List;

import api.FollowApi;
import callback.HttpCallback;
import lib.common.account.session.UserSession;
import network.ApiClient;
import shared.framework.core.event.FollowResultEvent;

/**
 * The ranking of the most active users: rank, avatar, name, moments posted and a follow button,
 * then a footer (5 loading, 6 more, 7 no more, 8 failed: a tap sends 1204 to the handler).
 */
public class Pai24hActiveAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type of the trailing footer row; user rows use 0.
     */
    private static final int TYPE_FOOTER = 1;

    protected final Context context;
    private final Handler handler;
    private final List<Pai24hActiveEntity.DataEntity> items = new ArrayList<>();
    /**
     * Starts at 5, so the footer shows loading before the first page arrives.
     */
    private int footerState = 5;
    /** Extra for the profile screen telling which ranking it was opened from. */
    protected String enterFromExtra = "enter_from_24_active";
    /**
     * Format pattern for the count column; its %d is filled with the user's post count.
     */
    protected String countLabel = "24小时发表 %d 条";

    public Pai24hActiveAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addData(List<Pai24hActiveEntity.DataEntity> list) {
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int state) {
        footerState = state;
        // The footer is always the last item, at index items.size().
        notifyItemChanged(getItemCount() - 1);
    }

    public void updateFollowState(int userId, boolean follow) {
        // Every row with that user id is updated, so duplicate entries stay consistent.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getUser_id() == userId) {
                items.get(i).setIs_followed(follow ? 1 : 0);
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One extra item for the footer, so an empty list still shows the footer alone.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == items.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            return new PaiFooterHolder(parent);
        }
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_pai_active_user, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PaiFooterHolder) {
            ((PaiFooterHolder) holder).show(footerState == 5 ? PaiFooterHolder.LOADING : footerState == 7 ? PaiFooterHolder.NO_MORE
                    : footerState == 8 ? PaiFooterHolder.RETRY : PaiFooterHolder.MORE, handler, 1204);
            return;
        }
        final Pai24hActiveEntity.DataEntity item = items.get(position);
        View row = holder.itemView;
        ((TextView) row.findViewById(R.id.tv_rank)).setText(String.valueOf(position + 1));
        ((SimpleDraweeView) row.findViewById(R.id.sdv_avatar)).setImageURI(item.getAvatar());
        ((TextView) row.findViewById(R.id.tv_name)).setText(item.getUsername());
        ((TextView) row.findViewById(R.id.tv_num)).setText(String.format(countLabel, item.getNum()));
        TextView follow = row.findViewById(R.id.tv_follow);
        // The signed-in user's own row hides the button; a signed-out user sees it on every row.
        boolean self = UserSession.getInstance().isLogin() && UserSession.getInstance().getUid() == item.getUser_id();
        follow.setVisibility(self ? View.GONE : View.VISIBLE);
        follow.setText(item.getIs_followed() == 1 ? "已关注" : "关注");
        follow.setBackgroundResource(item.getIs_followed() == 1 ? R.color.color_pai_followed : R.color.color_pai_follow);
        follow.setOnClickListener(v -> {
            if (!UserSession.getInstance().isLogin()) {
                LoginUtil.openLogin(context);
                return;
            }
            // The button is disabled during the request so repeated taps cannot send duplicate
            // requests; onAfter enables it again on success or failure.
            follow.setEnabled(false);
            // Toggles the stored state: a followed user (1) is unfollowed with 0, anyone else is
            // followed with 1.
            final int target = item.getIs_followed() == 1 ? 0 : 1;
            ApiClient.getInstance().create(FollowApi.class).followUser("" + item.getUser_id(), target)
                    .enqueue(new HttpCallback<BaseEntity<String>>() {
                        @Override
                        public void onSuc(BaseEntity<String> response) {
                            // Only the event is posted here; the row changes when
                            // updateFollowState applies the new state.
                            FollowResultEvent event = new FollowResultEvent();
                            event.setSuccess(true);
                            event.setUserId(item.getUser_id());
                            event.setFollowState(target);
                            MyApplication.getBus().post(event);
                        }

                        @Override
                        public void onAfter() {
                            follow.setEnabled(true);
                        }
                    });
        });
        row.setOnClickListener(v -> {
            Intent intent = new Intent(context, PersonHomeActivity.class);
            intent.putExtra("uid", "" + item.getUser_id());
            intent.putExtra(enterFromExtra, true);
            // The position is the one this row was bound at.
            intent.putExtra("active_position", position);
            context.startActivity(intent);
        });
    }
}
