package com.pelmevex.app21751.activity.adapter;

import android.content.Context;
import android.os.Handler;

import com.pelmevex.app21751.entity.ResultFriendsEntity;

/**
 * The users the signed-in user follows; unfollowing one asks the list to load again (message 1).
 */
public class MyFollowsAdapter extends MyFansAdapter {

    public MyFollowsAdapter(Context context, Handler handler) {
        super(context, handler);
    }

    @Override
    protected void bindFollow(FriendViewHolder holder, ResultFriendsEntity.FriendEntity friend) {
        holder.follow.setText("已关注");
        holder.follow.setOnClickListener(v -> follow(friend, 0, () -> handler.sendEmptyMessage(1)));
    }
}
