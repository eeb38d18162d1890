/*
 * Turns a numeric result code from a network response, together with its message and request path,
 * into a UI reaction on the activity at the top of ActivityStack. Depending on the code, the
 * reaction is nothing, an error dialog, a custom toast, a login redirect, or a prompt dialog whose
 * confirm button opens another screen. handleRet is the single entry point, and the only state it
 * reads is the fixed noToastPath list plus the ActivityStack and AppConfig singletons. Some
 * branches post their dialog with runOnUiThread, while others build it on the calling thread.
 * Codes not listed fall to a default that toasts the message unless the path is suppressed.
 */
package com.pelmevex.app21751.base.retrofit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Chat.ChatActivity;
import com.pelmevex.app21751.activity.My.EditPersonInfoActivity;
import com.pelmevex.app21751.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app21751.activity.My.PersonDetailActivity;
import com.pelmevex.app21751.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app21751.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app21751.util.ErrorDialogUtil;
import com.pelmevex.app21751.util.LoginRedirectUtil;
import com.pelmevex.app21751.util.ToastUtil;
import com.pelmevex.app21751.wedgit.dialog.PayDialog;
import com.pelmevex.app21751.wedgit.BindPhoneDialog;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ActivityStack;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


import config.AppConfig;

public class NetErrorHandler {
    /**
     * Substrings matched with contains against the request path in the default branch. For
     * example, a path such as "api/forum/reply-thread?id=3" contains "forum/reply-thread", so no
     * toast is shown.
     */
    private static final String[] noToastPath = {"user/account-del", "evnelope/consume-v2",
            "encourage/view-counts", "site/share-sum", "forum/reply-thread", "forum/reply-inner"};

    /**
     * 对网络请求结果进行处理
     */
    public static void handleRet(int ret, String msg, String path) {
        // path is dereferenced in the 2006 and default branches, so it must not be null whenever
        // those branches are reached.
        switch (ret) {
            // All of these codes, including 404, end here with no dialog, toast or redirect.
            case 1008:
            case 1203:
            case 1204:
            case 1205:
            case 1211:
            case 1202:
            case 815:
            case 1301:
            case 2:
            case 404:
            case 705:
                break;
            case 10001:
            case 70004:
                break;
            // Codes 80001 and 80002 pass the code and message to ErrorDialogUtil. With msg + "", a
            // null msg becomes the text "null".
            case 80001:
                ErrorDialogUtil.show(ActivityStack.getTopActivity(), 80001, msg + "");
                break;
            case 80002:
                ErrorDialogUtil.show(ActivityStack.getTopActivity(), 80002, msg + "");
                break;
            // Frozen-account dialog, built on the top activity's UI thread, which is looked up
            // again inside the runnable. A non-empty msg is appended under a bold heading through
            // Html.fromHtml; an empty one shows only the frozen notice. Touching outside does not
            // close it, and confirm only dismisses it.
            case 4:
                if (ActivityStack.getContext() != null) {
                    ActivityStack.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Activity mActivity = ActivityStack.getTopActivity();
                            final Custom2btnDialog messageDialog = new Custom2btnDialog(mActivity);
                            messageDialog.setCanceledOnTouchOutside(false);
                            if (!TextUtils.isEmpty(msg)) {
                                messageDialog.showInfo("账号已被冻结", Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录<br/><br/><b>解冻方法：</b><br/>" + msg), "知道了", null);
                            } else {
                                messageDialog.showInfo("账号已被冻结", Html.fromHtml("您的账号存在异常，为保护账号安全，现已冻结，无法登录"), "知道了", null);
                            }

                            messageDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    messageDialog.dismiss();
                                }
                            });
                        }
                    });

                }
                break;
            // A centered toast that uses the toast_login layout as its view. The message is also
            // written into that view's toastTv text view, because the custom view replaces the
            // default toast text.
            case 5:
                if (ActivityStack.getContext() != null) {

                    ActivityStack.getTopActivity().runOnUiThread(new Runnable() {
                        public void run() {
                            Activity context = ActivityStack.getTopActivity();
                            Toast toastStart = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
                            LayoutInflater inflater = LayoutInflater.from(context);
                            View toastView = inflater.inflate(R.layout.toast_login, null, false);
                            toastStart.setView(toastView);
                            toastStart.setGravity(Gravity.CENTER, 0, 0);
                            TextView tv = (TextView) toastStart.getView().findViewById(R.id.toastTv);
                            tv.setText(msg);
                            toastStart.show();
                        }
                    });
                }
                break;
            // Codes 401, 2005 and 2007 are all handed to LoginRedirectUtil with the code itself.
            case 401:
                LoginRedirectUtil.redirect(ret);
                break;
            // This branch guards on the top activity, not on the context as the others do. Confirm
            // only dismisses the dialog.
            case 1009: {
                if (ActivityStack.getTopActivity() != null) {
                    final BindPhoneDialog hasBindPhoneDialog = new BindPhoneDialog(ActivityStack.getTopActivity());
                    hasBindPhoneDialog.show("" + msg, "知道了", "联系管理员");
                    hasBindPhoneDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                    hasBindPhoneDialog.getContactButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A chat with the admin opens only when the configured admin uid is
                            // positive, and the uid is passed as a string (7 becomes "7"). The
                            // dialog is dismissed whether or not a chat opens.
                            int toUid = AppConfig.getInstance().getAdminUid();
                            if (toUid > 0) {
                                Intent intent = new Intent(ActivityStack.getTopActivity(), ChatActivity.class);
                                intent.putExtra("uid", String.valueOf(toUid));
                                intent.putExtra("nickname", AppConfig.getInstance().getAdminNickname());
                                intent.putExtra("headimagename", AppConfig.getInstance().getAdminAvatar());
                                ActivityStack.getTopActivity().startActivity(intent);
                            }
                            hasBindPhoneDialog.dismiss();
                        }
                    });
                }
                break;
            }
            // The dialog is built on the calling thread. Its confirm button starts
            // PersonDetailActivity from ActivityStack.getContext() with FLAG_ACTIVITY_NEW_TASK,
            // which lets startActivity work even when that context is not an Activity.
            case 712:
                if (ActivityStack.getContext() != null) {
                    final Custom2btnDialog dialog = new Custom2btnDialog(ActivityStack.getTopActivity());
                    dialog.showInfo("" + msg, "去完善", "取消");
                    dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            final Context context = ActivityStack.getContext();
                            if (context != null) {
                                Intent intent = new Intent(context, PersonDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                            dialog.dismiss();

                        }
                    });
                    dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });

                }
                break;
            // A dialog built on the UI thread that cannot be closed by touching outside it. Both
            // buttons get the same blue text and confirm is drawn bold; confirm dismisses the
            // dialog first and then opens EditPersonInfoActivity with type 2.
            case 1511:
                if (ActivityStack.getContext() != null) {
                    ActivityStack.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Custom2btnDialog mTipDialog = new Custom2btnDialog(ActivityStack.getTopActivity());
                            mTipDialog.setCanceledOnTouchOutside(false);
                            mTipDialog.showInfo("" + msg, "去完善", "取消");
                            mTipDialog.getConfirmButton().getPaint().setFakeBoldText(true);
                            mTipDialog.getConfirmButton().setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.getCancelButton().setTextColor(Color.parseColor("#007AFF"));
                            mTipDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipDialog.dismiss();
                                }
                            });
                            mTipDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mTipDialog.dismiss();
                                    final Activity activity = ActivityStack.getTopActivity();
                                    Intent intent = new Intent(activity, EditPersonInfoActivity.class);
                                    intent.putExtra("type", 2);
                                    activity.startActivity(intent);
                                }
                            });
                        }
                    });
                }
                break;
            case 2005:
            case 2007:
                LoginRedirectUtil.redirect(ret);
                break;
            // When the path contains the new-thread posting path, this code produces no UI at all;
            // any other path redirects.
            case 2006:
                //判断是否为发帖
                if (!path.contains("forum/post-new-thread")) {
                    LoginRedirectUtil.redirect(ret);
                }
                break;
            // The confirm button is styled before showInfo, and confirm opens
            // IdentificationInfoActivity with FLAG_ACTIVITY_NEW_TASK from the stored context.
            case 2008:
                //实名弹窗
                if (ActivityStack.getContext() != null) {
                    final Custom2btnDialog faceDialog = new Custom2btnDialog(ActivityStack.getTopActivity());
                    faceDialog.getConfirmButton().getPaint().setFakeBoldText(true);
                    faceDialog.getConfirmButton().setTextColor(Color.parseColor("#4B8DFF"));
                    faceDialog.showInfo("" + msg, "去实名", "取消");
                    faceDialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            faceDialog.dismiss();
                        }
                    });
                    faceDialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            faceDialog.dismiss();
                            final Context context = ActivityStack.getContext();
                            if (context != null) {
                                Intent intent = new Intent(context, IdentificationInfoActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }
                        }
                    });
                }
                break;
            //去充值的弹窗
            case 1560:
                if (ActivityStack.getContext() != null) {
                    final Context mContext = ActivityStack.getTopActivity();
                    PayDialog payDialog2009 = new PayDialog(mContext, 3, msg, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            Intent intent = new Intent(mContext, PayMakeFriendsActivity.class);
                            mContext.startActivity(intent);
                            // Java code implementing Function1 must return a value for Kotlin's
                            // Unit type; this one returns null.
                            return null;
                        }

                    });
                    payDialog2009.show();
                }
                break;
            case 1561:
                if (ActivityStack.getContext() != null) {
                    final Context mContext = ActivityStack.getTopActivity();
                    PayDialog payDialog2009 = new PayDialog(mContext, 3, msg, new Function1<Integer, Unit>() {
                        @Override
                        public Unit invoke(Integer integer) {
                            Intent intent = new Intent(mContext, PayMakeFriendsActivity.class);
                            mContext.startActivity(intent);
                            return null;
                        }
                    });
                    payDialog2009.show();
                }
                break;
            // Shows a plain toast through ToastUtil; a null msg shows "null".
            case 10002: {
                if (ActivityStack.getContext() != null) {
                    ToastUtil.showToast(ActivityStack.getTopActivity(), msg + "");
                }
                break;
            }
            // A dialog built on the UI thread whose button labels come from string resources.
            // Confirm opens VerifyBindPhoneActivity with needQueryBindExcept set to true.
            case 10009: {
                if (ActivityStack.getContext() != null) {
                    ActivityStack.getTopActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            final Activity activity = ActivityStack.getTopActivity();
                            final Custom2btnDialog dialog = new Custom2btnDialog(activity);
                            dialog.showInfo(msg, activity.getString(R.string.do_verify), activity.getString(R.string.cancel));
                            dialog.getConfirmButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialog.dismiss();
                                    Intent intent = new Intent(activity, VerifyBindPhoneActivity.class);
                                    intent.putExtra("needQueryBindExcept", true);
                                    activity.startActivity(intent);
                                }
                            });
                            dialog.getCancelButton().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                }
                break;
            }
            // The checks run in order: suppressed paths first, then the verify-code exception,
            // then a toast only for a non-empty message.
            default: {
                for (String s : noToastPath) {
                    if (path.contains(s)) {
                        return;
                    }
                }
                // A verify-code request stays silent only while the top activity's class name
                // contains RegistIdentifyPhoneActivity. The same path on any other screen with
                // message "x" still toasts "x".
                if (path.contains("user/send-verify-code") && ActivityStack.getTopActivity().getLocalClassName().contains("RegistIdentifyPhoneActivity")) {
                    return;
                }
                // An empty or null msg shows nothing; otherwise the toast uses
                // ActivityStack.getContext() rather than the top activity.
                if (!TextUtils.isEmpty(msg)) {
                    Toast.makeText(ActivityStack.getContext(), msg + "", Toast.LENGTH_SHORT).show();
                }
                break;
            }
        }
    }
}
