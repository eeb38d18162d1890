/*
 * Shows a one-to-one conversation on the IM service and sends text messages in it. init reads the
 * partner's "uid" and "nickname", gets the conversation from EMClient, marks it read and lists
 * every stored message through show. send adds each new message the same way. Rows are plain
 * strings kept in an ArrayAdapter.
 */
package com.pelmevex.app21751.activity.Chat;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

import java.util.ArrayList;

import lib.common.account.session.UserSession;

/**
 * The one-to-one chat screen, with the user given by "uid", "nickname" and "headimagename": the
 * conversation with that user on the IM service, read, and a box to send it texts.
 */
public class ChatActivity extends BaseActivity {

    public ArrayAdapter<String> adapter;
    public EditText contentText;
    private String uid;
    private String nickname;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chat);
        nickname = getIntent().getStringExtra("nickname");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(nickname) ? getString(R.string.chat_title) : nickname);
        adapter = new ArrayAdapter<>(this, R.layout.item_chat_list, R.id.tv_name, new ArrayList<>());
        ((ListView) findViewById(R.id.listview)).setAdapter(adapter);
        contentText = findViewById(R.id.et_content);
        uid = getIntent().getStringExtra("uid");
        // A missing uid or "0" ends setup after the toast: no conversation is opened and the send
        // button gets no listener.
        if (TextUtils.isEmpty(uid) || "0".equals(uid)) {
            Toast.makeText(this, R.string.chat_no_user, Toast.LENGTH_SHORT).show();
            return;
        }
        // The final true asks for the conversation to be created when none exists yet for this
        // uid.
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(uid, EMConversation.EMConversationType.Chat, true);
        conversation.markAllMessagesAsRead();
        for (EMMessage message : conversation.getAllMessages()) {
            show(message);
        }
        findViewById(R.id.btn_send).setOnClickListener(v -> send());
    }

    private void send() {
        // Trimmed, so input of only spaces counts as empty and is not sent.
        String text = contentText.getText().toString().trim();
        if (text.isEmpty()) {
            Toast.makeText(this, R.string.chat_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The sender is the signed-in user's uid as a string, the receiver the partner's uid.
        EMMessage message = new EMMessage(String.valueOf(UserSession.getInstance().getUid()), uid, text);
        EMClient.getInstance().chatManager().sendMessage(message);
        // The row is added right after sendMessage is called, without waiting for any delivery
        // result.
        show(message);
        contentText.setText("");
    }

    /** A row of the sender's name and the text. */
    private void show(EMMessage message) {
        // Any message not from the partner is labeled with the user's own name; partner rows use
        // the nickname, or the uid when no nickname was passed, e.g. uid "42" with no nickname
        // reads as from "42".
        String sender = !uid.equals(message.getFrom()) ? UserSession.getInstance().getUsername() : TextUtils.isEmpty(nickname) ? uid : nickname;
        adapter.add(getString(R.string.chat_message, sender, message.getText()));
    }
}
