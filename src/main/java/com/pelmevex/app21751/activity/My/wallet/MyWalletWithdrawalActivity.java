/*
 * Runs the wallet withdrawal screen. It loads the user's balance, limits, fee rules and bound
 * accounts from the server, and lets the user choose between WeChat (way 4) and the
 * account-and-name way (way 8). While the user types, it previews the fee and the amount received,
 * and it submits after a pay-password dialog. init checks the session and calls getData, whose
 * response fills withdrawalData, balance, payWay and needSetPayPassword; refreshPayWayView,
 * updateSubmitButton and onClick all read that shared state afterwards. WeChat binding goes
 * through ThirdLoginHelper, reports back on ThirdLoginHandler and is sent to the server by
 * bindAccount.
 */
package com.pelmevex.app21751.activity.My.wallet;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.BindPhoneActivity;
import com.pelmevex.app21751.activity.Setting.SetPayPasswordActivity;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.wallet.MyWithdrawalEntity;
import com.pelmevex.app21751.wedgit.PayPwdEditText;

import lib.common.account.session.UserSession;
import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import lib.base.core.dialog.pay.PayPwdDialog;
import shared.core.base.event.pay.PayResultRefreshEvent;
import lib.app.core.util.AccountModeUtils;
import lib.base.core.util.CommonUtils;
import lib.base.core.util.StringUtils;
import lib.app.core.util.ThirdLoginHelper;
import com.squareup.okhttp.Request;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;

/**
 * Implements View.OnClickListener so a single onClick, switching on view id, serves the submit
 * button, the bind text and both way rows.
 */
public class MyWalletWithdrawalActivity extends BaseActivity implements View.OnClickListener {

    private Toolbar toolbar;
    private TextView submitButton; //提交提现申请
    private EditText moneyEdit; //申请提现金额editText
    private TextView tipsText; //到帐提示文字
    private TextView wxNameText; //账号名称
    private TextView bindText; //绑定文字
    private LinearLayout mainLayout;
    private TextView feeText; //手续费文本框
    private LinearLayout nameLayout; //姓名layout
    private ImageView wxIcon; //微信提现方式图标
    private ImageView alipayIcon; //支付宝提现方式图标
    private LinearLayout wxLayout; //微信提现方式layout
    private LinearLayout alipayLayout; //支付宝提现方式layout
    private EditText nameEdit; //姓名editText
    private LinearLayout wxAccountLayout; //微信账号layout
    private LinearLayout alipayAccountLayout; //支付宝账号layout
    private EditText alipayAccountEdit; //支付宝账号editText
    private LinearLayout chooseWayLayout; //选择提现方式layout

    private String balance; //余额
    private ThirdLoginHelper wechatLogin; //微信登录
    /**
     * Set only by a successful getData response, then read by refreshPayWayView,
     * updateSubmitButton and the way-switch clicks.
     */
    private MyWithdrawalEntity.MyWithdrawalData withdrawalData; //提现相关信息

    /**
     * Starts true, so submitting prompts for wallet activation until the server reports getPwd()
     * other than 0 or onActivityResult receives result code 108.
     */
    private boolean needSetPayPassword = true;
    /**
     * Created at field initialisation and holds this activity only weakly, so queued login results
     * do not keep a destroyed activity reachable; onDestroy drops the reference.
     */
    private ThirdLoginHandler handler = new ThirdLoginHandler(MyWalletWithdrawalActivity.this);

    private ApiRequest<MyWithdrawalEntity> withdrawalInfoRequest;//提现基本信息请求
    private ApiRequest<BaseResultEntity> bindRequest;//绑定账号请求
    private ApiRequest<BaseResultEntity> withdrawRequest; //提现请求
    private Custom2btnDialog confirmDialog; //提示弹框
    private PayPwdDialog payPwdDialog; //提现密码弹框
    private ProgressDialog progressDialog; //进度圈
    private Custom2btnDialog bindDialog; //绑定弹框
    //返回时是否回到首页的标志
    private boolean returnToMainOnBack = false;
    protected InputMethodManager inputMethodManager;

    //是否绑定微信
    private boolean wxBound;
    /**
     * 绑定方式，
     * 0：绑定手机号，
     * 1：绑定邮箱
     */
    private int bindType = 0;

    /**
     * 提现方式
     * 4：微信，8：支付宝
     */
    private int payWay = 4;

    /**
     * Empty override: this screen applies nothing through the theme hook.
     */
    @Override
    protected void setAppTheme() {

    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_wallet_withdrawal);

        setSlidrCanBack();

        // Overwrites the default 0 and decides whether submission later requires a bound phone (0)
        // or e-mail (1).
        bindType = AccountModeUtils.getAccountMode();

        // Must follow setContentView, and must run before initListeners, because the listeners
        // attach to the views looked up here.
        findViews();

        //toolbar去掉左右边距
        toolbar.setContentInsetsAbsolute(0, 0);

        //初始化点击事件
        initListeners();

        // Runs after the views and listeners exist; a logged-out user is sent to LoginActivity and
        // the method returns before getData, so no server request is made.
        if (!UserSession.getInstance().isLogin()) {
            startActivity(new Intent(mContext, LoginActivity.class));
            finish();
            return;
        }

        //由外部链接打开且为任务栈根时，返回需回到首页
        if (getIntent() != null) {
            // Only an ACTION_VIEW launch changes the flag: it becomes true when this activity is
            // the root of its task, with nothing beneath it to go back to, and false otherwise.
            // Other launches keep the default false, which onBackPressed reads.
            if (Intent.ACTION_VIEW.equals(getIntent().getAction())) {
                if (isTaskRoot()) {
                    returnToMainOnBack = true;
                } else {
                    returnToMainOnBack = false;
                }
            }
        }

        getData();
    }


    /**
     * Reuses one ApiRequest across calls. A network error or a non-zero ret shows the failed state
     * with a click listener that calls getData again, so every retry loops back through this same
     * method.
     */
    private void getData() {
        if (loadingView != null) {
            loadingView.showLoading(false);
        }
        if (withdrawalInfoRequest == null) {
            withdrawalInfoRequest = new ApiRequest<>();
        }

        withdrawalInfoRequest.getWithdrawalInfo(new JsonCallback<MyWithdrawalEntity>() {
            @Override
            public void onError(Request request, Exception e, int id) {
                if (loadingView != null) {
                    loadingView.showFailed(id);
                    loadingView.setOnFailedClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getData();
                        }
                    });
                }
            }

            @Override
            public void onAfter() {
                super.onAfter();
            }

            @Override
            public void onSuccess(MyWithdrawalEntity entity) {
                super.onSuccess(entity);
                if (entity.getRet() != 0) {
                    if (loadingView != null) {
                        loadingView.showFailed(false, entity.getRet());
                        loadingView.setOnFailedClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getData();
                            }
                        });
                    }
                    return;
                } else {
                    if (loadingView != null) {
                        loadingView.dismissLoadingView();
                    }
                }
                // With ret 0 but no data, the loading view is dismissed and the form stays
                // unfilled.
                if (entity.getData() != null) {
                    withdrawalData = entity.getData();
                    balance = withdrawalData.getBalance();
                    moneyEdit.setHint(String.format("可提现余额%s元", balance));
                    // A getPwd() of 0 means no pay password is set, so a later submit routes to
                    // showNotActivatedDialog.
                    if (withdrawalData.getPwd() == 0) {
                        needSetPayPassword = true;
                    } else {
                        needSetPayPassword = false;
                    }
                    // WeChat is chosen when both ways are enabled. If neither flag is 1, payWay
                    // and the tips text keep their previous values (4 on first load).
                    if (entity.getData().getIs_wx() == 1) {
                        payWay = 4;
                        tipsText.setText("请输入您的微信提现资料\n" + withdrawalData.getTips());
                    } else if (entity.getData().getIs_ali() == 1) {
                        payWay = 8;
                        tipsText.setText("请输入您的支付宝提现资料\n" + withdrawalData.getTips());
                    }

                    // The way chooser is visible only when both flags are 1.
                    if (entity.getData().getIs_wx() == 1 && entity.getData().getIs_ali() == 1) {
                        chooseWayLayout.setVisibility(View.VISIBLE);
                    } else {
                        chooseWayLayout.setVisibility(View.GONE);
                    }

                    // Prefills the way-8 account and name even when way 4 is selected; setting the
                    // text also fires amountWatcher, which recomputes the button.
                    alipayAccountEdit.setText(entity.getData().getAccount());
                    nameEdit.setText(entity.getData().getAli_nickname());

                    refreshPayWayView();
                }
            }
        });
    }


    /**
     * 刷新相关支付方式的view
     */
    private void refreshPayWayView() {
        // This is the only place wxBound is derived from the server data: an empty nickname means
        // unbound. When payWay is 8, wxBound keeps its previous value until the user switches to
        // way 4 and this method runs again.
        if (payWay == 4) {
            wxIcon.setImageResource(R.mipmap.icon_address_choose);
            alipayIcon.setImageResource(R.mipmap.icon_address_unchoose);
            wxAccountLayout.setVisibility(View.VISIBLE);
            alipayAccountLayout.setVisibility(View.GONE);
            nameLayout.setVisibility(View.GONE);
            if (TextUtils.isEmpty(withdrawalData.getNickname())) {
                wxNameText.setText("还没有绑定微信");
                bindText.setText("前去绑定");
                wxBound = false;
            } else {
                wxBound = true;
                wxNameText.setText(withdrawalData.getNickname());
                bindText.setText("换绑账号");
            }
        } else {
            wxIcon.setImageResource(R.mipmap.icon_address_unchoose);
            alipayIcon.setImageResource(R.mipmap.icon_address_choose);
            alipayAccountLayout.setVisibility(View.VISIBLE);
            nameLayout.setVisibility(View.VISIBLE);
            wxAccountLayout.setVisibility(View.GONE);
        }
    }


    /**
     * 初始化相关点击事件
     */
    private void initListeners() {
        // Each of these listeners calls back into onClick, which dispatches on the view id.
        submitButton.setOnClickListener(this);
        bindText.setOnClickListener(this);
        wxIcon.setOnClickListener(this);
        wxIcon.setOnClickListener(this);
        wxLayout.setOnClickListener(this);
        alipayLayout.setOnClickListener(this);
        //设置文本监听
        moneyEdit.addTextChangedListener(amountWatcher);
        alipayAccountEdit.addTextChangedListener(amountWatcher);
        nameEdit.addTextChangedListener(amountWatcher);

        // Touches on the toolbar or the main layout hide the soft keyboard.
        toolbar.setOnTouchListener(hideKeyboardListener);
        mainLayout.setOnTouchListener(hideKeyboardListener);
        moneyEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        // Inspects only dest (arg3, the current text), not where the new text lands. Typing '.'
        // into an empty field inserts '0.' instead. Once dest holds a dot and two digits, e.g.
        // '12.34', where the substring from the dot is '.34' of length 3, every further insertion
        // becomes empty. At 10 or more characters no input is accepted, and null keeps the input
        // as typed.
        moneyEdit.setFilters(new InputFilter[]{new InputFilter() {
            public CharSequence filter(CharSequence arg0, int arg1, int arg2, Spanned arg3, int arg4, int arg5) {
                if (arg0.equals(".") && arg3.toString()
                        .length() == 0) {
                    return "0.";
                }
                /**  验证小数位精度是否正确  */
                if (arg3.toString()
                        .contains(".")) {
                    int index = arg3.toString()
                            .indexOf(".");
                    if (arg3.toString()
                            .substring(index)
                            .length() == 3) {//限制小数点后最多两位
                        return "";
                    }
                }/**  防止输入过大的数字  */
                if (arg3.toString()
                        .length() >= 10) {
                    return "";
                }
                return null;
            }
        }});

    }

    /**
     * Only afterTextChanged does work; every edit in a watched field recomputes the button text
     * and the fee preview.
     */
    private TextWatcher amountWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        public void afterTextChanged(Editable s) {
            updateSubmitButton();
        }
    };


    /**
     * 更新button状态
     */
    private void updateSubmitButton() {
        // Way 4 needs only a non-empty amount; way 8 also needs a non-blank account and name.
        if ((payWay == 4 && !TextUtils.isEmpty(moneyEdit.getText())) ||
                (payWay == 8 && !TextUtils.isEmpty(moneyEdit.getText()) &&
                        !TextUtils.isEmpty(alipayAccountEdit.getText().toString().trim()) &&
                        !TextUtils.isEmpty(nameEdit.getText().toString().trim()))) {
            Double amount = 0.0;
            Double max = 10000000.0;
            // A parse failure in either value resets both to the defaults, so amount 0 with max
            // 10000000 falls into the disabled branch whenever getMin() is above 0.
            try {
                amount = Double.parseDouble(moneyEdit.getText().toString());
                max = Double.parseDouble(withdrawalData.getMax());
            } catch (NumberFormatException e) {
                amount = 0.0;
                max = 10000000.0;
            }

            if (amount < withdrawalData.getMin() || amount > max) {
                submitButton.setBackgroundResource(R.drawable.corner_wallet_gray);
                submitButton.setEnabled(false);
                submitButton.setText("提现");
                feeText.setText("");
            } else {
                // The fee is a percentage of the amount, rounded half-up to cents and then clamped
                // to fee_min and fee_max. Example: amount 100 with fee 0.6, fee_min 1 and fee_max
                // 25 gives 0.60, which is raised to 1, so the button shows 99.00 received and the
                // fee text shows 1.00.
                Double target = amount * withdrawalData.getFee() / 100;
                target = new BigDecimal(target).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                if (target < withdrawalData.getFee_min()) {
                    target = withdrawalData.getFee_min();
                } else if (target > withdrawalData.getFee_max()) {
                    target = withdrawalData.getFee_max();
                }
                // The received amount is rounded the same way before it is formatted with two
                // decimals.
                Double arrival = new BigDecimal(amount - target).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                submitButton.setText("确认可到账" + String.format("%.2f", arrival) + "元");
                submitButton.setBackgroundResource(R.drawable.corner_wallet_orange);
                submitButton.setEnabled(true);
                feeText.setText("已扣除手续费" + String.format("%.2f", target) + "元");
            }
        } else {
            submitButton.setBackgroundResource(R.drawable.corner_wallet_gray);
            submitButton.setEnabled(false);
            submitButton.setText("提现");
            feeText.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Checks run in a fixed order, and each failure returns early: WeChat bound (way 4),
            // account and name present (way 8), phone or e-mail bound, pay password set, then
            // amount present, numeric, positive, within balance, at least min and at most max.
            // Only after all of them is the pay-password dialog shown.
            case R.id.btn_purchase:
                if (payWay == 4 && !wxBound) {
                    if (confirmDialog == null) {
                        confirmDialog = new Custom2btnDialog(mContext);
                    }
                    // confirmDialog is shared by several prompts, so its button listeners are
                    // reattached on every show to point at the current action.
                    confirmDialog.showInfo("提示", "微信尚未绑定", "去绑定", "取消");
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            bindWechat();
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    return;
                }

                // Read for both ways and passed to withdraw even when way 4 is selected.
                final String account = alipayAccountEdit.getText().toString().trim();
                final String name = nameEdit.getText().toString().trim();

                if (payWay == 8) {
                    if (TextUtils.isEmpty(account)) {
                        Toast.makeText(mContext, "请输入支付宝提现账号", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    if (TextUtils.isEmpty(name)) {
                        Toast.makeText(mContext, "请输入支付宝提现姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                //判断需要绑定的属性
                if (withdrawalData != null &&
                        ((bindType == 0 && withdrawalData.getPhone() == 0)
                                || (bindType == 1 && StringUtils.isEmpty(UserSession.getInstance().getUserData().getEmail())))) {
                    // bindType 0 checks the server's phone flag and bindType 1 checks the session
                    // e-mail; either prompt opens BindPhoneActivity on confirm.
                    if (confirmDialog == null) {
                        confirmDialog = new Custom2btnDialog(mContext);
                    }
                    if (bindType == 0) {
                        confirmDialog.showInfo("提示", "尚未绑定手机号", "去设置", "取消");
                    } else {
                        confirmDialog.showInfo("提示", String.format("尚未绑定%s", getString(R.string.verify_mail)), "去设置", "取消");
                    }
                    confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                            startActivity(new Intent(mContext, BindPhoneActivity.class));
                        }
                    });
                    confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            confirmDialog.dismiss();
                        }
                    });
                    return;
                }

                // needSetPayPassword comes from getData and is cleared by onActivityResult.
                if (needSetPayPassword) {
                    showNotActivatedDialog();
                    return;
                }

                if (TextUtils.isEmpty(moneyEdit.getText().toString())) {
                    Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                float amount = -1;
                try {
                    // Input such as '0.', which the filter produces from a lone dot, parses to 0
                    // and is rejected by the positive check below.
                    amount = Float.parseFloat(moneyEdit.getText().toString());
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (amount <= 0) {
                    Toast.makeText(mContext, "请输入正确的提现金额", Toast.LENGTH_SHORT).show();
                    return;
                }
                // balance is the string from the last successful getData response.
                if (amount > Float.parseFloat(balance)) {
                    Toast.makeText(mContext, "余额不足哦~", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (withdrawalData != null) {
                    if (amount < withdrawalData.getMin()) {
                        Toast.makeText(mContext, "提现金额过低哦~", Toast.LENGTH_SHORT).show();
                        return;
                    }

                    // If max cannot be parsed it is ignored, so in that case only the balance and
                    // min limits apply.
                    try {
                        if (amount > Float.parseFloat(withdrawalData.getMax())) {
                            Toast.makeText(mContext, "提现金额超过单次限制哦~", Toast.LENGTH_SHORT).show();
                            return;
                        }
                    } catch (NumberFormatException e) {

                    }

                }

                // The dialog is built once and reused; its finish listener is replaced on each
                // submit so that it captures the current amount, account and name.
                if (payPwdDialog == null) {
                    payPwdDialog = new PayPwdDialog(mContext);
                }
                final float finalAmount = amount;
                payPwdDialog.setAmount(finalAmount);
                payPwdDialog.getPayPwdEditText().setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
                    @Override
                    public void onFinish(String str) {
                        // Closes the password dialog before the request starts; withdraw shows its
                        // own progress dialog.
                        payPwdDialog.dismiss();
                        withdraw(finalAmount, str, account, name);
                    }
                });
                payPwdDialog.show();
                break;
            case R.id.tv_account_bind:
                // When an account is already bound, rebinding replaces it and needs confirmation;
                // when none is bound, the WeChat login starts at once.
                if (wxBound) {
                    if (bindDialog == null) {
                        bindDialog = new Custom2btnDialog(mContext);
                    }
                    bindDialog.showInfo("换绑后，您绑定的微信号切换为新微信号，您只能使用新微信号登录", "换绑", "取消");
                    bindDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                            bindWechat();
                        }
                    });
                    bindDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            bindDialog.dismiss();
                        }
                    });
                } else {
                    bindWechat();
                }
                break;
            case R.id.ll_wx:
                // Acts only on a real change of way, and reads withdrawalData, so it relies on
                // getData having succeeded.
                if (payWay != 4) {
                    payWay = 4;
                    tipsText.setText("请输入您的微信提现资料\n" + withdrawalData.getTips());
                    refreshPayWayView();
                }
                break;
            case R.id.ll_alipay:
                if (payWay != 8) {
                    payWay = 8;
                    tipsText.setText("请输入您的支付宝提现资料\n" + withdrawalData.getTips());
                    refreshPayWayView();
                    // Moves focus to the first empty field, in the order account, name, amount.
                    if (TextUtils.isEmpty(alipayAccountEdit.getText())) {
                        alipayAccountEdit.requestFocus();
                    } else if (TextUtils.isEmpty(nameEdit.getText())) {
                        nameEdit.requestFocus();
                    } else {
                        moneyEdit.requestFocus();
                    }
                }
                break;
            default:
                break;
        }

    }

    /**
     * Stops with a toast when the WeChat package named in resources is not installed. Otherwise it
     * creates a new ThirdLoginHelper on every call and has it report to handler; onDestroy
     * releases the last helper created.
     */
    private void bindWechat() {
        if (!CommonUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {
            Toast.makeText(mContext, "" + getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT).show();
            return;
        }
        //微信登录
        wechatLogin = new ThirdLoginHelper(Wechat.NAME, mContext, false, MyWalletWithdrawalActivity.this);
        wechatLogin.setHandler(handler);
        wechatLogin.login();
    }

    //    微信绑定等的handler
    private class ThirdLoginHandler extends Handler {

        private WeakReference<MyWalletWithdrawalActivity> activityRef;

        private ThirdLoginHandler(MyWalletWithdrawalActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // A message that arrives after the activity is gone or finishing clears the handler's
            // queue instead of being handled.
            MyWalletWithdrawalActivity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                // The login result arrives as a Bundle in msg.obj; a null bundle is ignored.
                Bundle bundle = (Bundle) msg.obj;
                if (bundle != null) {
                    String openid = bundle.getString("third_login_open_id");
                    String unionId = bundle.getString("third_login_unionId");
                    String type = bundle.getString("third_login_type");
                    String nickName = bundle.getString("third_login_nickname");

                    // Only a WeChat result binds anything. With bind type 2, flag 2 rebinds when
                    // an account is already bound and flag 0 binds a new one.
                    if (QQ.NAME.equals(type)) {

                    } else if (Wechat.NAME.equals(type)) {
                        if (wxBound) {
                            bindAccount(2, 2, openid, unionId, nickName);
                        } else {
                            bindAccount(2, 0, openid, unionId, nickName);
                        }
                    } else if (SinaWeibo.NAME.equals(type)) {

                    } else {

                    }

                }
            } else {
                removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * 绑定
     *
     * @param bindType 绑定类型，微信为 2
     * @param flag     绑定标志，未绑定时为 0，已绑定（换绑）时为 2
     * @param openId   微信openid
     * @param unionId  微信unionid
     * @param nickName 微信名称
     */
    private void bindAccount(int bindType, int flag, final String openId, final String unionId, final String nickName) {
        // The request object and the progress dialog are created once; the dialog is shared with
        // withdraw.
        if (bindRequest == null) {
            bindRequest = new ApiRequest<>();
        }

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();

        bindRequest.bindThird(bindType, flag, openId, unionId, nickName, new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity baseResultEntity) {
                super.onSuccess(baseResultEntity);
                progressDialog.dismiss();
                // Only ret 0 updates the account label, the bind text and wxBound; any other ret
                // just closes the progress dialog.
                switch (baseResultEntity.getRet()) {
                    case 0:
                        wxNameText.setText("" + nickName);
                        bindText.setText("换绑账号");
                        wxBound = true;
                        break;
                }
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                progressDialog.dismiss();
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The flag is set in init only for ACTION_VIEW launches at the task root; every other case
        // simply finishes.
        if (returnToMainOnBack) {
            goToMainActivity();
        } else {
            finish();
        }
    }

    /**
     * Overload taking a View that routes through onBackPressed, so it follows the same
     * returnToMainOnBack rule.
     */
    public void finish(View view) {
        onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reloads only while loadingView reports that it is showing and the user is logged in, so
        // a screen that is already filled is not refetched on each resume.
        if (loadingView != null && loadingView.isShowing() && UserSession.getInstance().isLogin()) {
            getData();
        }

    }

    @Override
    protected void onDestroy() {
        // Releases the login helper before super.onDestroy, then drops the handler reference.
        if (wechatLogin != null) {
            wechatLogin.release();
        }
        super.onDestroy();
        handler = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Switches on resultCode, not requestCode: a result of 108 from any activity started for a
        // result clears needSetPayPassword, so the next submit skips the activation prompt.
        switch (resultCode) {
            case 108:
                needSetPayPassword = false;
                break;
        }
    }

    /**
     * Looks up and casts each view from the layout set in init, so it must run after
     * setContentView.
     */
    private void findViews() {
        toolbar = (Toolbar) findViewById(R.id.tool_bar);
        submitButton = (TextView) findViewById(R.id.btn_purchase);
        moneyEdit = (EditText) findViewById(R.id.et_money);
        tipsText = (TextView) findViewById(R.id.tv_withdrawal_tips);
        wxNameText = (TextView) findViewById(R.id.tv_account_wx);
        bindText = (TextView) findViewById(R.id.tv_account_bind);
        mainLayout = (LinearLayout) findViewById(R.id.ll_main);
        feeText = (TextView) findViewById(R.id.tv_fee);
        nameLayout = (LinearLayout) findViewById(R.id.ll_name);
        wxIcon = (ImageView) findViewById(R.id.iv_wx);
        alipayIcon = (ImageView) findViewById(R.id.iv_alipay);
        wxLayout = (LinearLayout) findViewById(R.id.ll_wx);
        alipayLayout = (LinearLayout) findViewById(R.id.ll_alipay);
        nameEdit = (EditText) findViewById(R.id.et_name);
        wxAccountLayout = (LinearLayout) findViewById(R.id.ll_wx_account);
        alipayAccountLayout = (LinearLayout) findViewById(R.id.ll_alipay_account);
        alipayAccountEdit = (EditText) findViewById(R.id.et_alipay_account);
        chooseWayLayout = (LinearLayout) findViewById(R.id.ll_choose_way);
    }


    /**
     * Confirming opens SetPayPasswordActivity for a result with request code 100, and
     * onActivityResult handles the reply.
     */
    private void showNotActivatedDialog() {
        if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(mContext);
        }
        confirmDialog.showInfo("提示", "钱包尚未激活", "去设置", "取消");
        confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
                startActivityForResult(new Intent(mContext, SetPayPasswordActivity.class), 100);
            }
        });
        confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmDialog.dismiss();
            }
        });
    }


    /**
     * Sends payWay, the amount, the password passed through CommonUtils.encrypt, and the account
     * and name; the request object is created once and reused.
     */
    public void withdraw(float amount, String password, String account, String name) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setMessage("正在加载中。。。");
        }
        progressDialog.show();
        if (withdrawRequest == null) {
            withdrawRequest = new ApiRequest<>();
        }

        String passwordDES = CommonUtils.encrypt(password);
        withdrawRequest.withdraw(payWay, amount, passwordDES, account, name, new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity baseResultEntity) {
                super.onSuccess(baseResultEntity);
                progressDialog.dismiss();
                // Only ret 0 shows success, posts PayResultRefreshEvent on the application bus and
                // closes the screen; any other ret leaves the form open.
                switch (baseResultEntity.getRet()) {
                    case 0:
                        Toast.makeText(mContext, "操作成功", Toast.LENGTH_SHORT).show();
                        MyApplication.getBus().post(new PayResultRefreshEvent());
                        finish();
                        break;
                }
            }

            @Override
            public void onError(Request request, Exception e, int id) {
                progressDialog.dismiss();
            }
        });
    }


    /**
     * Acts only on ACTION_DOWN, and only when a focused view with a window token exists; the
     * InputMethodManager is fetched on first use and then cached in the field.
     */
    protected View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 点击屏幕，软键盘消失
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                if (getCurrentFocus() == null || getCurrentFocus().getWindowToken() == null) {
                    return false;
                }
                if (inputMethodManager == null) {
                    inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                }
                inputMethodManager
                        .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
            // Always returns false, so the touch is not consumed and still reaches the touched
            // view.
            return false;

        }
    };
}
