package com.pelmevex.app21751.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

/**
 * The one-to-one chat screen, with the user given by "uid", "nickname" and "headimagename".
 */
public class ChatActivity extends BaseActivity {

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        String nickname = getIntent().getStringExtra("nickname");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(nickname) ? getString(R.string.chat_title) : nickname);
    }
}
