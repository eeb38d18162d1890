/*
 * Lets the user edit a reward text, prefilled from the value kept in MyApplication, and send it to
 * the server through ApiRequest.updateRewardText. init inflates the layout and binds views first,
 * because initData and initListener both dereference the bound fields. A text watcher restyles the
 * save button as the field goes empty or non-empty. When saving, the request callback shows a
 * progress dialog in onBefore and dismisses it in onAfter. A result with ret 0 writes the saved
 * text back to MyApplication and closes the screen.
 */
package com.pelmevex.app21751.activity.Setting;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.qianfanyun.skinlibrary.resource.ResourcesHelper;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.StringUtils;
import com.squareup.okhttp.Request;

public class SettingRewardActivity extends BaseActivity implements View.OnClickListener {

    public RelativeLayout rl_finish;
    public TextView tv_toolbar_title;
    public Button btn_save;
    public EditText reward_content;
    /**
     * Holds the loaded text at start and later the text being sent; the success callback reads
     * this field to store what was actually saved.
     */
    public String rewardText;
    public ApiRequest<BaseResultEntity> request;
    public ProgressDialog progressDialog;

    @Override
    public void setAppTheme() {
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The content view must exist before ButterKnife.bind, and binding must happen before
        // initData, which touches reward_content, btn_save and tv_toolbar_title.
        setContentView(R.layout.activity_setting_reward);
        ButterKnife.bind(this);
        setSlidrCanBack();
        initData();
        initListener();
    }

    public final void initListener() {
        rl_finish.setOnClickListener(this);
        btn_save.setOnClickListener(this);
    }

    public final void initData() {
        // Any exception from reading the stored text falls back to an empty field instead of
        // aborting the screen.
        try {
            rewardText = MyApplication.getRewardTxt();
        } catch (Exception e) {
            rewardText = "";
        }
        // Whitespace-only stored text is treated as absent, so the field opens blank rather than
        // showing spaces.
        if (StringUtils.isEmpty(rewardText.trim())) {
            rewardText = "";
        }
        // The watcher is added before setText below, so the initial setText already fires
        // afterTextChanged and the button style matches the prefilled content.
        reward_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the raw text is tested here, so a field holding just spaces still gets the
                // active style; the button is restyled but never disabled.
                if (StringUtils.isEmpty(s.toString())) {
                    btn_save.setBackgroundResource(R.drawable.bg_pai_detail_coner);
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999));
                } else {
                    btn_save.setBackgroundResource(R.drawable.shape_can_send_btn);
                    // The skin drawable replaces the background set on the line above, so the
                    // active style follows the current skin.
                    btn_save.setBackground(ResourcesHelper.getSkinDrawableByAppResId(mContext, R.drawable.shape_can_send_btn));
                    btn_save.setTextColor(ContextCompat.getColor(mContext, R.color.white_ffffff));
                }
            }
        });
        reward_content.setText(rewardText);
        request = new ApiRequest<>();
        // One dialog instance is reused for every save; it is shown by onBefore of each request.
        progressDialog = new ProgressDialog(mContext);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置风格为圆形进度条
        progressDialog.setMessage("正在修改...");

        tv_toolbar_title.setText("打赏设置");
        btn_save.setText("保存");
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_finish:
                finish();
                break;
            case R.id.btn_save:
                saveReward();
                break;
        }
    }

    public final void saveReward() {
        rewardText = reward_content.getText().toString();
        // A blank or whitespace-only entry is replaced by the default reward title string, so the
        // server never receives empty text.
        if (StringUtils.isEmpty(rewardText) || StringUtils.isEmpty(rewardText.trim())) {
            rewardText = getString(R.string.default_reward_setting_title);
        }
        request.updateRewardText(rewardText, new JsonCallback<BaseResultEntity>() {

            @Override
            public void onSuccess(BaseResultEntity baseResultEntity) {
                super.onSuccess(baseResultEntity);
                // A non-zero ret leaves the screen open with the user's input; the dialog is then
                // closed by onAfter.
                if (baseResultEntity.getRet() == 0) {
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                        // The cached text is updated only after the server accepted it, so a
                        // failed save keeps the old local value.
                        MyApplication.setRewardTxt(rewardText);
                        finish();
                    }
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                // Dismissing before show keeps a single visible dialog if a second save starts
                // while one is still shown.
                if (progressDialog != null) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog.show();
                }
            }
        });


    }


}
