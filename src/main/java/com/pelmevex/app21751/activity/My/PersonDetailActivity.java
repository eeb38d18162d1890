package com.pelmevex.app21751.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import butterknife.ButterKnife;
import lib.common.account.session.UserSession;

/**
 * The signed-in user's profile details.
 */
public class PersonDetailActivity extends BaseActivity {

    public SimpleDraweeView img_head;
    public TextView tvPhone;
    public TextView tvPhoneNum;
    public TextView tv_gender;
    public TextView tv_signature;
    public TextView tv_level;
    public TextView tv_birthday;
    public TextView tv_nickname;
    public TextView tv_username;
    public TextView tv_percent;
    public RelativeLayout phone_view;
    public RelativeLayout birthday_view;
    public RelativeLayout signature_view;
    public Button btn_next;
    public RelativeLayout rlAddress;
    public ImageView imvUserNameForward;
    public TextView tvRename;
    public RelativeLayout rlUsername;
    public LinearLayout ll_auth_list;
    public View v_long_line;
    public View v_short_line;
    public RelativeLayout register_time;
    public TextView tv_register_name;
    public TextView tv_register_time;
    public RelativeLayout rl_item_chat;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_person_detail);
        ButterKnife.bind(this);
        setSlidrCanBack();
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
    }

    public void showUser() {
        UserDataEntity user = UserSession.getInstance().getUserData();
        if (user == null) {
            return;
        }
        if (user.getAvatar() != null) {
            img_head.setImageURI(user.getAvatar());
        }
        tv_username.setText(user.getUsername());
        tv_nickname.setText(user.getUsername());
        tv_signature.setText(user.getSign());
        tvPhoneNum.setText(user.getPhone());
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.signature_view:
                startActivity(new Intent(this, SignatureActivity.class)
                        .putExtra(SignatureActivity.SIGNATURE_TAG, tv_signature.getText().toString()));
                break;
        }
    }
}
