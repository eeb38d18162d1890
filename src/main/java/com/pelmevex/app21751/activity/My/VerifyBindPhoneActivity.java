/*
 * Runs the screen where a signed-in user proves they own their bound phone or email before binding
 * a new one. init reads the account mode, finds the views, wires the listeners and then branches
 * in setupByAccountType. Phone mode first asks the server for the bind status: it may go on to
 * fetch the picture-code config, jump to BindPhoneActivity, or ask for the full original number.
 * Email mode fetches the config directly. sendSmsCode starts a 90-second countdown on success, and
 * submitBind opens BindPhoneActivity when the server returns ret 0. The shared fields picCodeMode,
 * smsVerifyType, accountType and countDownTimer control which buttons are enabled and which checks
 * apply.
 */
package com.pelmevex.app21751.activity.My;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Chat.ChatActivity;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.entity.home.BaseSettingDataEntity;
import com.pelmevex.app21751.entity.login.VerifyCodeEntiry;
import com.pelmevex.app21751.entity.login.VerifyMyPhoneTypeEntity;
import com.pelmevex.app21751.wedgit.Button.VariableStateButton;
import com.pelmevex.app21751.wedgit.FullLineTextView;
import com.wangjing.dbhelper.model.UserDataEntity;

import lib.common.account.session.UserSession;
import lib.common.base.api.ApiRequest;
import lib.base.core.callback.JsonCallback;
import shared.core.app.http.url.ApiUrls;
import image.ImageLoader;
import lib.app.core.util.AccountModeUtils;
import lib.base.core.util.CommonUtils;
import lib.app.core.util.SettingManager;
import lib.base.core.util.StringUtils;
import shared.core.app.util.ViewUtils;
import com.squareup.okhttp.Request;

import java.util.Locale;

/**
 * 验证绑定手机/邮箱
 */
public class VerifyBindPhoneActivity extends BaseActivity implements
		View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * Overridden with an empty body, so this screen sets no theme of its own.
	 */
	@Override
	public void setAppTheme() {
	}

	/**
	 * 1 means a picture code must be entered before sending. It stays 0 until fetchVerifyCode
	 * copies the server's getOpen() value, so paths that never run that fetch never require a
	 * picture code.
	 */
	public int picCodeMode = 0;

	public Toolbar toolbar;

	public VariableStateButton nextButton;
	public Button sendSmsButton;

	public TextView titleText;
	/**
	 * Shows the masked bound phone or email. phoneNumberText below is where the user types the
	 * full original number; it is read on "next" and only made visible by showChangePhoneHintText.
	 */
	public TextView phoneText;// 手机号
	public TextView phoneNumberText;// 手机号
	public FullLineTextView inputPhoneHint;// 手机号提示
	public ImageView picCodeImage;

	public EditText picCodeInput;
	public EditText smsCodeInput;

	/**
	 * Non-null only while a countdown runs. updateSendSmsButton ignores every state change while
	 * it is set.
	 */
	public CountDownTimer countDownTimer;

	public LinearLayout changePicLayout;
	public LinearLayout managerLayout;

	public LinearLayout picCodeLayout;
	public LinearLayout nationalLayout;// 国家区域
	public TextView nationalText;// 国家
	public TextView phoneTitleText;// 电话标题
	public View line;// 分割线

	public View nationalDivider;
	public View picCodeDivider;
	public View smsCodeDivider;
	public LinearLayout smsCodeLayout;

	public TextView smsCodeLabel;
	public TextView managerText;

	public ProgressDialog progressDialog;
	/**
	 * Shared by sendSmsCode and submitBind, created lazily by whichever runs first.
	 */
	public ApiRequest<BaseResultEntity> sendSmsRequest;
	public InputMethodManager inputMethodManager;

	public ApiRequest<VerifyCodeEntiry> verifyCodeRequest;
	public ApiRequest<VerifyMyPhoneTypeEntity> phoneTypeRequest;

	public int smsVerifyType = 0;// 0是没绑定过,1是绑定过,2是绑定过且绑定的手机接收不到短信

	public int accountType = 0;// 0 代表手机 1 代表邮箱

	/**
	 * Rows and dividers that showChangePhoneHintText hides with a single call.
	 */
	public View[] dividerViews;

	@Override
	public void init(Bundle savedInstanceState) {

		// findViews must run before bindListeners and setupByAccountType, because both dereference
		// the view fields it fills. accountType must be read before setupByAccountType branches on
		// it.
		setContentView(R.layout.activity_verify_bind_phone);

		setSlidrCanBack();

		accountType = AccountModeUtils.getAccountMode();

		findViews();

		bindListeners();

		setupByAccountType();
	}

	public void backClick(View view) {
		onBackPressed();
	}

	@Override
	public void onBackPressed() {
		finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ll_change_pic:// 验证码刷新
			loadPicCode();
			picCodeInput.setText("");
			break;

		case R.id.btn_next:// 下一步
			String smsCode = smsCodeInput.getText().toString();
			String phoneNumber = phoneNumberText.getText().toString();
			// The area-code prefix depends on getIntelCodeEnabled, while showPhoneVerifyUI shows
			// the country row based on getNationalEnabled, a different setting.
			int interCodeCount = SettingManager.getInstance().getIntelCodeEnabled();
			// When international codes are enabled, the area code is prefixed with a space, e.g.
			// "86" and "12345" give "86 12345".
			if (interCodeCount > 0) {
				phoneNumber = currentIntelCode() + " "
						+ phoneNumber;
			}

			// An empty code is rejected only when the number was never bound (type 0). With type 1
			// an empty code still goes on to submitBind.
			if (TextUtils.isEmpty(smsCode) && smsVerifyType == 0) {
				Toast.makeText(mContext, "请填写验证码", Toast.LENGTH_SHORT).show();
				return;
			}

			submitBind(smsCode,phoneNumber);
			break;

		case R.id.ll_manager:// 联系管理员
			// Ignores rapid repeat taps so the admin chat is not opened twice. If no base settings
			// are loaded, the tap does nothing.
			if (CommonUtils.isFastDoubleClick()) {
				return;
			}
			BaseSettingDataEntity baseSetting = SettingManager.getInstance().getBaseSettingData();
			if (baseSetting != null) {
				Intent it = new Intent(mContext, ChatActivity.class);
				it.putExtra("uid", String.valueOf(baseSetting.getAdmin_uid()));
				it.putExtra("nickname", baseSetting.getAdmin_username());
				it.putExtra("headimagename", baseSetting.getAdmin_icon());
				mContext.startActivity(it);
			}
			break;

		case R.id.btn_send_sms:// 发送验证码
			String picCode = picCodeInput.getText().toString();
			// The picture code is checked only when picCodeMode is 1; otherwise whatever is in the
			// field, possibly empty, is sent.
			if (picCodeMode == 1 && StringUtils.isEmpty(picCode)) {
				Toast.makeText(mContext, "请先输入图片验证码", Toast.LENGTH_SHORT).show();
				return;
			}

			sendSmsCode(picCode);
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();

		// Cancelled so that onTick no longer writes to the button after the screen is gone.
		if (countDownTimer != null) {
			countDownTimer.cancel();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// Highlights the divider under whichever input has focus and restores the other colour
		// when focus leaves.
		switch (v.getId()) {
		case R.id.et_pic_code:
			if (hasFocus) {
				picCodeDivider.setBackgroundColor(getResources().getColor(
						R.color.color_divider_selected));
			} else {
				picCodeDivider.setBackgroundColor(getResources().getColor(
						R.color.color_divider_unselected));
			}

			break;
		case R.id.et_sms_code:
			if (hasFocus) {
				smsCodeDivider.setBackgroundColor(getResources().getColor(
						R.color.color_divider_selected));
			} else {
				smsCodeDivider.setBackgroundColor(getResources().getColor(
						R.color.color_divider_unselected));
			}

			break;

		default:
			break;
		}

	}

	@SuppressLint("ClickableViewAccessibility")
	public View.OnTouchListener hideKeyboardListener = new View.OnTouchListener() {

		@Override
		@SuppressLint("ClickableViewAccessibility")
		public boolean onTouch(View v, MotionEvent event) {

			if (event.getAction() == MotionEvent.ACTION_DOWN) {
				if (getCurrentFocus() != null
						&& getCurrentFocus().getWindowToken() != null) {
					if (inputMethodManager == null) {
						inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					}
					inputMethodManager.hideSoftInputFromWindow(
							getCurrentFocus().getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
				}
			}
			return false;
		}
	};

	/**
	 * 根据输入的验证码更新下一步按钮是否可用
	 */
	public final void updateNextButtonState() {

		// Enabled only when the SMS code is non-empty and, in picture-code mode, the trimmed
		// picture code is also non-empty. For example, SMS "1234" with mode 1 and picture "  "
		// gives disabled; the same SMS with mode 0 gives enabled. Called from both text watchers
		// and again once the config arrives.
		if (TextUtils.isEmpty(smsCodeInput.getText())) {
			nextButton.setEnabled(false);
			nextButton.setClickable(false);
			return;
		}

		if (picCodeMode == 1) {
			String picCode = picCodeInput.getText().toString().trim();

			if (!TextUtils.isEmpty(picCode)) {
				nextButton.setClickable(true);
				nextButton.setEnabled(true);
			} else {
				nextButton.setEnabled(false);
				nextButton.setClickable(false);
			}
		} else {
			nextButton.setEnabled(true);
			nextButton.setClickable(true);
		}
	}

	/**
	 * 开始倒计时
	 */
	public final void startCountDown() {

		// 90 seconds with one-second ticks. Integer division shows whole seconds, so 89,400 ms
		// remaining displays as 89.
		int countDownTime = 90 * 1000;
		countDownTimer = new CountDownTimer(countDownTime, 1000) {

			@Override
			public void onTick(long millisUntilFinished) {
				sendSmsButton.setText(String.format(Locale.CHINA, "%d秒后重获",
						millisUntilFinished / 1000));
			}

			@Override
			public void onFinish() {
				// Cleared before calling updateSendSmsButton(2), because that method does nothing
				// while the timer is non-null; in the other order the button would keep its
				// countdown text.
				countDownTimer = null;
				updateSendSmsButton(2);
			}
		};
		countDownTimer.start();
	}

	/**
	 * 刷新验证码
	 */
	public final void loadPicCode() {
		// Loads a fresh image from the picture-code endpoint. Called on manual refresh, once
		// picture-code mode is switched on, and after every send attempt that reaches onSuccess.
		ImageLoader.loadImage(picCodeImage,
				ApiUrls.buildUrl(ApiUrls.PIC_CODE_PATH));
	}

	/**
	 * 邮箱
	 */
	public final void showEmailVerifyUI() {
		UserDataEntity userModel = UserSession.getInstance().getUserData();
		// Reuses the phone-labelled views with email wording. The "can't receive" text is built by
		// replacing the word 手机 in the phone string with the email label.
		phoneText.setText(CommonUtils.maskEmail(userModel.getEmail()));
		titleText.setText(String.format("验证绑定%s", getString(R.string.verify_mail)));

		phoneTitleText.setText(R.string.verify_mail);
		managerText.setText(getString(R.string.phone_can_not_receive_code)
				.replace("手机", getString(R.string.verify_mail)));
		smsCodeLabel.setText(String.format("%s验证码",
				getString(R.string.verify_mail)));
	}

	@SuppressLint("ClickableViewAccessibility")
	public final void bindListeners() {
		// All four click targets route to onClick, and both inputs share onFocusChange.
		nextButton.setOnClickListener(this);
		sendSmsButton.setOnClickListener(this);
		changePicLayout.setOnClickListener(this);
		managerLayout.setOnClickListener(this);

		picCodeInput.setOnFocusChangeListener(this);
		smsCodeInput.setOnFocusChangeListener(this);

		toolbar.setOnTouchListener(hideKeyboardListener);
		smsCodeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Every edit to the SMS code re-evaluates the next button.
				updateNextButtonState();
			}
		});
	}

	/**
	 * 判断注册账号的类型
	 */
	public final void setupByAccountType() {
		// 去除navigationIcon左侧默认的间距
		toolbar.setContentInsetsAbsolute(0, 0);

		// Any other accountType value gets only the toolbar inset change and no data load.
		if (accountType == 0) {// 0 手机 1 邮箱
			showPhoneVerifyUI();
			loadPhoneType();
		} else if (accountType == 1) {
			showEmailVerifyUI();
			fetchVerifyCode();
		}
	}

	/**
	 * findViewById
	 */
	public final void findViews() {
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		nextButton = (VariableStateButton) findViewById(R.id.btn_next);
		sendSmsButton = (Button) findViewById(R.id.btn_send_sms);
		phoneText = (TextView) findViewById(R.id.tv_phone);
		phoneNumberText = (TextView) findViewById(R.id.et_phone);// 手机号
		inputPhoneHint = (FullLineTextView) findViewById(R.id.tv_input_phone_hint);
		picCodeImage = (ImageView) findViewById(R.id.iv_pic_code);
		picCodeInput = (EditText) findViewById(R.id.et_pic_code);
		smsCodeInput = (EditText) findViewById(R.id.et_sms_code);
		changePicLayout = (LinearLayout) findViewById(R.id.ll_change_pic);
		managerLayout = (LinearLayout) findViewById(R.id.ll_manager);
		picCodeLayout = (LinearLayout) findViewById(R.id.ll_pic_code);
		nationalLayout = (LinearLayout) findViewById(R.id.ll_national);
		nationalText = (TextView) findViewById(R.id.tv_national);// 国家
		phoneTitleText = (TextView) findViewById(R.id.tv_phone_title);// 手机标题
		line = (View) findViewById(R.id.line);

		nationalDivider = findViewById(R.id.divider_national);
		picCodeDivider = findViewById(R.id.divider_pic_code);
		smsCodeDivider = findViewById(R.id.divider_sms_code);

		titleText = (TextView) findViewById(R.id.tv_title);
		smsCodeLayout = (LinearLayout) findViewById(R.id.ll_sms_code);
		smsCodeLabel = (TextView) findViewById(R.id.tv_sms_code);
		managerText = (TextView) findViewById(R.id.tv_manager);

		// Groups the masked account text with the picture-code and SMS-code rows and their
		// dividers, so the change-phone path hides the whole code-entry area at once.
		dividerViews = new View[] { phoneText, picCodeLayout, picCodeDivider,
				smsCodeLayout, smsCodeDivider };
	}

	/**
	 * 手机
	 */
	public final void showPhoneVerifyUI() {
		UserDataEntity userModel = UserSession.getInstance().getUserData();
		// The country row appears only when this national setting is positive.
		int interCodeCount = SettingManager.getInstance().getNationalEnabled();
		phoneText.setText(CommonUtils.maskPhone(userModel.getPhone()));
		// 显示国家及区号
		if (interCodeCount > 0) {
			showNationalCode();
		}
	}

	/**
	 * 验证码验证
	 */
	public final void fetchVerifyCode() {
		// Shows loading, reuses one request object, and asks the server whether picture codes are
		// required. Both failure branches install a retry that calls this method again.
		if (loadingView != null) {
			loadingView.showLoading();
		}
		if (verifyCodeRequest == null) {
			verifyCodeRequest = new ApiRequest<VerifyCodeEntiry>();
		}
		verifyCodeRequest.getVerifyCodeConfig(new JsonCallback<VerifyCodeEntiry>() {

			@Override
			public void onAfter() {
				super.onAfter();
			}

			@Override
			public void onBefore(Request request) {
				super.onBefore(request);
			}

			@Override
			public void onError(Request request, Exception e, int ret) {
				try {
					if (loadingView != null) {
						loadingView.showFailed(ret);
						loadingView
								.setOnFailedClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										fetchVerifyCode();
									}
								});
					}
				} catch (Exception e1) {
					// Failures while updating the loading view are only printed, so the error
					// callback cannot throw.
					e1.printStackTrace();
				}

			}

			@SuppressWarnings("deprecation")
			@Override
			public void onSuccess(VerifyCodeEntiry t) {
				super.onSuccess(t);

				if (t.getRet() == 0) {

					if (loadingView != null) {
						loadingView.dismissLoadingView();
					}

					if (t.getData() != null) {
						picCodeMode = t.getData().getOpen();
						// Re-evaluated now that picCodeMode is known, since the rule for the next
						// button depends on it.
						updateNextButtonState();
						if (picCodeMode == 1) {
							loadPicCode();
							// State 1 only greys the text and leaves the button clickable, so the
							// empty-field check in onClick is what actually blocks sending.
							updateSendSmsButton(1);

							// 监听字符
							picCodeInput
									.addTextChangedListener(new TextWatcher() {
										@Override
										public void beforeTextChanged(
												CharSequence s, int start,
												int count, int after) {
										}

										@Override
										public void onTextChanged(
												CharSequence s, int start,
												int before, int count) {
										}

										@Override
										public void afterTextChanged(Editable s) {
											// After trimming, exactly 4 characters switches the
											// send button to state 2 and any other length to state
											// 1. For example, "ab3d" gives 2, while "ab3" or
											// "ab3de" give 1.
											updateNextButtonState();
											String currentPicCode = s
													.toString().trim();
											if (currentPicCode.length() == 4) {
												updateSendSmsButton(2);
											} else {
												updateSendSmsButton(1);
											}
										}
									});
						} else {
							// When the server does not require a picture code, the row is hidden
							// and picCodeMode keeps the value from getOpen().
							picCodeLayout.setVisibility(View.GONE);
						}
					}
				} else {
					if (loadingView != null) {
						// A non-zero ret shows the failed view with the ret code and a retry.
						loadingView.showFailed(false, t.getRet());
						loadingView
								.setOnFailedClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View v) {
										fetchVerifyCode();
									}
								});
					}
				}
			}
		});
	}

	/**
	 * 加载手机绑定信息
	 */
	public final void loadPhoneType() {

		if (phoneTypeRequest == null) {
			phoneTypeRequest = new ApiRequest<VerifyMyPhoneTypeEntity>();
		}
		phoneTypeRequest.getMyPhoneType(new JsonCallback<VerifyMyPhoneTypeEntity>() {
			@Override
			public void onSuccess(VerifyMyPhoneTypeEntity t) {
				super.onSuccess(t);
				if (t.getRet() == 0) {
					// Types 0 and unknown values go on to the picture-code config. Type 2 leaves
					// for BindPhoneActivity. Type 1 skips the config fetch, so picCodeMode stays 0
					// and only the full original number plus SMS code are asked for.
					smsVerifyType = t.getData().getType();
					switch (smsVerifyType) {
					case 0:// 未绑定
						fetchVerifyCodeAgain();
						break;
					case 2:// 绑定过但收不到短信
						startBindPhoneActivity();
						break;
					case 1:// 绑定
						loadingView.dismissLoadingView();
						showChangePhoneHintText();
						break;
					default:
						fetchVerifyCodeAgain();
						break;
					}
				} else if (t.getRet() == 1) {
					// ret 1 closes the screen. Any other non-zero ret leaves the loading view
					// showing.
					onBackPressed();
				}
			}

			@Override
			public void onAfter() {
				super.onAfter();
			}

			@Override
			public void onBefore(Request request) {
				super.onBefore(request);
				if (loadingView != null) {
					loadingView.showLoading();
				}
			}

			@Override
			public void onError(Request request, Exception e, int ret) {
				super.onError(request, e, ret);
				loadingView.showFailed(ret);
			}
		});
	}

	/**
	 * 显示国家区域
	 */
	public final void showNationalCode() {

		UserDataEntity userModel = UserSession.getInstance().getUserData();
		String country = SettingManager.getInstance().getDefaultCountry();
		String intelCode = SettingManager.getInstance().getDefaultIntelCode();
		// Makes the country row, its line and its divider visible before the text is filled in.
		nationalLayout.setVisibility(View.VISIBLE);
		line.setVisibility(View.VISIBLE);
		nationalDivider.setVisibility(View.VISIBLE);

		// The user's own country and code take priority over the configured defaults.
		if (userModel != null && !TextUtils.isEmpty(userModel.getCountry())) {
			nationalText.setText(userModel.getCountry());
			phoneTitleText.setText(userModel.getIntelCode());
		} else {
			nationalText.setText(country);
			phoneTitleText.setText(intelCode);
		}
	}

	private String currentIntelCode() {
		// Makes the same choice as showNationalCode so the submitted prefix matches the displayed
		// one. A non-empty user country selects the user's code even if that code is empty.
		UserDataEntity userModel = UserSession.getInstance().getUserData();
		if (userModel != null && !TextUtils.isEmpty(userModel.getCountry())) {
			return userModel.getIntelCode();
		}
		return SettingManager.getInstance().getDefaultIntelCode();
	}

	/**
	 * 打开绑定手机页面
	 */
	public final void startBindPhoneActivity() {
		Intent intent = new Intent(mContext, BindPhoneActivity.class);
		startActivity(intent);
		// finish removes this screen so that going back from BindPhoneActivity does not return
		// here.
		finish();
	}

	/**
	 * 发送验证码
	 * 
	 * @param verifyCode 图片验证码
	 */
	public final void sendSmsCode(String verifyCode) {

		if (sendSmsRequest == null) {
			sendSmsRequest = new ApiRequest<BaseResultEntity>();
		}

		// One ProgressDialog is shared with submitBind; only its message changes.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(mContext);
		}
		progressDialog.setMessage("发送中...");
		progressDialog.show();

		JsonCallback httpCallback = new JsonCallback<BaseResultEntity>() {

			@Override
			public void onSuccess(BaseResultEntity t) {
				super.onSuccess(t);
				progressDialog.dismiss();
				// On ret 0 it clears the SMS input, starts the countdown through state 3 and loads
				// a new picture, but keeps the typed picture code. On any other ret it reloads the
				// picture and clears its input, without a message from this callback.
				if (t.getRet() == 0) {
					smsCodeInput.setText("");
					updateSendSmsButton(3);
					loadPicCode();

				} else {
					loadPicCode();
					picCodeInput.setText("");
				}
			}

			@Override
			public void onError(Request request, Exception e, int ret) {
				// A network failure only dismisses the dialog and shows a toast; the picture is
				// not refreshed.
				progressDialog.dismiss();
				Toast.makeText(mContext,
						getString(R.string.http_request_failed),
						Toast.LENGTH_SHORT).show();
			}
		};
		// Phone mode sends through sendPhoneCode; every other mode uses sendEmailCode. Both pass
		// the same constant.
		if (accountType == 0) {
			sendSmsRequest.sendPhoneCode(4, verifyCode,
					httpCallback);
		} else {
			sendSmsRequest.sendEmailCode(4, verifyCode,
					httpCallback);
		}
	}

	public final void submitBind(String smsCode, String phoneNumber) {
		if (sendSmsRequest == null) {
			sendSmsRequest = new ApiRequest<BaseResultEntity>();
		}

		if (progressDialog == null) {
			progressDialog = new ProgressDialog(mContext);
		}

		progressDialog.setMessage(getString(R.string.sending));
		progressDialog.show();
		// The dialog is closed in onAfter rather than onSuccess, so it closes whatever the result.
		// A non-zero ret keeps the user on this screen.
		JsonCallback jsonCallback = new JsonCallback<BaseResultEntity>() {
			@Override
			public void onSuccess(BaseResultEntity t) {
				super.onSuccess(t);
				if (t.getRet() == 0) {
					startActivity(new Intent(mContext, BindPhoneActivity.class));
					finish();
				}
			}

			@Override
			public void onAfter() {
				super.onAfter();
				progressDialog.dismiss();
			}
		};
		// Only phone verification sends the prefixed number; the email path sends just the code
		// and ignores phoneNumber.
		if (accountType == 0) {
			sendSmsRequest.verifyPhoneCode(8, smsCode, phoneNumber,
					jsonCallback);
		} else {
			sendSmsRequest.verifyEmailCode(smsCode, jsonCallback);
		}
	}

	/**
	 * 再次获取验证状态
	 */
	public final void fetchVerifyCodeAgain() {
		// Delegates directly; both names start the same picture-code config fetch.
		fetchVerifyCode();
	}

	/**
	 * 重新发送验证码按钮状态 1置灰状态 2可用状态 3点击了获取验证码
	 */
	public final void updateSendSmsButton(int state) {
		// Every state is ignored while a countdown runs, so typing a 4-character picture code
		// mid-countdown does not re-enable sending. State 1 is grey but clickable, 2 is blue and
		// clickable, and 3 locks the button and starts the timer.
		if (countDownTimer == null) {
			switch (state) {
			case 1:// 置灰状态
				sendSmsButton.setClickable(true);
				sendSmsButton.setTextColor(getResources().getColor(
						R.color.color_666666));
				sendSmsButton.setText("获取验证码");
				break;
			case 2:// 可用状态
				sendSmsButton.setClickable(true);
				sendSmsButton.setTextColor(getResources().getColor(
						R.color.color_507daf));
				sendSmsButton.setText("获取验证码");
				break;
			case 3:// 点击了获取验证码
				sendSmsButton.setClickable(false);
				sendSmsButton.setTextColor(getResources().getColor(
						R.color.color_666666));
				// Must match the 90 * 1000 ms in startCountDown, so the first text agrees with the
				// first tick.
				int countDownTime = 90;
				sendSmsButton.setText(String.format(Locale.CHINA, "%d秒后重获",
						countDownTime));
				startCountDown();
				break;
			default:
				break;
			}
		}
	}

	public final void showChangePhoneHintText() {

		// Used when the phone is already bound. It reveals the number input and a hint containing
		// the masked original phone, and hides the code-entry rows. The typed number is then
		// prefixed and submitted by onClick.
		UserDataEntity userModel = UserSession.getInstance().getUserData();
		phoneNumberText.setVisibility(View.VISIBLE);
		inputPhoneHint.setVisibility(View.VISIBLE);
		String originPhoneInputHintText = String.format("更换新号码前，请输入你的原手机号%s的完整号码以验证身份", CommonUtils.maskPhone(userModel.getPhone()));
		inputPhoneHint.setMText(originPhoneInputHintText);
		managerText.setText("忘记手机号？请联系");
		ViewUtils.setVisibility(dividerViews, View.GONE);
	}
}
