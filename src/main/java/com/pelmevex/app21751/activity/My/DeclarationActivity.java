/*
 * Edits the profile signature: the starting text comes from the "DECLARATION" extra, a counter
 * shows the current length out of 60, and leaving the screen by back press or the finish row posts
 * the edited text on the application bus as a ProfileInfo before closing. Nothing is sent back
 * through an activity result; listeners on the bus receive the change.
 */
package com.pelmevex.app21751.activity.My;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;

import app.profile.ProfileInfo;
import core.utils.common.Logger;

/**
 * 个人页面的个性签名编辑页面
 */
public class DeclarationActivity extends BaseActivity {

    public LinearLayout rl_finish;
    public EditText et_declaration;
    public TextView tv_count;
    public String declaration;
    public String content;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_declaration);
        setSlidrCanBack();
        ButterKnife.bind(this);
        declaration = getIntent().getStringExtra("DECLARATION");
        // A missing extra becomes an empty string so the length count below cannot fail; the
        // counter then reads "(0/60)".
        if (declaration == null) {
            declaration = "";
        }
        et_declaration.setText(declaration);
        tv_count.setText("(" + declaration.length() + "/60)");

        initTextWatcher();
    }

    public final void initTextWatcher() {
        // Seeded from the field so submitting without edits sends the starting text.
        content = et_declaration.getText().toString();
        et_declaration.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.debug(s.toString() + s.toString().length());
                // Only displays the length, for example "(5/60)" after typing five characters; the
                // count itself sets no limit.
                tv_count.setText("(" + s.toString().length() + "/60)");
            }

            @Override
            public void afterTextChanged(Editable s) {
                content = s.toString();
            }
        });
    }

    @Override
    public void setAppTheme() {
    }


    /*
     * 提交个性签名设置
     */
    public final void submitDeclaration() {
        declaration = content;
        ProfileInfo profileInfo = new ProfileInfo();
        profileInfo.setStatus(10);
        profileInfo.setSignature(content);
        MyApplication.getBus().post(profileInfo);
        finish();
    }

    /**
     * 设置个人信息签名
     */
    public final void confirm() {
        submitDeclaration();
    }

    /**
     * Back press does not call the superclass; submitDeclaration finishes instead, so leaving this
     * way always posts the signature.
     */
    @Override
    public void onBackPressed() {
        confirm();
    }

    public void onClick(View view) {
        if (view.getId() == R.id.rl_finish) {
            confirm();
        }
    }
}
