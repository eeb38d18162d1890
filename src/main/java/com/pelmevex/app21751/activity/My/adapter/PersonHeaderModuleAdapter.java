/*
 * Binds the single header row of a person's home page from the head item and an optional extra
 * item. The cover is chosen from twelve bundled backgrounds by the head item's cover number. The
 * user's avatar, name and signature are set only when a user is present, and the viewer's remark
 * shows only when one exists. A follows-you label depends on the extra item. getHeadItem and
 * getEntity return the same head item.
 */
package com.pelmevex.app21751.activity.My.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.my.CompanyActivityEntity;
import com.pelmevex.app21751.entity.my.PersonHeadItemEntity;

/**
 * The header of a person's home page: cover, avatar, name with the viewer's remark, signature and counts.
 */
public class PersonHeaderModuleAdapter extends QfModuleAdapter<PersonHeadItemEntity, PersonHeaderModuleAdapter.HeaderViewHolder> {

    /**
     * Cover numbers are 1-based: cover n picks entry n - 1, so numbers 1 to 12 map to bg_webp_1 to
     * bg_webp_12.
     */
    private static final int[] COVERS = {R.mipmap.bg_webp_1, R.mipmap.bg_webp_2, R.mipmap.bg_webp_3, R.mipmap.bg_webp_4,
            R.mipmap.bg_webp_5, R.mipmap.bg_webp_6, R.mipmap.bg_webp_7, R.mipmap.bg_webp_8, R.mipmap.bg_webp_9,
            R.mipmap.bg_webp_10, R.mipmap.bg_webp_11, R.mipmap.bg_webp_12};

    private final Context context;
    private final PersonHeadItemEntity headItem;
    /**
     * May be null, in which case the follows-you label stays hidden.
     */
    private final CompanyActivityEntity.ExtItemEntity extItem;

    public PersonHeaderModuleAdapter(Context context, PersonHeadItemEntity headItem, CompanyActivityEntity.ExtItemEntity extItem) {
        this.context = context;
        this.headItem = headItem;
        this.extItem = extItem;
    }

    public PersonHeadItemEntity getHeadItem() {
        return headItem;
    }

    @Override
    public PersonHeadItemEntity getEntity() {
        return headItem;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A fixed view type for this header row, whatever the position.
        return 134;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderViewHolder(LayoutInflater.from(context).inflate(R.layout.item_person_header, parent, false));
    }

    @Override
    public void onBindViewHolderWithOffset(HeaderViewHolder holder, int position, int offsetTotal) {
        int cover = headItem.getCover();
        // Out-of-range numbers fall back to the first cover, e.g. 5 gives bg_webp_5, while 0 or 13
        // give bg_webp_1.
        holder.cover.setImageResource(COVERS[cover >= 1 && cover <= COVERS.length ? cover - 1 : 0]);
        PersonHeadItemEntity.UserBean user = headItem.getUser();
        // With no user, the avatar, name and signature views keep whatever they were last bound
        // with.
        if (user != null) {
            // An empty avatar URL skips the load and leaves the view's current image in place.
            if (!TextUtils.isEmpty(user.getAvatar())) {
                holder.avatar.setImageURI(user.getAvatar());
            }
            holder.name.setText(user.getUsername());
            // An empty signature shows a placeholder line saying the person has written nothing.
            holder.signature.setText(TextUtils.isEmpty(user.getSignature()) ? "这个人很懒，什么都没写" : user.getSignature());
        }
        String remark = headItem.getRemark_name();
        // Hidden when the remark is empty; when shown, the remark is wrapped in full-width
        // brackets, e.g. "（remark）".
        holder.remark.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
        holder.remark.setText("（" + remark + "）");
        // e.g. 10 fans, 3 follows and 250 hot give "粉丝 10 · 关注 3 · 人气 250".
        holder.counts.setText("粉丝 " + headItem.getFans() + " · 关注 " + headItem.getFollows() + " · 人气 " + headItem.getHot());
        holder.ipCity.setText(headItem.getIp_city());
        // Shown only when the extra item exists and its is_be_followed is 1; any other value hides
        // the label.
        holder.followsYou.setVisibility(extItem != null && extItem.getIs_be_followed() == 1 ? View.VISIBLE : View.GONE);
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public SimpleDraweeView avatar;
        public TextView name;
        public TextView remark;
        public TextView followsYou;
        public TextView signature;
        public TextView counts;
        public TextView ipCity;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_cover);
            avatar = itemView.findViewById(R.id.sdv_avatar);
            name = itemView.findViewById(R.id.tv_name);
            remark = itemView.findViewById(R.id.tv_remark);
            followsYou = itemView.findViewById(R.id.tv_follows_you);
            signature = itemView.findViewById(R.id.tv_signature);
            counts = itemView.findViewById(R.id.tv_counts);
            ipCity = itemView.findViewById(R.id.tv_ip_city);
        }
    }
}
