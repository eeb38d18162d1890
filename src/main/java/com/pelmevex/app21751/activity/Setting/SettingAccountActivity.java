/*
 * Shows the account settings screen. From it a user sees and changes bindings for a phone or
 * email, QQ, WeChat and Weibo, and opens the password, pay-password, address and certification
 * screens. On init it reads the account mode, registers on the app bus, wires the views and
 * clicks, then fetches the third-party binding flags from the server; onResume refreshes the phone
 * or email row from the session user. Binding runs a ThirdLoginHelper login whose result reaches
 * requestBind through ThirdLoginHandler or a bus ThirdLoginEvent, while unbinding goes through a
 * confirm dialog. The three bind flags are shared state: getData and requestBind set them, and
 * refreshBindStatus redraws the labels from them.
 */
package com.pelmevex.app21751.activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.AuthApplyListActivity;
import com.pelmevex.app21751.activity.My.BindPhoneActivity;
import com.pelmevex.app21751.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app21751.activity.My.wallet.ManageShippingAddressActivity;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.home.BaseSettingDataEntity;
import com.pelmevex.app21751.entity.wallet.BindThirdEntity;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.qianfanyun.base.entity.event.ThirdLoginEvent;
import lib.app.core.util.AccountModeUtils;
import lib.base.core.util.CommonUtils;
import lib.app.core.util.JumpUtils;
import lib.app.core.util.SettingManager;
import lib.app.core.util.ThirdLoginHelper;
import lib.common.account.session.UserSession;
import com.squareup.okhttp.Request;

import java.lang.ref.WeakReference;

/**
 * Every clickable row sends its click to onClick through this one listener; the bus registration
 * made in init is undone in onDestroy.
 */
public class SettingAccountActivity extends BaseActivity implements View.OnClickListener {
  private Toolbar toolbar;
  private LinearLayout changePasswordLayout;
  private LinearLayout bindMobileLayout;
  private LinearLayout bindQqLayout;
  private LinearLayout bindWxLayout;
  private LinearLayout bindWeiboLayout;
  private LinearLayout settingPayLayout;
  private LinearLayout findPayLayout;
  private LinearLayout manageAddressLayout;
  private LinearLayout personAuthCenterLayout;
  private LinearLayout companyAuthCenterLayout;
  private LinearLayout payLayout;
  private TextView mobileText;
  private TextView bindMobileText;
  private TextView bindQqText;
  private TextView bindWxText;
  private TextView bindWeiboText;
  private TextView changeMobileText;
  private TextView bindPhoneText;

  private UserDataEntity mUserData;
  /**
   * Created lazily on the first getData call and reused for every retry.
   */
  private ApiRequest<BindThirdEntity> mBindThirdRequest;
  /**
   * Created lazily on the first requestBind call and shared by bind and unbind calls for all three
   * platforms.
   */
  private ApiRequest<BaseResultEntity> mBindThirdOperateRequest;
  /**
   * Used only by the pay-password rows; created once, and its button listeners are set again each
   * time it is shown.
   */
  private Custom2btnDialog mTipDialog;

  /**
   * Replaced on every SDK bind attempt, so onDestroy can release only the most recent helper.
   */
  private ThirdLoginHelper mThirdLoginHelper;
  /**
   * Handed to each ThirdLoginHelper so login results arrive in ThirdLoginHandler.handleMessage;
   * set to null in onDestroy.
   */
  private ThirdLoginHandler mHandler = new ThirdLoginHandler(this);

  // 1 when the third-party account is bound, 0 otherwise
  private int mQQBind;
  private int mWeixinBind;
  private int mWeiboBind;

  // 0: phone account, 1: email account
  private int accountMode;

  @Override
  public void init(Bundle savedInstanceState) {
    setContentView(R.layout.activity_set_account);
    setSlidrCanBack();
    // Read first because updateBindLabels below, and onResume and onClick later, all branch on it.
    accountMode = AccountModeUtils.getAccountMode();
    // Registration lets onEvent receive ThirdLoginEvent posts; the check skips registering a
    // second time.
    if (!MyApplication.getBus().isRegistered(this)) {
      MyApplication.getBus().register(this);
    }
    // Must run before initVisibility, bindClickListeners and updateBindLabels, which all use the
    // view fields it assigns.
    findViews();
    toolbar.setContentInsetsAbsolute(0, 0);
    initVisibility();
    bindClickListeners();
    // The request is asynchronous, so updateBindLabels runs at once without waiting for the
    // binding flags.
    getData();
    updateBindLabels();
  }

  @Override
  public void setAppTheme() {

  }

  /**
   * Assigns every view field used later, including the two divider views declared just below.
   */
  private void findViews() {
    toolbar = (Toolbar) findViewById(R.id.toolbar);
    changePasswordLayout = (LinearLayout) findViewById(R.id.ll_change_password);
    bindMobileLayout = (LinearLayout) findViewById(R.id.ll_bind_mobile);
    bindQqLayout = (LinearLayout) findViewById(R.id.ll_bind_qq);
    bindWxLayout = (LinearLayout) findViewById(R.id.ll_bind_wx);
    bindWeiboLayout = (LinearLayout) findViewById(R.id.ll_bind_weibo);
    settingPayLayout = (LinearLayout) findViewById(R.id.ll_setting_pay);
    findPayLayout = (LinearLayout) findViewById(R.id.ll_find_pay);
    manageAddressLayout = (LinearLayout) findViewById(R.id.ll_manage_address);
    personAuthCenterLayout = (LinearLayout) findViewById(R.id.ll_person_auth_center);
    companyAuthCenterLayout = (LinearLayout) findViewById(R.id.ll_company_auth_center);
    payLayout = (LinearLayout) findViewById(R.id.ll_pay);
    mobileText = (TextView) findViewById(R.id.tv_mobile);
    TextView setPayText = (TextView) findViewById(R.id.tv_setting_pay);
    bindMobileText = (TextView) findViewById(R.id.tv_bind_mobile);
    bindQqText = (TextView) findViewById(R.id.tv_bind_qq);
    bindWxText = (TextView) findViewById(R.id.tv_bind_wx);
    bindWeiboText = (TextView) findViewById(R.id.tv_bind_weibo);
    changeMobileText = (TextView) findViewById(R.id.tv_change_mobile);
    bindPhoneText = (TextView) findViewById(R.id.tv_bind_phone);
    qqDividerLine = findViewById(R.id.line_qq);
    weiboDividerLine = findViewById(R.id.line_weibo);
  }

  private View qqDividerLine;
  private View weiboDividerLine;

  /**
   * The pay row is toggled only when setting data is cached; when it is null, the row keeps the
   * visibility set in the layout. Each third-party row is hidden only when its resource string is
   * exactly "false"; any other value leaves it shown.
   */
  private void initVisibility() {
    BaseSettingDataEntity settingDataEntity;
    settingDataEntity = SettingManager.getInstance().getBaseSettingData();
    if (settingDataEntity != null) {
      if (settingDataEntity.getOpen_pay() != 1) {
        payLayout.setVisibility(View.GONE);
      } else {
        payLayout.setVisibility(View.VISIBLE);
      }
    }
    if (getString(R.string.has_qq).equals("false")) {
      bindQqLayout.setVisibility(View.GONE);
      qqDividerLine.setVisibility(View.GONE);
    }
    if (getString(R.string.has_weixin).equals("false")) {
      bindWxLayout.setVisibility(View.GONE);
      weiboDividerLine.setVisibility(View.GONE);
    }
    if (getString(R.string.has_weibo).equals("false")) {
      bindWeiboLayout.setVisibility(View.GONE);
      weiboDividerLine.setVisibility(View.GONE);
    }
  }

  private void bindClickListeners() {
    changePasswordLayout.setOnClickListener(this);
    bindMobileLayout.setOnClickListener(this);
    bindQqLayout.setOnClickListener(this);
    bindWxLayout.setOnClickListener(this);
    bindWeiboLayout.setOnClickListener(this);
    settingPayLayout.setOnClickListener(this);
    findPayLayout.setOnClickListener(this);
    manageAddressLayout.setOnClickListener(this);
    personAuthCenterLayout.setOnClickListener(this);
    companyAuthCenterLayout.setOnClickListener(this);
    payLayout.setOnClickListener(this);
  }

  public void backClick(View view) {
    onBackPressed();
  }

  /**
   * Shows the loading view, then fetches the binding flags. A network error or a non-zero ret
   * shows a failure view whose click calls getData again. Only ret 0 dismisses the loading view
   * and applies the flags.
   */
  private void getData() {
    if (loadingView != null) {
      loadingView.showLoading();
    }
    if (mBindThirdRequest == null) {
      mBindThirdRequest = new ApiRequest<>();
    }
    mBindThirdRequest.getBindThirdInfo(new JsonCallback<BindThirdEntity>() {

      @Override
      public void onBefore(Request request) {
        super.onBefore(request);
      }

      @Override
      public void onAfter() {
        super.onAfter();
      }

      @Override
      public void onError(Request request, Exception e, int responseCode) {
        if (loadingView == null) {
          return;
        }
        loadingView.showFailed(responseCode);
        loadingView.setOnFailedClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            getData();
          }
        });
      }

      @Override
      public void onSuccess(BindThirdEntity bindThirdEntity) {
        super.onSuccess(bindThirdEntity);
        // A reply can arrive with a non-zero ret; that counts as a failure and passes the ret
        // value to the failure view.
        if (bindThirdEntity.getRet() != 0) {
          if (loadingView == null) {
            return;
          }
          loadingView.showFailed(false, bindThirdEntity.getRet());
          loadingView.setOnFailedClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              getData();
            }
          });
        } else {
          if (loadingView != null) {
            loadingView.dismissLoadingView();
          }
          if (bindThirdEntity.getData() != null) {
            BindThirdEntity.BindThirdData bindThirdData = bindThirdEntity.getData();

            // A flag becomes 1 only when the server reports 1 and the platform's resource is
            // "true", so a platform turned off in configuration stays at 0 and adds nothing to the
            // sum the unbind dialogs check. Flags are never lowered here, and rows the server
            // reports as unbound keep their layout label.
            if (bindThirdData.getIs_bind_qq() == 1 && getString(R.string.has_qq).equals("true")) {
              mQQBind = 1;
              setBindButtonState(bindQqText, 2);
            }

            if (bindThirdData.getIs_bind_wx() == 1 && getString(R.string.has_weixin)
                .equals("true")) {
              mWeixinBind = 1;
              setBindButtonState(bindWxText, 2);
            }

            if (bindThirdData.getIs_bind_wb() == 1 && getString(R.string.has_weibo)
                .equals("true")) {
              mWeiboBind = 1;
              setBindButtonState(bindWeiboText, 2);
            }
          }
        }
      }
    });
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  public void onClick(View v) {
    // Drops a click that CommonUtils.isFastDoubleClick reports as too soon after the last one, so
    // a double tap cannot open two screens or start two logins.
    if (CommonUtils.isFastDoubleClick()) {
      return;
    }
    switch (v.getId()) {
      case R.id.ll_change_password:
        startActivity(new Intent(mContext, ChangePasswordActivity.class));
        break;

      case R.id.ll_bind_mobile:
        // mUserData is filled in onResume from the session; when it is null the row shows a toast
        // instead of opening a screen.
        if (mUserData == null) {
          Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
          return;
        }
        // Mode 0 checks the phone and mode 1 checks the email. With none bound, the user goes to
        // BindPhoneActivity, otherwise to VerifyBindPhoneActivity; for example, mode 1 with an
        // email and no phone opens VerifyBindPhoneActivity.
        if ((accountMode == 0 && TextUtils.isEmpty(mUserData.getPhone())) || (accountMode == 1
            && TextUtils.isEmpty(mUserData.getEmail()))) {
          startActivity(new Intent(mContext, BindPhoneActivity.class));
        } else {
          startActivity(new Intent(mContext, VerifyBindPhoneActivity.class));
        }
        break;

      case R.id.ll_bind_qq:
        if (mQQBind == 0) {
          // When qq_web is "true", binding happens in a web page and the method returns before any
          // SDK login. The bundle carries the same "from_acc_set" value that onEvent requires
          // before it binds.
          if (getString(R.string.qq_web).equals("true")) {
            String url = getString(R.string.qq_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            JumpUtils.openWebPage(this, url, bundle);
            return;
          }

          // The helper reports to mHandler, whose handleMessage then calls requestBind(1, 0, ...)
          // with the returned ids.
          mThirdLoginHelper = new ThirdLoginHelper(QQ.NAME, mContext, false, SettingAccountActivity.this);
          mThirdLoginHelper.setHandler(mHandler);
          mThirdLoginHelper.login();
        } else {
          // One dialog serves all three platforms. Both button listeners are set again on every
          // show, so the confirm button always acts for the row tapped last.
          if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(mContext);
          }
          if (mUserData == null) {
            Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
            return;
          }
          // The guard holds when the phone is empty and the three flags sum to 1, meaning this
          // platform is the only binding. For example, QQ 1, WeChat 0, Weibo 0 and no phone give
          // 1, so the dialog sends the user to bind a phone instead of unbinding.
          if (TextUtils.isEmpty(mUserData.getPhone()) && ((mQQBind + mWeiboBind + mWeixinBind) == 1)) {
            confirmDialog.showInfo("解绑账号", "解绑后，你将不能再用QQ登录，如要解绑，请先绑定手机号，立即去绑定？", "确定",
                "取消");
            confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                confirmDialog.dismiss();
                startActivity(new Intent(SettingAccountActivity.this.mContext, BindPhoneActivity.class));
              }
            });
            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                confirmDialog.dismiss();
              }
            });
          } else {
            confirmDialog.showInfo("解绑账号", "解绑后，你将不能再用QQ登录这个账号哦~要继续解绑吗？", "确定", "取消");
            confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                confirmDialog.dismiss();
                // The label takes the unbinding style before the request. requestBind sets it to
                // the bind style on success; on failure, refreshBindStatus restores it from
                // mQQBind, which is still 1.
                setBindButtonState(bindQqText, 3);
                // Platform code 1 with operate 1 asks to unbind QQ; the ids are empty because no
                // login runs for an unbind.
                requestBind(1, 1, "", "", "");
              }
            });
            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                confirmDialog.dismiss();
              }
            });
          }
        }
        break;

      case R.id.ll_bind_weibo:
        if (mWeiboBind == 0) {
          // Same web-page shortcut as QQ, driven by the weibo_web and weibo_web_url resources.
          if (getString(R.string.weibo_web).equals("true")) {
            String url = getString(R.string.weibo_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            JumpUtils.openWebPage(this, url, bundle);
            return;
          }

          mThirdLoginHelper = new ThirdLoginHelper(SinaWeibo.NAME, mContext, false, SettingAccountActivity.this);
          mThirdLoginHelper.setHandler(mHandler);
          mThirdLoginHelper.login();
        } else {
          if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(mContext);
          }
          if (mUserData == null) {
            Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
            return;
          }
          // Same only-binding-and-no-phone guard as for QQ; for example, Weibo 1 with the others 0
          // and an empty phone leads to phone binding.
          if (TextUtils.isEmpty(mUserData.getPhone()) && ((mQQBind + mWeiboBind + mWeixinBind) == 1)) {
            confirmDialog.showInfo("解绑账号", "解绑后，你将不能再用微博登录，如要解绑，请先绑定手机号，立即去绑定？", "确定",
                "取消");
            confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                confirmDialog.dismiss();
                SettingAccountActivity.this.startActivity(new Intent(SettingAccountActivity.this.mContext, BindPhoneActivity.class));
              }
            });
            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                confirmDialog.dismiss();
              }
            });
          } else {
            confirmDialog.showInfo("解绑账号", "解绑后，你将不能再用微博登录这个账号哦~要继续解绑吗？", "确定", "取消");
            confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                confirmDialog.dismiss();
                setBindButtonState(bindWeiboText, 3);
                // Platform code 3 is Weibo, which requestBind's success handler reaches through
                // its final else branch.
                requestBind(3, 1, "", "", "");
              }
            });
            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                confirmDialog.dismiss();
              }
            });
          }
        }
        break;

      case R.id.ll_bind_wx:
        if (mWeixinBind == 0) {
          if (getString(R.string.weixin_web).equals("true")) {
            String url = getString(R.string.weixin_web_url);
            Bundle bundle = new Bundle();
            bundle.putString("CAMERA_USE_MODE", "from_acc_set");
            JumpUtils.openWebPage(this, url, bundle);
            return;
          }

          // Unlike QQ and Weibo, the WeChat SDK path first checks that the package named by
          // wechat_package_name is installed; if it is not, it only shows a reminder toast.
          if (!CommonUtils.isAppInstalled(mContext, getString(R.string.wechat_package_name))) {
            Toast.makeText(mContext, getString(R.string.remind_install_wechat), Toast.LENGTH_SHORT)
                .show();
            return;
          }
          mThirdLoginHelper = new ThirdLoginHelper(Wechat.NAME, mContext, false, SettingAccountActivity.this);
          mThirdLoginHelper.setHandler(mHandler);
          mThirdLoginHelper.login();
        } else {
          if (confirmDialog == null) {
            confirmDialog = new Custom2btnDialog(mContext);
          }
          if (mUserData == null) {
            Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
            return;
          }
          // Same guard as the other platforms, using the same flag sum.
          if (TextUtils.isEmpty(mUserData.getPhone()) && ((mQQBind + mWeiboBind + mWeixinBind) == 1)) {
            confirmDialog.showInfo("解绑账号", "解绑后，你将不能再用微信号登录，如要解绑，请先绑定手机号，立即去绑定？", "确定",
                "取消");
            confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                confirmDialog.dismiss();
                SettingAccountActivity.this.startActivity(new Intent(SettingAccountActivity.this.mContext, BindPhoneActivity.class));
              }
            });
            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                confirmDialog.dismiss();
              }
            });
          } else {
            confirmDialog.showInfo("解绑账号", "解绑后，你将不能再用微信号登录这个账号哦~要继续解绑吗？", "确定", "取消");
            confirmDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                confirmDialog.dismiss();
                setBindButtonState(bindWxText, 3);
                // Platform code 2 is WeChat, matching the middle branch in requestBind.
                requestBind(2, 1, "", "", "");
              }
            });
            confirmDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                confirmDialog.dismiss();
              }
            });
          }
        }
        break;

      // Both rows open the same SetPayPasswordActivity, and only when the contact for the current
      // mode is bound; for example, mode 0 needs a non-empty phone.
      case R.id.ll_setting_pay:
      case R.id.ll_find_pay:
        if (mUserData == null) {
          Toast.makeText(mContext, "数据获取失败", Toast.LENGTH_SHORT).show();
          return;
        }
        if ((accountMode == 0 && !TextUtils.isEmpty(mUserData.getPhone())) || (accountMode == 1
            && !TextUtils.isEmpty(mUserData.getEmail()))) {
          startActivity(new Intent(mContext, SetPayPasswordActivity.class));
        } else {
          if (mTipDialog == null) {
            mTipDialog = new Custom2btnDialog(mContext);
          }
          // The wording depends on the mode, but the confirm button opens BindPhoneActivity in
          // both modes.
          if (accountMode == 0) {
            mTipDialog.showInfo("还没有绑定手机号，是否立即去绑定？", "去绑定", "取消");
          } else {
            mTipDialog.showInfo(
                String.format("还没有绑定%s,是否立即去绑定？", getString(R.string.verify_mail)),
                "去绑定", "取消");
          }

          mTipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mTipDialog.dismiss();
              startActivity(new Intent(mContext, BindPhoneActivity.class));
            }
          });
          mTipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              mTipDialog.dismiss();
            }
          });
        }
        break;
      case R.id.ll_manage_address:
        startActivity(new Intent(mContext, ManageShippingAddressActivity.class));
        break;
      // The personal row passes no TYPE extra, while the company row below passes TYPE 3 to the
      // same list screen.
      case R.id.ll_person_auth_center:
        startActivity(new Intent(mContext, AuthApplyListActivity.class));
        break;
      case R.id.ll_company_auth_center:
        //查看企业认证
        Intent intent = new Intent(mContext,AuthApplyListActivity.class);
        intent.putExtra("TYPE",3);
        startActivity(intent);
        break;
    }
  }

  /**
   * The helper is released before super.onDestroy. mHandler is then set to null and the bus
   * registration removed, so onEvent gets no further posts for this activity.
   */
  @Override
  public void onDestroy() {
    if (mThirdLoginHelper != null) {
      mThirdLoginHelper.release();
    }
    super.onDestroy();
    mHandler = null;
    MyApplication.getBus().unregister(this);
  }

  /**
   * A second route for login results, arriving over the bus. Only events whose from value is
   * "from_acc_set" are handled, and the login type maps to platform codes 1, 2 and 3 exactly as in
   * ThirdLoginHandler. Only WeChat passes the nickname, and an unknown type does nothing.
   */
  public void onEvent(ThirdLoginEvent info) {
    if ("from_acc_set".equals(info.getFrom())) {
      String openId = info.getOpenId();
      String unionId = info.getUnionId();
      String loginType = info.getLoginType();
      String nickName = info.getNickname();
      if (QQ.NAME.equals(loginType)) {
        requestBind(1, 0, openId, unionId, "");
      } else if (Wechat.NAME.equals(loginType)) {
        requestBind(2, 0, openId, unionId, nickName);
      } else if (SinaWeibo.NAME.equals(loginType)) {
        requestBind(3, 0, openId, unionId, "");
      }
    }
  }

  /**
   * Lazily created by whichever unbind flow is used first, then reused by all three.
   */
  private Custom2btnDialog confirmDialog;

  @Override
  public void onResume() {
    super.onResume();
    // Read on every resume, so a phone or email bound on another screen is picked up here.
    UserDataEntity sessionUserData = UserSession.getInstance().getUserData();
    // When the session returns null, the previous mUserData is kept rather than cleared.
    if (sessionUserData != null) {
      mUserData = sessionUserData;
    }
    // The row switches to the change label and a masked value only when the current mode's contact
    // is non-empty. Otherwise the labels from the layout and updateBindLabels stay, and nothing
    // here reverts an earlier switch.
    if (mUserData != null && ((accountMode == 0 && !TextUtils.isEmpty(mUserData.getPhone()))
        || (accountMode == 1 && !TextUtils.isEmpty(mUserData.getEmail())))) {
      changeMobileText.setVisibility(View.VISIBLE);
      bindMobileText.setVisibility(View.GONE);
      if (accountMode == 0) {
        mobileText.setText(CommonUtils.maskPhone(mUserData.getPhone()));
      } else {
        mobileText.setText(CommonUtils.maskEmail(mUserData.getEmail()));
      }
    }
  }

  /**
   * Static, with only a weak reference to the activity, so a queued message does not keep a
   * destroyed activity reachable.
   */
  static class ThirdLoginHandler extends Handler {

    WeakReference<SettingAccountActivity> activityRef;

    public ThirdLoginHandler(SettingAccountActivity activity) {
      activityRef = new WeakReference<SettingAccountActivity>(activity);
    }

    public void handleMessage(Message msg) {
      final SettingAccountActivity activity = activityRef.get();
      // When the activity is gone or finishing, every queued message and callback is dropped and
      // the current one is ignored.
      if (activity == null || activity.isFinishing()) {
        this.removeCallbacksAndMessages(null);
        return;
      }
      // msg.obj must be a Bundle or null, since any other type makes this cast throw. A null
      // bundle, or one whose type matches no platform, does nothing.
      Bundle bundle = (Bundle) msg.obj;
      if (bundle != null) {
        String openId = bundle.getString("third_login_open_id");
        String unionId = bundle.getString("third_login_unionId");
        String loginType = bundle.getString("third_login_type");
        String nickName = bundle.getString("third_login_nickname");
        if (QQ.NAME.equals(loginType)) {
          activity.requestBind(1, 0, openId, unionId, "");
        } else if (Wechat.NAME.equals(loginType)) {
          activity.requestBind(2, 0, openId, unionId, nickName);
        } else if (SinaWeibo.NAME.equals(loginType)) {
          activity.requestBind(3, 0, openId, unionId, "");
        }
      }
    }
  }

  /**
   * loginType 1 is QQ, 2 is WeChat and 3 is Weibo; operate 0 binds with the login ids and 1
   * unbinds. With ret 0, it sets the matching flag and label: a bind gives 1 and the bound style,
   * and an unbind gives 0 and the bind style. A network error or non-zero ret leaves the flags
   * unchanged and lets refreshBindStatus redraw the labels from them.
   */
  private void requestBind(int loginType, int operate, String openId, String unionId,
      String nickName) {
    if (mBindThirdOperateRequest == null) {
      mBindThirdOperateRequest = new ApiRequest<>();
    }
    mBindThirdOperateRequest.bindThird(loginType, operate, openId, unionId, nickName,
        new JsonCallback<BaseResultEntity>() {
          @Override
          public void onError(Request request, Exception e, int responseCode) {
            refreshBindStatus();
          }

          @Override
          public void onSuccess(BaseResultEntity baseResultEntity) {
            super.onSuccess(baseResultEntity);
            if (baseResultEntity.getRet() != 0) {
              refreshBindStatus();
            } else if (operate == 0) {
              if (loginType == 1) {
                mQQBind = 1;
                setBindButtonState(bindQqText, 2);
              } else if (loginType == 2) {
                mWeixinBind = 1;
                setBindButtonState(bindWxText, 2);
              } else {
                mWeiboBind = 1;
                setBindButtonState(bindWeiboText, 2);
              }
            } else {
              if (loginType == 1) {
                mQQBind = 0;
                setBindButtonState(bindQqText, 0);
              } else if (loginType == 2) {
                mWeixinBind = 0;
                setBindButtonState(bindWxText, 0);
              } else {
                mWeiboBind = 0;
                setBindButtonState(bindWeiboText, 0);
              }
            }
          }
        });
  }

  /**
   * Rolls labels back after a failed request. For example, a failed WeChat unbind left bindWxText
   * in the unbinding style with mWeixinBind still 1, so it returns to the bound style. A platform
   * whose resource is not "true" is skipped.
   */
  private void refreshBindStatus() {
    if (getString(R.string.has_qq).equals("true")) {
      if (mQQBind == 1) {
        setBindButtonState(bindQqText, 2);
      } else {
        setBindButtonState(bindQqText, 0);
      }
    }

    if (getString(R.string.has_weixin).equals("true")) {
      if (mWeixinBind == 1) {
        setBindButtonState(bindWxText, 2);
      } else {
        setBindButtonState(bindWxText, 0);
      }
    }

    if (getString(R.string.has_weibo).equals("true")) {
      if (mWeiboBind == 1) {
        setBindButtonState(bindWeiboText, 2);
      } else {
        setBindButtonState(bindWeiboText, 0);
      }
    }
  }

  /**
   * 设置绑定状态按钮的样式
   *
   * {@code state} 0表示绑定状态的样式 1表示绑定中状态的样式 2表示已绑状态的样式 其他表示解绑中状态的样式
   */
  public void setBindButtonState(TextView bindText, int state) {
    // States 0 and 2 leave the label enabled, while 1 and any other value disable it. The drawable
    // is green for 0 and 1 and gray for everything else.
    if (state == 0) {
      bindText.setEnabled(true);
      bindText.setBackgroundResource(R.drawable.corner_green_25);
      bindText.setText("绑定");
    } else if (state == 1) {
      bindText.setEnabled(false);
      bindText.setBackgroundResource(R.drawable.corner_green_25);
      bindText.setText("绑定中");
    } else if (state == 2) {
      bindText.setEnabled(true);
      bindText.setBackgroundResource(R.drawable.corner_gray_25);
      bindText.setText("已绑");
    } else {
      bindText.setEnabled(false);
      bindText.setBackgroundResource(R.drawable.corner_gray_25);
      bindText.setText("解绑中");
    }
  }

  /**
   * Runs once from init. In mode 0 the bind label is fixed text and the change label is built from
   * verify_phone; in mode 1 both labels are built from verify_mail.
   */
  private void updateBindLabels() {
    if (accountMode == 0) {
      bindPhoneText.setText("绑定手机");
      changeMobileText.setText(String.format("更换%s", getString(R.string.verify_phone)));
    } else {
      bindPhoneText.setText(String.format("绑定%s", getString(R.string.verify_mail)));
      changeMobileText.setText(String.format("更换%s", getString(R.string.verify_mail)));
    }
  }
}
