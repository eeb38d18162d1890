/*
 * Lets the user tick contacts from the server's list of people who can be mentioned, then hands
 * the ticked ones back. navToActivityFromForum stores the caller's callback in a static field
 * before it starts the screen. init fetches the list and adds one CheckBox per contact. confirm
 * walks the boxes, gathers the ticked contacts, also appends them to the shared AppConfig lists,
 * calls the callback once and closes the screen.
 */
package com.pelmevex.app21751.activity.My;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResponseEntity;
import com.pelmevex.app21751.entity.chat.ContactsDetailEntity;
import com.squareup.okhttp.Request;

import java.util.ArrayList;
import java.util.List;

import callback.DataCallback;
import config.AppConfig;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The people to @-mention in a thread: tick them and confirm; they go back to the publish screen and into
 * {@link AppConfig#atContacts} / {@link AppConfig#atNames}.
 */
public class SelectContactsActivity extends BaseActivity {
    /**
     * Static so the launching screen can hand the callback over before the activity exists;
     * navToActivityFromForum sets it and confirm clears it after its single use.
     */
    private static DataCallback<List<ContactsDetailEntity>> callback;
    /**
     * Parallel to boxes: the contact at index i belongs to the box at index i, because onSuccess
     * appends to both lists in the same step.
     */
    private final List<ContactsDetailEntity> contacts = new ArrayList<>();
    private final List<CheckBox> boxes = new ArrayList<>();

    public static void navToActivityFromForum(Activity activity, DataCallback<List<ContactsDetailEntity>> dataCallback) {
        callback = dataCallback;
        activity.startActivity(new Intent(activity, SelectContactsActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_contacts);
        setSlidrCanBack();
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        findViewById(R.id.tv_confirm).setOnClickListener(v -> confirm());
        final LinearLayout list = findViewById(R.id.ll_contacts);
        loadingView.showLoading();
        new ApiRequest<BaseResponseEntity<List<ContactsDetailEntity>>>().loadAtUsers(new JsonCallback<BaseResponseEntity<List<ContactsDetailEntity>>>() {
            @Override
            public void onSuccess(BaseResponseEntity<List<ContactsDetailEntity>> entity) {
                // A non-zero ret is a server-side failure: the loading view shows its code and
                // text, and no boxes are built.
                if (entity.getRet() != 0) {
                    loadingView.showFailed(entity.getRet(), entity.getText());
                    return;
                }
                loadingView.dismissLoadingView();
                // Each contact gets one box labelled with its nickname; appending to boxes and
                // contacts together keeps their indexes aligned for confirm.
                for (ContactsDetailEntity contact : entity.getData()) {
                    CheckBox box = new CheckBox(mContext);
                    box.setText(contact.getNickname());
                    list.addView(box);
                    boxes.add(box);
                    contacts.add(contact);
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                loadingView.showFailed(statusCode);
            }
        });
    }

    private void confirm() {
        List<ContactsDetailEntity> picked = new ArrayList<>();
        // Walks by index to pair each box with its contact; with nothing ticked, picked stays
        // empty and the callback still receives that empty list.
        for (int i = 0; i < boxes.size(); i++) {
            if (boxes.get(i).isChecked()) {
                picked.add(contacts.get(i));
                AppConfig.atContacts.add(contacts.get(i));
                AppConfig.atNames.add(contacts.get(i).getNickname());
            }
        }
        if (callback != null) {
            callback.getData(picked);
            // Cleared after the call, so a later confirm does not call the same callback again.
            callback = null;
        }
        finish();
    }
}
