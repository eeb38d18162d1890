/*
 * Drives NetErrorHandler.handleRet with a result code, a message and a request path, and checks
 * the reaction: a started screen, a toast, a dialog or nothing. Two tests send real requests to
 * the stub server, so the reaction comes through the normal response path. The others call
 * handleRet directly. The assert helpers idle the main looper first, because screens, toasts and
 * dialogs are posted there, and then read Robolectric's shadows, which start empty for each test.
 */
package com.pelmevex.app21751.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Chat.ChatActivity;
import com.pelmevex.app21751.activity.LoginActivity;
import com.pelmevex.app21751.activity.My.EditPersonInfoActivity;
import com.pelmevex.app21751.activity.My.PayMakeFriendsActivity;
import com.pelmevex.app21751.activity.My.PersonDetailActivity;
import com.pelmevex.app21751.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app21751.activity.My.identification.IdentificationInfoActivity;
import com.pelmevex.app21751.base.retrofit.NetErrorHandler;
import com.pelmevex.app21751.entity.BaseResultEntity;
import com.pelmevex.app21751.testing.TestServer;
import com.pelmevex.app21751.wedgit.BindPhoneDialog;
import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import callback.HttpCallback;
import lib.app.core.util.SettingManager;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;
import network.ApiClient;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class NetErrorHandlerTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    /**
     * Minimal Retrofit service for the login form, created through ApiClient in the frozen-account
     * test.
     */
    interface UserService {
        @FormUrlEncoded
        @POST("user/login")
        Call<BaseEntity<Object>> login(@Field("username") String username, @Field("password") String password);
    }

    private Activity top;

    @Before
    public void openScreen() {
        // Each test starts with a main screen set up and base settings already fetched, so every
        // reaction under test happens with both in place.
        top = Robolectric.buildActivity(MainTabActivity.class).setup().get();
        TestServer.waitFor(() -> SettingManager.getInstance().getBaseSettingData() != null);
    }

    @Test
    public void signedOutRequestSendsToSignIn() {
        // Logging out with no session makes the server answer 401. That answer still reaches
        // onSuccess carrying the code, and the handler sends the app to sign-in.
        AtomicReference<BaseResultEntity> answer = new AtomicReference<>();
        new ApiRequest<BaseResultEntity>().logout(new JsonCallback<BaseResultEntity>() {
            @Override
            public void onSuccess(BaseResultEntity response) {
                answer.set(response);
            }
        });
        TestServer.waitFor(() -> answer.get() != null);
        assertEquals(401, answer.get().getRet());
        assertStarted(LoginActivity.class);
    }

    @Test
    public void frozenAccountGetsItsDialogThroughRetrofit() {
        // A new user with a frozen reason makes login answer ret 4. onOtherRet receives the code,
        // and the dialog shows both the fixed frozen text and the reason.
        Store.User user = server.newUser();
        user.frozen = "请联系管理员";
        // Stays 0 until onOtherRet runs, which is what waitFor watches for.
        AtomicInteger otherRet = new AtomicInteger();
        ApiClient.getInstance().create(UserService.class).login(user.username, user.password)
                .enqueue(new HttpCallback<BaseEntity<Object>>() {
                    @Override
                    public void onOtherRet(BaseEntity<Object> response, int ret) {
                        otherRet.set(ret);
                    }
                });
        TestServer.waitFor(() -> otherRet.get() != 0);
        assertEquals(4, otherRet.get());
        String texts = texts(ShadowDialog.getLatestDialog());
        assertTrue(texts, texts.contains("账号已被冻结") && texts.contains("请联系管理员"));
    }

    @Test
    public void loginCodesRedirectToSignIn() {
        // Each of these codes on a user path starts the sign-in screen. assertStarted pops the
        // started intent, so the next pass checks a fresh one.
        for (int ret : new int[]{401, 2005, 2006, 2007}) {
            NetErrorHandler.handleRet(ret, "", "user/info");
            assertStarted(LoginActivity.class);
        }
        // The same 2006 on the new-thread path causes nothing, so the handler decides by path as
        // well as by code.
        NetErrorHandler.handleRet(2006, "", "forum/post-new-thread");
        assertNoScreenOrMessage();
    }

    @Test
    public void dialogsLeadToTheirScreens() {
        // Each code shows a dialog with the server's message, and tapping its confirm button opens
        // the screen tied to that code.
        NetErrorHandler.handleRet(712, "请完善资料", "forum/reply-thread");
        confirmLatestDialog("请完善资料");
        assertStarted(PersonDetailActivity.class);

        NetErrorHandler.handleRet(1511, "请补全资料", "user/info");
        confirmLatestDialog("请补全资料");
        // For 1511 the edit screen gets an int extra "type" of 2, and the default of 0 would fail
        // the check.
        assertEquals(2, assertStarted(EditPersonInfoActivity.class).getIntExtra("type", 0));

        NetErrorHandler.handleRet(2008, "请先实名", "user/info");
        confirmLatestDialog("请先实名");
        assertStarted(IdentificationInfoActivity.class);

        NetErrorHandler.handleRet(10009, "请验证手机", "user/info");
        confirmLatestDialog("请验证手机");
        // For 10009 the phone screen must receive needQueryBindExcept as true.
        assertTrue(assertStarted(VerifyBindPhoneActivity.class).getBooleanExtra("needQueryBindExcept", false));

        // Both 1560 and 1561 lead to the same pay screen.
        for (int ret : new int[]{1560, 1561}) {
            NetErrorHandler.handleRet(ret, "开通会员后可用", "pai/say-hello");
            confirmLatestDialog("开通会员后可用");
            assertStarted(PayMakeFriendsActivity.class);
        }
    }

    @Test
    public void bindPhoneDialogContactsTheAdmin() {
        // Code 1009 shows a BindPhoneDialog. Its contact button opens a chat with the store user
        // at index 1, passing that user's uid as a string and the username as nickname, and then
        // closes the dialog.
        NetErrorHandler.handleRet(1009, "该手机号已被绑定", "user/bind-phone");
        BindPhoneDialog dialog = (BindPhoneDialog) ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog).contains("该手机号已被绑定"));
        dialog.getContactButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chat = assertStarted(ChatActivity.class);
        Store.User admin = server.store().users.get(1);
        assertEquals(String.valueOf(admin.uid), chat.getStringExtra("uid"));
        assertEquals(admin.username, chat.getStringExtra("nickname"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void messagesShowAsToastsOrErrorDialogs() {
        // Code 5 on the login path uses a custom toast layout, so the text is read from its
        // toastTv view rather than from the toast's own text.
        NetErrorHandler.handleRet(5, "密码错误", "user/login");
        shadowOf(Looper.getMainLooper()).idle();
        Toast login = ShadowToast.getLatestToast();
        assertEquals("密码错误", ((TextView) login.getView().findViewById(R.id.toastTv)).getText().toString());

        // Code 10002, and 999 on the gift path, show plain toasts carrying the message.
        NetErrorHandler.handleRet(10002, "操作太频繁", "user/info");
        assertEquals("操作太频繁", ShadowToast.getTextOfLatestToast());

        NetErrorHandler.handleRet(999, "服务器开小差了", "gift/list");
        assertEquals("服务器开小差了", ShadowToast.getTextOfLatestToast());

        // Codes 80001 and 80002 show the message in a dialog. The code is appended to the text so
        // each pass finds only its own message.
        for (int ret : new int[]{80001, 80002}) {
            NetErrorHandler.handleRet(ret, "内容违规" + ret, "forum/post-new-thread");
            assertTrue(texts(ShadowDialog.getLatestDialog()).contains("内容违规" + ret));
        }
    }

    @Test
    public void silentCodesAndPathsShowNothing() {
        // None of these codes produces a screen, toast or dialog on the user path.
        for (int ret : new int[]{2, 404, 705, 815, 1008, 1202, 1203, 1204, 1205, 1211, 1301, 10001, 70004}) {
            NetErrorHandler.handleRet(ret, "不提示", "user/info");
        }
        // Code 999 shows a toast on gift/list, yet stays silent on this reply path and whenever
        // the message is empty.
        NetErrorHandler.handleRet(999, "不提示", "forum/reply-thread?tid=1");
        NetErrorHandler.handleRet(999, "", "user/info");
        assertNoScreenOrMessage();
    }

    /**
     * Idles the main looper so posted starts run, then takes the next started intent and compares
     * class names. If nothing started, the compare against null fails and shows the expected name.
     * Returns the intent so callers can check its extras.
     */
    private Intent assertStarted(Class<? extends Activity> screen) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return intent;
    }

    /**
     * Passes only if no screen started and no toast or dialog was shown at any point in the test.
     * The shadows keep a running toast count and the latest dialog, not just what is visible now.
     */
    private void assertNoScreenOrMessage() {
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals(0, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Checks the dialog on top shows the message, then taps its confirm button. */
    private static void confirmLatestDialog(String message) {
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog), texts(dialog).contains(message));
        // A Custom2btnDialog exposes its confirm button, and any other dialog is expected to have
        // a btn_first view.
        View confirm = dialog instanceof Custom2btnDialog ? ((Custom2btnDialog) dialog).getConfirmButton()
                : dialog.findViewById(R.id.btn_first);
        confirm.performClick();
    }

    /**
     * Joins the text of every TextView under the dialog's decor view with "|". The result serves
     * both contains checks and failure messages.
     */
    private static String texts(Dialog dialog) {
        List<String> found = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), found);
        return String.join("|", found);
    }

    /**
     * Walks the views depth first, adding a view's own text before its children's, in child order.
     */
    private static void collect(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }
}
