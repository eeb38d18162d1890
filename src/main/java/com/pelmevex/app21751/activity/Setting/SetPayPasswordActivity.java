/*
 * Entries pass through the field's finish listener, which switches on the state held in first:
 * null means the next entry is the first one, otherwise the entry is compared with it. Only a
 * matching pair reaches the server, passed through CommonUtils.encrypt. Only a reply with ret 0
 * closes the screen; a mismatch or any other ret goes through startAgain back to the first state.
 */
package com.pelmevex.app21751.activity.Setting;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.wedgit.PayPwdEditText;

import lib.base.core.callback.JsonCallback;
import lib.base.core.util.CommonUtils;
import lib.common.base.api.ApiRequest;

/**
 * Sets or finds the pay password: six digits typed twice; once the server keeps it the screen answers 108,
 * on which the wallet and the withdrawal know a pay password is set.
 */
public class SetPayPasswordActivity extends BaseActivity {
    private TextView hintText;
    private PayPwdEditText passwordEdit;
    /** The password typed the first time; null until it is. */
    private String first;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_set_pay_password);
        setSlidrCanBack();
        ((TextView) findViewById(R.id.tv_title)).setText(R.string.set_pay_password_title);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        hintText = findViewById(R.id.tv_pay_pwd_hint);
        passwordEdit = findViewById(R.id.et_pay_pwd);
        passwordEdit.setOnTextFinishListener(password -> {
            if (first == null) {
                first = password;
                hintText.setText(R.string.pay_password_again);
                // Clearing the field lets the same field take the second entry while first keeps
                // the first one.
                passwordEdit.setText("");
            } else if (first.equals(password)) {
                save(password);
            } else {
                Toast.makeText(mContext, R.string.password_mismatch, Toast.LENGTH_SHORT).show();
                startAgain();
            }
        });
    }

    /**
     * Both failure paths end here, so after it the next finished entry is taken as a new first
     * entry.
     */
    private void startAgain() {
        first = null;
        hintText.setText(R.string.pay_password_input);
        passwordEdit.setText("");
    }

    private void save(String password) {
        new ApiRequest<BaseResultEntity>().setPayPassword(CommonUtils.encrypt(password), new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity t) {
                if (t.getRet() == 0) {
                    Toast.makeText(mContext, R.string.pay_password_saved, Toast.LENGTH_SHORT).show();
                    // setResult has to come before finish so that 108 goes back to the caller when
                    // the screen closes.
                    setResult(108);
                    finish();
                } else {
                    startAgain();
                }
            }
        });
    }
}
