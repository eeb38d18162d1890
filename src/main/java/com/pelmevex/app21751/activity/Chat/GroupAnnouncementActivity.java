/*
 * Displays a group announcement and its "noticeAt" text taken from intent extras. When "is_admin"
 * is 1, an edit button opens GroupAnnouncementEditActivity with the same group id and text, and
 * this screen closes.
 */
package com.pelmevex.app21751.activity.Chat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * A group's announcement with its last edit; the group's admins may go on to edit it.
 */
public class GroupAnnouncementActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_group_announcement);
        setSlidrCanBack();
        Intent intent = getIntent();
        int isAdmin = intent.getIntExtra("is_admin", 0);
        String announcement = intent.getStringExtra("announcement");
        int groupId = intent.getIntExtra("groupId", 0);
        ((TextView) findViewById(R.id.tv_announcement)).setText(announcement);
        ((TextView) findViewById(R.id.tv_notice_at)).setText(intent.getStringExtra("noticeAt"));
        TextView editButton = findViewById(R.id.btn_edit);
        // Only the value 1 shows the button; any other value, including the default 0, hides it.
        editButton.setVisibility(isAdmin == 1 ? View.VISIBLE : View.GONE);
        editButton.setOnClickListener(v -> {
            Intent edit = new Intent(this, GroupAnnouncementEditActivity.class);
            edit.putExtra("is_admin", isAdmin);
            edit.putExtra("announcement", announcement);
            edit.putExtra("groupId", groupId);
            startActivity(edit);
            // Closing here means that once the edit screen finishes, the user returns to whatever
            // opened this screen, not to the old announcement text.
            finish();
        });
    }
}
