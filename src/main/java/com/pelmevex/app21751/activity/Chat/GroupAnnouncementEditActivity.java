/*
 * Lets an admin edit a group announcement prefilled from the intent and save it through
 * BlacklistApi.editGroupNotice. When the response's ret is 0, it posts a ChatNameHolder with the
 * group id and new text on the app event bus and closes. Any other result leaves the screen open
 * with the typed text.
 */
package com.pelmevex.app21751.activity.Chat;

import android.os.Bundle;
import android.widget.EditText;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;

import app.chat.model.ChatNameHolder;
import core.app.base.api.BlacklistApi;
import lib.base.core.callback.JsonCallback;

/**
 * Edits a group's announcement; once saved, the group's settings screen hears of the new text
 * ({@link ChatNameHolder}).
 */
public class GroupAnnouncementEditActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_announcement_edit);
        setSlidrCanBack();
        // Defaults to 0 when the intent carries no "groupId"; the value is sent as is.
        int groupId = getIntent().getIntExtra("groupId", 0);
        EditText input = findViewById(R.id.et_announcement);
        input.setText(getIntent().getStringExtra("announcement"));
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            // The trimmed text is both what is sent and what is posted, so bus listeners get the
            // same text the request carried.
            String notice = input.getText().toString().trim();
            new BlacklistApi<BaseResultEntity>().editGroupNotice(groupId, notice, new JsonCallback<BaseResultEntity>() {
                @Override
                public void onSuccess(BaseResultEntity response) {
                    // Only ret 0 counts as success; any other code posts nothing and keeps the
                    // text for another try.
                    if (response.getRet() == 0) {
                        MyApplication.getBus().post(new ChatNameHolder(groupId, notice));
                        finish();
                    }
                }
            });
        });
    }
}
