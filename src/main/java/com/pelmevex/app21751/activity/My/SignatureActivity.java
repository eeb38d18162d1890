/*
 * Lets the user edit a profile signature, save it to the server and then into the locally stored
 * user record. init takes the current signature from the launching intent and fills the edit box
 * with it. It then attaches a text watcher that restyles the save button depending on whether the
 * text differs from that starting value. A click on save, routed through onClick by the generated
 * binding, makes the button unclickable and calls submitSignature. Its callback either updates the
 * session user, the database and reload listeners and closes the screen, or makes the button
 * clickable again.
 */
package com.pelmevex.app21751.activity.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.SimpleReplyEntity;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.base.db.DatabaseHelper;
import lib.common.account.session.UserSession;
import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import lib.base.core.event.ReloadEvent;
import lib.base.core.util.StringUtils;
import com.squareup.okhttp.Request;

public class SignatureActivity extends BaseActivity {

    public Button btn_save;
    public EditText edit_signature;

    public final static String SIGNATURE_TAG = "signature";
    public ApiRequest<SimpleReplyEntity> presenter;

    /**
     * Starting value that the watcher compares against; it is kept non-null so equals in
     * afterTextChanged cannot throw.
     */
    public String signature = "";

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_signature);
        ButterKnife.bind(this);
        // A missing extra yields null, which the check below turns into an empty string.
        signature = getIntent().getStringExtra(SIGNATURE_TAG);
        if (StringUtils.isEmpty(signature)) {
            signature = "";
        }
        edit_signature.setText(signature);
        presenter = new ApiRequest<>();
        // Only a non-empty starting signature gets the active button style at launch; setText
        // above runs before the watcher is attached, so it triggers no restyle.
        if (!StringUtils.isEmpty(signature)) {
            btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
            // This skinned drawable replaces the background set on the previous line.
            btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
            btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white_ffffff));
        }
        initListener();
    }

    @Override
    public void setAppTheme() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_save:
                // Blocks repeat taps while the request is in flight; every failure path in
                // submitSignature makes the button clickable again.
                btn_save.setClickable(false);
                submitSignature();
                break;
            case R.id.rl_finish:
                finish();
                break;
        }
    }

    public final void initListener() {
        edit_signature.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String aimStr = s.toString();
                // Text equal to the starting value shows the grey style, and anything else shows
                // the active style. This only changes how the button looks: it stays clickable
                // either way, so unchanged text can still be saved.
                if (signature.equals(aimStr)) {
                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white_ffffff));
                }
            }
        });
    }

    public final void submitSignature() {
        // Captured once as a final String so the value written locally on success is the one that
        // was sent, even if the user keeps typing.
        final String text = "" + edit_signature.getText().toString();
        presenter.updateUserInfo(3, text, new JsonCallback<SimpleReplyEntity>() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onSuccess(SimpleReplyEntity simpleReplyEntity) {
                super.onSuccess(simpleReplyEntity);
                // A ret of 0 counts as success; any other value only re-enables the button, with
                // no message shown.
                if (simpleReplyEntity.getRet() == 0) {
                    try {
                        // The session data, the database row and a ReloadEvent on the app bus are
                        // updated in that order. An exception anywhere in this block shows the
                        // failure toast and re-enables saving, even though the server has already
                        // returned success.
                        UserDataEntity dataEn = UserSession.getInstance().getUserData();
                        dataEn.setSign(text);
                        DatabaseHelper.getUserDao().update(dataEn);
                        MyApplication.getBus().post(new ReloadEvent());
                        Toast.makeText(SignatureActivity.this.mContext, "修改成功", Toast.LENGTH_SHORT).show();
                        finish();
                    } catch (Exception e) {
                        e.printStackTrace();
                        Toast.makeText(SignatureActivity.this.mContext, "修改失败", Toast.LENGTH_SHORT).show();
                        btn_save.setClickable(true);
                    }
                } else {
                    btn_save.setClickable(true);
                }
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                // A request error leaves the screen open with saving re-enabled.
                btn_save.setClickable(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
