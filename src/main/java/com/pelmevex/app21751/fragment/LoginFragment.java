/*
 * Runs the sign-in screen. init fills in the account name, shows only the third-party buttons that
 * the string resources switch on, and wires the buttons to login and thirdLogin. login checks the
 * two fields, then passes them to the shared UserSession, and finishes the activity when the
 * reply's ret is 0. thirdLogin keeps at most one ThirdLoginHelper alive: it releases the previous
 * one before starting another, and onDestroy releases the last one.
 */
package com.pelmevex.app21751.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseFragment;
import com.pelmevex.app21751.entity.UsersEntity;
import com.pelmevex.app21751.wedgit.Button.VariableStateButton;
import com.pelmevex.app21751.wedgit.ClearableEditText;
import com.pelmevex.app21751.wedgit.WarningView;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import lib.app.base.util.AgreementUtil;
import lib.app.base.util.GifBackgroundUtil;
import lib.app.core.util.ThirdLoginHelper;
import lib.base.core.callback.JsonCallback;
import lib.base.core.util.CommonUtils;
import lib.common.account.session.UserSession;
import pl.droidsonroids.gif.GifImageView;

/**
 * Signs in with account and password, or with a bound QQ, WeChat or Weibo account. Argument
 * "fill_account" (default true): start with the last signed-in account's name filled in.
 */
public class LoginFragment extends BaseFragment {
    public VariableStateButton btnLogin;
    public ImageView btnQq;
    public ImageView btnWeibo;
    public ImageView btnWeixin;
    public ClearableEditText etUserName;
    public ClearableEditText etPassword;
    public TextView tvRegister;
    public TextView tvForget;
    public RelativeLayout rlThirdloginTip;
    public LinearLayout llThird;
    public LinearLayout linearName;
    public ImageView imageDropdown;
    public RelativeLayout rlDrop;
    public TextView tvSmsLogin;
    public WarningView warningView;
    public LinearLayout llInputPassword;
    public VariableStateButton tvService;
    public VariableStateButton tvPrivacy;
    public GifImageView givBg;

    /**
     * Helper of the latest third-party attempt, or null before the first attempt; it is replaced
     * on each new attempt.
     */
    public ThirdLoginHelper thirdLoginHelper;

    public static LoginFragment newInstance(Bundle args) {
        LoginFragment fragment = new LoginFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void init() {
        GifBackgroundUtil.setBackground(givBg);
        Bundle args = getArguments();
        // A missing bundle and a bundle without the key both give the default true, so only an
        // explicit false leaves the name field empty.
        if (args == null || args.getBoolean("fill_account", true)) {
            etUserName.setText(UserSession.getInstance().getUsername());
        }
        // A switch counts as on only when its string is exactly "true"; any other text, such as
        // "TRUE" or "false", hides that button.
        boolean hasQq = "true".equals(getString(R.string.has_qq));
        boolean hasWeixin = "true".equals(getString(R.string.has_weixin));
        boolean hasWeibo = "true".equals(getString(R.string.has_weibo));
        btnQq.setVisibility(hasQq ? View.VISIBLE : View.GONE);
        btnWeixin.setVisibility(hasWeixin ? View.VISIBLE : View.GONE);
        btnWeibo.setVisibility(hasWeibo ? View.VISIBLE : View.GONE);
        // The row and its tip share one visibility. With has_qq "true" and the other two "false",
        // only the QQ button shows and both row and tip stay visible; with all three off, both are
        // gone.
        int third = hasQq || hasWeixin || hasWeibo ? View.VISIBLE : View.GONE;
        llThird.setVisibility(third);
        rlThirdloginTip.setVisibility(third);

        btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        btnQq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLogin(QQ.NAME);
            }
        });
        btnWeixin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLogin(Wechat.NAME);
            }
        });
        btnWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                thirdLogin(SinaWeibo.NAME);
            }
        });
    }

    public final void login() {
        // The name is trimmed, so a name of only blanks counts as empty; the password is taken
        // exactly as typed.
        String username = etUserName.getText().toString().trim();
        String password = etPassword.getText().toString();
        // Checks run in order and stop at the first empty field, so only one warning shows at a
        // time.
        if (TextUtils.isEmpty(username)) {
            warningView.showWarning(getString(R.string.login_input_username));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            warningView.showWarning(getString(R.string.login_input_password));
            return;
        }
        warningView.dismissWarning();
        // The button stays disabled until onAfter runs, so repeated taps cannot send a second
        // request while one is pending.
        btnLogin.setEnabled(false);
        UserSession.getInstance().login(username, password, new JsonCallback<UsersEntity>() {
            @Override
            public void onSuccess(UsersEntity response) {
                // A ret other than 0 leaves the screen open and shows nothing here; the activity
                // check skips finishing once the fragment has no activity.
                if (response.getRet() == 0 && getActivity() != null) {
                    Toast.makeText(mContext, R.string.login_success, Toast.LENGTH_SHORT).show();
                    getActivity().finish();
                }
            }

            @Override
            public void onAfter() {
                if (btnLogin != null) {
                    btnLogin.setEnabled(true);
                }
            }
        });
    }

    public final void thirdLogin(String platform) {
        // WeChat sign-in needs the WeChat app, looked up by the package name held in resources.
        // When it is missing, the user is told to install it and no helper is made.
        if (Wechat.NAME.equals(platform) && !CommonUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {
            Toast.makeText(mContext, R.string.remind_install_wechat, Toast.LENGTH_SHORT).show();
            return;
        }
        // Releasing first means a second tap never leaves an earlier helper running beside the new
        // one.
        if (thirdLoginHelper != null) {
            thirdLoginHelper.release();
        }
        thirdLoginHelper = new ThirdLoginHelper(platform, mContext, false, getActivity());
        thirdLoginHelper.login();
    }

    /**
     * Opens the service or privacy agreement, or goes back, by view id; ids it does not know are
     * ignored.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_service:
                AgreementUtil.openService(mContext);
                break;
            case R.id.tv_privacy:
                AgreementUtil.openPrivacy(mContext);
                break;
            case R.id.rl_finish:
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Releases whatever helper the last attempt left; nothing happens if no third-party
        // sign-in was tried.
        if (thirdLoginHelper != null) {
            thirdLoginHelper.release();
        }
        super.onDestroy();
    }
}
