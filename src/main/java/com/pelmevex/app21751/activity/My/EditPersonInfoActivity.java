/*
 * Shows and edits the signed-in user's profile. init fills the rows from the session user and from
 * a nickname request, links the rows to their edit screens, and registers on the app bus;
 * onDestroy unregisters. The edit screens answer through the two onEvent methods, which only
 * change the rows on screen. save sends the declaration row's text, and on success stores it on
 * the session user and in the database before closing.
 */
package com.pelmevex.app21751.activity.My;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.databinding.ActivityEditPersonInfoBinding;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.SimpleReplyEntity;
import com.pelmevex.app21751.entity.home.NameInfoEntity;
import com.qianfanyun.base.entity.BaseEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import api.NicknameService;
import app.profile.ProfileInfo;
import callback.HttpCallback;
import event.UserInfoEvent;
import image.ImageLoader;
import lib.base.core.callback.JsonCallback;
import lib.base.core.event.ReloadEvent;
import lib.base.db.DatabaseHelper;
import lib.common.account.session.UserSession;
import lib.common.base.api.ApiRequest;
import network.ApiClient;

/**
 * Edits the signed-in user's profile; "type" tells which part the caller asks to complete. The rows show what the
 * session's user holds, the nickname row the dating nickname (meet/name-info); the nickname and the declaration (the
 * signature) open their edit screens, 保存 stores the declaration.
 */
public class EditPersonInfoActivity extends BaseActivity {

    public ActivityEditPersonInfoBinding binding;
    public int type;

    @Override
    protected void init(Bundle savedInstanceState) {
        binding = ActivityEditPersonInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSlidrCanBack();
        type = getIntent().getIntExtra("type", 0);
        binding.rlFinish.setOnClickListener(v -> finish());
        // The nickname currently shown is passed on as the "name" extra.
        binding.rlNick.setOnClickListener(v -> startActivity(new Intent(this, EditDatingNameActivity.class)
                .putExtra("name", binding.tvName.getText().toString())));
        binding.rlDeclaration.setOnClickListener(v -> startActivity(new Intent(this, DeclarationActivity.class)
                .putExtra("DECLARATION", binding.tvDescriptionContent.getText().toString())));
        binding.llSave.setOnClickListener(v -> save());
        UserDataEntity user = UserSession.getInstance().getUserData();
        // With no session user, no row is filled and no nickname request is made, but the click
        // handlers and the bus registration are still set up.
        if (user != null) {
            // The nickname row takes the dating nickname from this request, not the user record,
            // and fills in after the other rows.
            ApiClient.getInstance().create(NicknameService.class).getNameInfo().enqueue(new HttpCallback<BaseEntity<NameInfoEntity>>() {
                @Override
                public void onSuc(BaseEntity<NameInfoEntity> response) {
                    binding.tvName.setText(response.getData().getNickname());
                }
            });
            // The signature row and the declaration row both start from the user's sign text.
            binding.tvSignature.setText(user.getSign());
            binding.tvDescriptionContent.setText(user.getSign());
            ImageLoader.loadImage(binding.imgHead, user.getAvatar());
        }
        // The registration lasts until onDestroy, so the onEvent methods receive posts only while
        // this screen exists.
        MyApplication.getBus().register(this);
    }

    /** The new dating nickname from EditDatingNameActivity. */
    public void onEvent(UserInfoEvent event) {
        // Only events of type 23 carry a new nickname; every other type is ignored.
        if (event.getType() == 23) {
            binding.tvName.setText(event.getBasicInfo().getNickname());
        }
    }

    /** The declaration written in DeclarationActivity. */
    public void onEvent(ProfileInfo info) {
        // Only status 10 changes the row; the new text reaches the server only when save runs.
        if (info.getStatus() == 10) {
            binding.tvDescriptionContent.setText(info.getSignature());
        }
    }

    private void save() {
        // What is sent is the text shown in the row, so only a declaration already put there by
        // onEvent is saved.
        final String declaration = binding.tvDescriptionContent.getText().toString();
        // Update type 3 carries the declaration.
        new ApiRequest<SimpleReplyEntity>().updateUserInfo(3, declaration, new JsonCallback<SimpleReplyEntity>() {
            @Override
            public void onSuccess(SimpleReplyEntity reply) {
                // A nonzero ret leaves the screen open and changes nothing locally.
                if (reply.getRet() == 0) {
                    UserDataEntity user = UserSession.getInstance().getUserData();
                    // The session user and the database both take the new sign, so screens that
                    // read either one see it; ReloadEvent then tells bus listeners to refresh.
                    user.setSign(declaration);
                    DatabaseHelper.getUserDao().update(user);
                    MyApplication.getBus().post(new ReloadEvent());
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyApplication.getBus().unregister(this);
    }
}
