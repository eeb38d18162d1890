/*
 * The footer is always the row after the last fan, at position friends.size(), and footerState
 * picks its text: one text for 1, another for 2, and the failure text for any other value. Fans
 * come in through clear and addData, each followed by a full redraw. A fan row's button comes from
 * bindFollow. Its follow-back tap calls follow with 1, and on ret 0 it marks the fan as followed,
 * redraws the list and posts a ProgressEvent. Both bindFollow and follow are protected, so a
 * subclass can change the button and the request.
 */
package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.ResultFriendsEntity;
import com.pelmevex.app21751.entity.SimpleReplyEntity;

import java.util.ArrayList;
import java.util.List;

import common.base.app.event.user.ProgressEvent;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The signed-in user's fans with a follow-back button, and a footer row: 1 more to load, 2 no more, 3 failed.
 */
public class MyFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_FOOTER = 1;

    protected final Context context;
    protected final Handler handler;
    private final List<ResultFriendsEntity.FriendEntity> friends = new ArrayList<>();
    /**
     * clear leaves this value as it is; only setFooterState changes it.
     */
    private int footerState = 1;

    public MyFansAdapter(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    public void clear() {
        friends.clear();
        notifyDataSetChanged();
    }

    public void addData(List<ResultFriendsEntity.FriendEntity> list) {
        friends.addAll(list);
        notifyDataSetChanged();
    }

    public void setFooterState(int footerState) {
        this.footerState = footerState;
        // friends.size() is the footer's position; with 20 fans the footer is row 20.
        notifyItemChanged(friends.size());
    }

    @Override
    public int getItemCount() {
        // Never less than 1, so an empty list still shows the footer.
        return friends.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == friends.size() ? TYPE_FOOTER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == TYPE_FOOTER) {
            return new RecyclerView.ViewHolder(inflater.inflate(R.layout.item_friend_footer, parent, false)) {
            };
        }
        return new FriendViewHolder(inflater.inflate(R.layout.item_my_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof FriendViewHolder)) {
            ((TextView) holder.itemView).setText(footerState == 1 ? "上拉加载更多" : footerState == 2 ? "没有更多了" : "加载失败");
            return;
        }
        FriendViewHolder friendHolder = (FriendViewHolder) holder;
        ResultFriendsEntity.FriendEntity friend = friends.get(position);
        if (friend.getAvatar() != null) {
            friendHolder.avatar.setImageURI(friend.getAvatar());
        } else {
            // The cast picks the String overload of setImageURI, and setting null clears any
            // picture a recycled row may still show.
            friendHolder.avatar.setImageURI((String) null);
        }
        friendHolder.name.setText(friend.getUsername());
        friendHolder.sign.setText(friend.getSign());
        bindFollow(friendHolder, friend);
    }

    protected void bindFollow(FriendViewHolder holder, ResultFriendsEntity.FriendEntity friend) {
        // Only 1 counts as followed; any other value shows the follow-back button.
        if (friend.getIs_follow() == 1) {
            holder.follow.setText("互相关注");
            // Removing the listener keeps a recycled row from sending the follow request of the
            // fan it showed before.
            holder.follow.setOnClickListener(null);
        } else {
            holder.follow.setText("回关");
            // The fan is marked as followed only after the server answers with ret 0; the next
            // bind then shows the mutual text and drops the listener.
            holder.follow.setOnClickListener(v -> follow(friend, 1, () -> {
                friend.setIs_follow(1);
                notifyDataSetChanged();
                MyApplication.getBus().post(new ProgressEvent());
            }));
        }
    }

    protected void follow(ResultFriendsEntity.FriendEntity friend, int follow, Runnable done) {
        // The uid is sent as a string, and the follow value is passed through unchanged; this
        // class only ever passes 1.
        new ApiRequest<SimpleReplyEntity>().follow(String.valueOf(friend.getUid()), follow, new JsonCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity entity) {
                if (entity.getRet() == 0) {
                    done.run();
                }
            }
        });
    }

    public static class FriendViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView avatar;
        public TextView name;
        public TextView sign;
        public TextView follow;

        public FriendViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.sdv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            sign = itemView.findViewById(R.id.tv_sign);
            follow = itemView.findViewById(R.id.tv_follow);
        }
    }
}
