/*
 * Shows the signed-in user's profile fields and sends taps on them to the screens that edit them.
 * init sets the layout and calls ButterKnife.bind, and onResume refills the fields from the
 * session user, so edits made on other screens appear on return. The avatar goes through a chain:
 * the picture picker, the crop screen, then an upload whose returned address is saved as the
 * avatar on the server, in the local database and in the session, and is announced on the bus.
 */
package com.pelmevex.app21751.activity.My;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.wallet.ManageShippingAddressActivity;
import com.pelmevex.app21751.activity.photo.PhotoActivity;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.SimpleReplyEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import java.io.File;

import butterknife.ButterKnife;
import callback.HttpCallback;
import lib.app.core.util.AccountModeUtils;
import lib.base.core.callback.JsonCallback;
import lib.base.db.DatabaseHelper;
import lib.common.account.session.UserSession;
import lib.common.base.api.ApiRequest;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import shared.framework.core.event.UserRefreshEvent;
import upload.UploadService;

/**
 * The signed-in user's profile details.
 */
public class PersonDetailActivity extends BaseActivity {
    /**
     * Request codes that tell the picker's return from the crop screen's return in
     * onActivityResult.
     */
    private static final int REQUEST_PICK = 1;
    private static final int REQUEST_CROP = 2;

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
        // The fields are refilled on every resume, so changes made on the edit screens show when
        // the user comes back.
        showUser();
    }

    public void showUser() {
        UserDataEntity user = UserSession.getInstance().getUserData();
        // Without a session user, the views keep whatever they showed before.
        if (user == null) {
            return;
        }
        // A null avatar keeps the current image instead of clearing it.
        if (user.getAvatar() != null) {
            img_head.setImageURI(user.getAvatar());
        }
        tv_username.setText(user.getUsername());
        // The nickname row shows the username as well.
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
            case R.id.phone_view:
                // As the account page decides: with no phone (account mode 0) or e-mail (mode 1) bound the user
                // binds one, otherwise the bound one is verified before it is changed.
                UserDataEntity user = UserSession.getInstance().getUserData();
                // The field checked follows the account mode: mode 0 checks the phone and any
                // other mode the e-mail; a null user counts as unbound.
                boolean bound = user != null && !TextUtils.isEmpty(AccountModeUtils.getAccountMode() == 0 ? user.getPhone() : user.getEmail());
                startActivity(new Intent(this, bound ? VerifyBindPhoneActivity.class : BindPhoneActivity.class));
                break;
            case R.id.rl_address:
                startActivity(new Intent(this, ManageShippingAddressActivity.class));
                break;
            case R.id.avatar_view:
                // The shared selected-images list is emptied before the picker opens, and
                // onActivityResult later reads its first entry.
                MyApplication.getmSeletedImg().clear();
                startActivityForResult(new Intent(this, PhotoActivity.class), REQUEST_PICK);
                break;
        }
    }

    /** A picked picture goes to the crop screen; the cropped one (the only selected picture) becomes the avatar. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or an empty selection stops the chain at either step.
        if (resultCode != RESULT_OK || MyApplication.getmSeletedImg().isEmpty()) {
            return;
        }
        if (requestCode == REQUEST_PICK) {
            // The first entry of the shared list is passed as the path, and after the crop the
            // upload reads the first entry of that same list.
            startActivityForResult(new Intent(this, CropImageActivity.class)
                    .putExtra("path", MyApplication.getmSeletedImg().get(0)), REQUEST_CROP);
        } else if (requestCode == REQUEST_CROP) {
            uploadAvatar(new File(MyApplication.getmSeletedImg().get(0)));
        }
    }

    /** Uploads the picture (upload/file) and makes its address the user's avatar (user/update-info type 1). */
    private void uploadAvatar(File file) {
        // The file is sent as raw octet-stream bytes under its own name, and the answer's data is
        // taken as the new avatar address.
        ApiClient.getInstance().create(UploadService.class).upload(file.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), file)).enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> answer) {
                final String avatar = answer.getData();
                // Update type 1 sets the avatar; the local user changes only after this request
                // succeeds.
                new ApiRequest<SimpleReplyEntity>().updateUserInfo(1, avatar, new JsonCallback<SimpleReplyEntity>() {
                    @Override
                    public void onSuccess(SimpleReplyEntity reply) {
                        // A nonzero ret leaves the local record and the screen unchanged.
                        if (reply.getRet() == 0) {
                            UserDataEntity user = UserSession.getInstance().getUserData();
                            user.setAvatar(avatar);
                            // Written to the database so that anything reading the stored user
                            // also sees the new avatar.
                            DatabaseHelper.getUserDao().update(user);
                            showUser();
                            // UserRefreshEvent tells other bus listeners that the user data has
                            // changed.
                            MyApplication.getBus().post(new UserRefreshEvent());
                        }
                    }
                });
            }
        });
    }
}
