/*
 * Shows the user center's one-cell profile header. A logged-in session gets avatar, VIP badge,
 * name, signature and level tags; a guest gets a placeholder avatar and prompt texts. Each bind
 * reads the login state from UserSession, so the same entity can render either way. Tapping the
 * cell opens the login screen for guests or follows the entity's direct link for logged-in users.
 * updateEntity and updateSignature change the held entity and ask for a full rebind.
 */
package com.pelmevex.app21751.activity.infoflowmodule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.base.module.QfModuleAdapter;
import com.pelmevex.app21751.entity.infoflowmodule.InfoFlowUserHeaderEntity;
import com.pelmevex.app21751.wedgit.UserLevelLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import lib.base.core.util.CommonUtils;
import image.ImageLoader;
import lib.common.account.session.UserSession;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

/**
 * 用户头像、昵称、等级模块
 */
public class InfoFlowUserHeaderAdapter extends QfModuleAdapter<InfoFlowUserHeaderEntity, InfoFlowUserHeaderAdapter.HeaderViewHolder> {

    public Context context;
    /**
     * Created once, so every call to onCreateLayoutHelper returns the same helper.
     */
    public LayoutHelper layoutHelper;
    public LayoutInflater inflater;
    public int itemCount; // 列表有多少个item
    public InfoFlowUserHeaderEntity entity;

    public InfoFlowUserHeaderAdapter(Context context, InfoFlowUserHeaderEntity entity) {
        this.context = context;
        layoutHelper = new LinearLayoutHelper();
        itemCount = 1;
        this.entity = entity;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }

    @NonNull
    @Override
    public HeaderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeaderViewHolder(inflater.inflate(R.layout.item_user_info_header, parent, false));
    }

    @Override
    public InfoFlowUserHeaderEntity getEntity() {
        return entity;
    }

    @Override
    public void onBindViewHolderWithOffset(@NonNull HeaderViewHolder holder, int position, int offset) {
        // Login state is read at bind time, so a login or logout shows only after the next rebind.
        if (UserSession.getInstance().isLogin()) {

            ImageLoader.loadImage(holder.avatar, Uri.parse(entity.getAvatar()));
            // Any positive is_vip value shows the badge.
            if (entity.getIs_vip() > 0) {
                holder.vipIcon.setVisibility(View.VISIBLE);
            } else {
                holder.vipIcon.setVisibility(View.GONE);
            }

            holder.nameText.setText(entity.getUsername());

            // A null or empty signature falls back to the stock tip text.
            if (!TextUtils.isEmpty(entity.getSignature())) {
                holder.signText.setText(entity.getSignature());
            } else {
                holder.signText.setText(context.getString(R.string.empty_signature_tip));
            }

            holder.levelLayout.setTags(entity.getTags());
            holder.levelLayout.setVisibility(View.VISIBLE);

        } else { //未登录
            Uri uri;
            try {
                // Builds a resource URI from the package name string and a fixed resource id; if
                // building or loading it throws, the error is printed and the avatar is left as it
                // was.
                String uris = "res://" + context.getString(R.string.package_name) + "/2131559055";
                uri = Uri.parse(uris);
                ImageLoader.loadImage(holder.avatar, uri);

            } catch (Exception e) {
                e.printStackTrace();
            }

            //判断该运营位是否有昵称
            if (!TextUtils.isEmpty(entity.getUsername())) {//若没有，昵称显示"点击登录"
                holder.nameText.setText(entity.getUsername());
            } else {
                holder.nameText.setText(context.getResources().getString(R.string.click_for_login));
            }

            // Guests see the entity's signature if set, otherwise a prompt to log in.
            if (!TextUtils.isEmpty(entity.getSignature())) {
                holder.signText.setText(entity.getSignature());
            } else {
                holder.signText.setText(context.getResources().getString(R.string.login_for_more_operation));
            }

            holder.levelLayout.setVisibility(View.GONE);

            // Guests never see the VIP badge or the level tags.
            holder.vipIcon.setVisibility(View.GONE);
        }

        //空数据，直接设置不可点
        if (UserSession.getInstance().isLogin() && TextUtils.isEmpty(entity.getDirect())) {
            // Reached only for a logged-in user with no direct link; guests always get a clickable
            // cell so they can reach login.
            holder.rootLayout.setEnabled(false);
        } else {
            holder.rootLayout.setEnabled(true);
        }


        // A new listener is set on each bind; it checks login again at click time, so a session
        // change between bind and click is followed.
        holder.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!UserSession.getInstance().isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    CommonUtils.openDirect(context, entity.getDirect(), 0);
                }
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // 用户头部模块的viewType
        return 132;
    }

    @Override
    public int getItemCount() {
        return itemCount;
    }

    /**
     * Looks up its child views once by id, so binding only sets their contents.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public SimpleDraweeView avatar;
        public ImageView vipIcon;
        public TextView nameText;
        public TextView signText;
        public ConstraintLayout rootLayout;
        public UserLevelLayout levelLayout;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            avatar = itemView.findViewById(R.id.smv_avatar);
            vipIcon = itemView.findViewById(R.id.iv_vip);
            nameText = itemView.findViewById(R.id.tv_name);
            levelLayout = itemView.findViewById(R.id.user_level);
            signText = itemView.findViewById(R.id.tv_sign);
            rootLayout = itemView.findViewById(R.id.cl_root);

        }
    }

    /**
     * Replaces the whole entity and rebinds the cell.
     */
    public void updateEntity(InfoFlowUserHeaderEntity entity) {
        this.entity = entity;
        notifyDataSetChanged();
    }

    /**
     * Changes only the signature on the current entity and rebinds; an entity must already be
     * held.
     */
    public void updateSignature(String sign) {
        this.entity.setSignature(sign);
        notifyDataSetChanged();
    }

}
