package com.pelmevex.app21751.activity.My;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.squareup.okhttp.Request;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.app.core.util.AccountModeUtils;
import lib.base.core.callback.JsonCallback;
import lib.base.db.DatabaseHelper;
import lib.common.account.session.UserSession;
import lib.common.base.api.ApiRequest;

/**
 * Binds a phone (accountMode 0) or an e-mail (1): the number or address is typed in, a code is sent to it
 * (after the picture code when the site asks for one, with the send button's countdown), and the server
 * stores it on the user once the code matches; the session's user data takes it too. The page is the verify
 * page's, with the number typed in where that page shows the bound one.
 */
public class BindPhoneActivity extends VerifyBindPhoneActivity {

    private String label;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_verify_bind_phone);
        setSlidrCanBack();
        accountType = AccountModeUtils.getAccountMode();
        findViews();
        bindListeners();
        toolbar.setContentInsetsAbsolute(0, 0);

        label = getString(accountType == 0 ? R.string.verify_phone : R.string.verify_mail);
        titleText.setText(accountType == 0 ? getString(R.string.bind_phone_title) : "绑定" + label);
        phoneTitleText.setText(label);
        phoneText.setVisibility(View.GONE);
        phoneNumberText.setVisibility(View.VISIBLE);
        phoneNumberText.setHint("请输入" + label);
        if (accountType == 1) {
            phoneNumberText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            smsCodeLabel.setText(label + "验证码");
        }
        managerLayout.setVisibility(View.GONE);
        fetchVerifyCode();
    }

    @Override
    public void onClick(View v) {
        String account = phoneNumberText.getText().toString().trim();
        switch (v.getId()) {
            case R.id.btn_send_sms:
                String picCode = picCodeInput.getText().toString();
                if (TextUtils.isEmpty(account)) {
                    Toast.makeText(mContext, "请输入" + label, Toast.LENGTH_SHORT).show();
                } else if (picCodeMode == 1 && TextUtils.isEmpty(picCode)) {
                    Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
                } else {
                    sendCode(account, picCode);
                }
                break;
            case R.id.btn_next:
                bind(account, smsCodeInput.getText().toString());
                break;
            default:
                super.onClick(v);
                break;
        }
    }

    private void sendCode(String account, String picCode) {
        if (sendSmsRequest == null) {
            sendSmsRequest = new ApiRequest<>();
        }
        JsonCallback<BaseResultEntity> callback = new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity t) {
                // As on the verify page: a new picture after each answer, the countdown once a code is sent.
                loadPicCode();
                if (t.getRet() == 0) {
                    updateSendSmsButton(3);
                } else {
                    picCodeInput.setText("");
                }
            }

            @Override
            public void onError(Request request, Exception e, int ret) {
                Toast.makeText(mContext, getString(R.string.http_request_failed), Toast.LENGTH_SHORT).show();
            }
        };
        if (accountType == 0) {
            sendSmsRequest.sendPhoneCode(1, picCode, account, callback);
        } else {
            sendSmsRequest.sendEmailCode(1, picCode, account, callback);
        }
    }

    private void bind(final String account, String code) {
        new ApiRequest<BaseResultEntity>().bindPhone(accountType, account, code, new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity t) {
                if (t.getRet() == 0) {
                    UserDataEntity user = UserSession.getInstance().getUserData();
                    if (accountType == 0) {
                        user.setPhone(account);
                    } else {
                        user.setEmail(account);
                    }
                    DatabaseHelper.getUserDao().update(user);
                    Toast.makeText(mContext, "绑定成功", Toast.LENGTH_SHORT).show();
                    // The wallet, which waits for this screen, loads its data again on 109.
                    setResult(109);
                    finish();
                }
            }
        });
    }
}
