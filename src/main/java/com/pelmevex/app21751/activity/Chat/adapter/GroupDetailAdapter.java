/*
 * Keeps its own copy of the member list and shows it as avatar-and-nickname tiles. setMembers
 * replaces the copy, the admin flag and the group id, addMembers appends, removeMembers drops
 * entries by uid, and each call redraws the whole grid. When the admin flag is set, getItemCount
 * adds one slot past the members, and onBindViewHolder turns that slot into the delete tile, which
 * starts GroupMemberDeleteActivity with the stored group id.
 */
package com.pelmevex.app21751.activity.Chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Chat.GroupMemberDeleteActivity;
import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * The member grid of a group's settings: one tile per member, and for the group's admins a last tile
 * that opens the removal of members.
 */
public class GroupDetailAdapter extends RecyclerView.Adapter<GroupDetailAdapter.MemberViewHolder> {

    private final Context context;
    /**
     * Members are copied in, so later changes to a caller's list reach the grid only through
     * another setter call.
     */
    private final List<ContactsDetailEntity> members = new ArrayList<>();
    private boolean isAdmin;
    private int gid;

    public GroupDetailAdapter(Context context) {
        this.context = context;
    }

    public void setMembers(List<ContactsDetailEntity> users, boolean isFull, int isAdmin, int gid) {
        members.clear();
        if (users != null) {
            members.addAll(users);
        }
        // Only the value 1 counts as admin; any other value hides the delete tile.
        this.isAdmin = isAdmin == 1;
        this.gid = gid;
        notifyDataSetChanged();
    }

    public void addMembers(List<ContactsDetailEntity> users, boolean isFull) {
        members.addAll(users);
        notifyDataSetChanged();
    }

    public void removeMembers(List<ContactsDetailEntity> users) {
        for (ContactsDetailEntity user : users) {
            // Walking backwards lets remove(i) run without skipping the next entry, and it removes
            // every entry with a matching uid, not just the first.
            for (int i = members.size() - 1; i >= 0; i--) {
                if (members.get(i).getUid() == user.getUid()) {
                    members.remove(i);
                }
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MemberViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MemberViewHolder(LayoutInflater.from(context).inflate(R.layout.item_group_detail_member, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull MemberViewHolder holder, int position) {
        // With 3 members and the admin flag set, the count is 4, and position 3 is the delete
        // tile.
        if (position < members.size()) {
            ContactsDetailEntity member = members.get(position);
            ImageLoader.loadImage(holder.avatar, member.getAvatar());
            holder.name.setText(member.getNickname());
            // Holders are recycled, so a holder that once showed the delete tile would otherwise
            // keep opening the removal screen.
            holder.itemView.setOnClickListener(null);
        } else {
            holder.avatar.setImageResource(R.mipmap.icon_group_member_delete);
            holder.name.setText(R.string.group_member_delete);
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(context, GroupMemberDeleteActivity.class);
                intent.putExtra("groupId", gid);
                context.startActivity(intent);
            });
        }
    }

    @Override
    public int getItemCount() {
        return members.size() + (isAdmin ? 1 : 0);
    }

    public static class MemberViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;

        MemberViewHolder(View itemView) {
            super(itemView);
            avatar = itemView.findViewById(R.id.iv_avatar);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
