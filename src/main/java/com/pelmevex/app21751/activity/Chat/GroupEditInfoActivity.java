/*
 * Edits a group's name and description, both prefilled from the intent, and submits them with
 * BlacklistApi.editGroupInfo. When the response's ret is 0, it posts a ChatFlag with true, the new
 * name and the group id on the app bus, then closes. Other results leave the screen open with its
 * input.
 */
package com.pelmevex.app21751.activity.Chat;

import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;

import app.chat.model.ChatFlag;
import core.app.base.api.BlacklistApi;
import lib.base.core.callback.JsonCallback;

/**
 * Edits a group's name and description; the edit goes to review, and the group's settings screen hears
 * of it ({@link ChatFlag}).
 */
public class GroupEditInfoActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_edit_info);
        setSlidrCanBack();
        // Defaults to 0 when "groupId" is missing; the value is sent and posted unchanged.
        int groupId = getIntent().getIntExtra("groupId", 0);
        EditText nameInput = findViewById(R.id.et_group_name);
        EditText descInput = findViewById(R.id.et_group_desc);
        nameInput.setText(getIntent().getStringExtra("groupName"));
        descInput.setText(getIntent().getStringExtra("groupDescription"));
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // The name is read once when saving, so the name posted in ChatFlag is the one sent
            // even if the field changes while the request runs.
            String name = nameInput.getText().toString().trim();
            // The description is trimmed like the name and sent, but it is not part of the posted
            // event.
            new BlacklistApi<BaseResultEntity>().editGroupInfo(groupId, name, descInput.getText().toString().trim(),
                    new JsonCallback<BaseResultEntity>() {
                        @Override
                        public void onSuccess(BaseResultEntity response) {
                            // Only ret 0 posts the event and finishes; any other code keeps the
                            // screen and its edits.
                            if (response.getRet() == 0) {
                                MyApplication.getBus().post(new ChatFlag(true, name, groupId));
                                finish();
                            }
                        }
                    });
        });
    }
}
