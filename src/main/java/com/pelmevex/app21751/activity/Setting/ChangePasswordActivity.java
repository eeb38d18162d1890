/*
 * Checks the password form on the device and then sends the old and new passwords through
 * ApiRequest.changePassword. A zero ret shows a confirmation toast and closes the screen.
 */
package com.pelmevex.app21751.activity.Setting;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * Changes the sign-in password: the old one, which the server checks, and the new one typed twice.
 */
public class ChangePasswordActivity extends BaseActivity {
    private EditText oldEdit;
    private EditText newEdit;
    private EditText confirmEdit;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_change_password);
        setSlidrCanBack();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.change_password_title);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        oldEdit = findViewById(R.id.et_old_password);
        newEdit = findViewById(R.id.et_new_password);
        confirmEdit = findViewById(R.id.et_confirm_password);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());
    }

    private void submit() {
        String oldPassword = oldEdit.getText().toString();
        String newPassword = newEdit.getText().toString();
        // An empty old or new password is rejected first; the confirmation field is checked only
        // after both are filled.
        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword)) {
            Toast.makeText(mContext, R.string.login_input_password, Toast.LENGTH_SHORT).show();
            return;
        }
        // The comparison is exact and nothing is trimmed, so "abc" and "abc " count as a mismatch.
        if (!newPassword.equals(confirmEdit.getText().toString())) {
            Toast.makeText(mContext, R.string.password_mismatch, Toast.LENGTH_SHORT).show();
            return;
        }
        // The passwords are sent exactly as typed, untrimmed.
        new ApiRequest<BaseResultEntity>().changePassword(oldPassword, newPassword, new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity t) {
                // A nonzero ret leaves the form open and shows no message.
                if (t.getRet() == 0) {
                    Toast.makeText(mContext, R.string.password_changed, Toast.LENGTH_SHORT).show();
                    finish();
                }
            }
        });
    }
}
