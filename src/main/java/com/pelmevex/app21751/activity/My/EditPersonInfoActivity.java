package com.pelmevex.app21751.activity.My;

import android.os.Bundle;

import com.pelmevex.app21751.databinding.ActivityEditPersonInfoBinding;
import com.pelmevex.app21751.base.BaseActivity;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.account.session.UserSession;

/**
 * Edits the signed-in user's profile; "type" tells which part the caller asks to complete.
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
        UserDataEntity user = UserSession.getInstance().getUserData();
        if (user != null) {
            binding.tvName.setText(user.getUsername());
            binding.tvSignature.setText(user.getSign());
        }
    }
}
