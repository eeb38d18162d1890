package com.pelmevex.app21751.wedgit.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.pai.PaiHiEntity;

import java.util.List;

import app.social.PaiGreetEvent;

/**
 * The greetings to pick from for a user; the picked one goes on the bus with this dialog's tag, for the
 * page that opened it to send.
 */
public class GreetDialog extends Dialog {

    public final String tag;
    private final SimpleDraweeView avatarView;
    private final TextView nameView;
    private final View vipView;
    private final LinearLayout greetsLayout;

    public GreetDialog(Context context, String tag) {
        super(context);
        this.tag = tag;
        setContentView(R.layout.dialog_greet);
        if (getWindow() != null) {
            getWindow().setGravity(Gravity.BOTTOM);
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        avatarView = findViewById(R.id.sdv_avatar);
        nameView = findViewById(R.id.tv_name);
        vipView = findViewById(R.id.iv_vip);
        greetsLayout = findViewById(R.id.ll_greets);
    }

    public void showHiDialog(int uid, List<PaiHiEntity.PaiHiData> greets, String avatar, String username, boolean vip) {
        if (avatar != null) {
            avatarView.setImageURI(avatar);
        }
        nameView.setText(username);
        vipView.setVisibility(vip ? View.VISIBLE : View.GONE);
        greetsLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (PaiHiEntity.PaiHiData greet : greets) {
            TextView row = (TextView) inflater.inflate(R.layout.item_greet, greetsLayout, false);
            row.setText(greet.getText());
            row.setOnClickListener(v -> MyApplication.getBus().post(new PaiGreetEvent(tag, uid, greet.getId())));
            greetsLayout.addView(row);
        }
        show();
    }
}
