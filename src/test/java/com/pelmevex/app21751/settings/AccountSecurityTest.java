package com.pelmevex.app21751.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.AuthApplyListActivity;
import com.pelmevex.app21751.activity.My.BindPhoneActivity;
import com.pelmevex.app21751.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app21751.activity.Setting.SetPayPasswordActivity;
import com.pelmevex.app21751.activity.Setting.SettingAccountActivity;
import com.pelmevex.app21751.testing.TapGates;
import com.pelmevex.app21751.testing.TestServer;
import com.qianfanyun.base.wedgit.dialog.Custom2btnDialog;
import com.wangjing.utilslibrary.ClickUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import lib.app.core.util.SettingManager;
import lib.common.account.session.UserSession;
import stubserver.SettingsRoutes;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class AccountSecurityTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @BeforeClass
    public static void payIsOpen() {
        server.store().settings.put("open_pay", 1);
    }

    /** Taps a row: the screen ignores taps closer than ClickUtil.MIN_INTERVAL, so the clock moves on first. */
    private static void tap(Activity activity, int id) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ClickUtil.MIN_INTERVAL + 1));
        activity.findViewById(id).performClick();
    }

    private static String label(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String nextScreen(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static Store.User signInWithPhone(String phone) {
        Store.User me = server.signIn();
        me.phone = phone;
        UserSession.getInstance().getUserData().setPhone(phone);
        return me;
    }

    private static SettingAccountActivity open() {
        SettingAccountActivity activity = Robolectric.buildActivity(SettingAccountActivity.class).setup().get();
        TestServer.waitFor(() -> !activity.loadingView.isShowing());
        return activity;
    }

    @Before
    public void forgetLastTap() throws Exception {
        TapGates.reopen();
        SettingManager.getInstance().refresh();
        TestServer.waitFor(() -> SettingManager.getInstance().getBaseSettingData() != null);
    }

    @After
    public void noQqAccount() {
        ShareSDK.setTestAccount(QQ.NAME, null, null, null);
    }

    @Test
    public void bindsAndUnbindsQq() {
        Store.User me = signInWithPhone("13800000001");
        SettingAccountActivity activity = open();
        assertEquals("绑定", label(activity, R.id.tv_bind_qq));

        ShareSDK.setTestAccount(QQ.NAME, "qq-" + me.uid, "", "QQ昵称");
        tap(activity, R.id.ll_bind_qq);
        TestServer.waitFor(() -> "已绑".equals(label(activity, R.id.tv_bind_qq)));
        assertEquals("qq-" + me.uid, SettingsRoutes.account(server.store(), me.uid).third.get(SettingsRoutes.QQ));

        tap(activity, R.id.ll_bind_qq);
        ((Custom2btnDialog) ShadowDialog.getLatestDialog()).getConfirmButton().performClick();
        TestServer.waitFor(() -> "绑定".equals(label(activity, R.id.tv_bind_qq)));
        assertFalse(SettingsRoutes.account(server.store(), me.uid).third.containsKey(SettingsRoutes.QQ));
    }

    @Test
    public void theOnlySignInOfAnAccountWithoutPhoneStaysUntilAPhoneIsBound() {
        Store.User me = server.signIn();
        SettingsRoutes.account(server.store(), me.uid).third.put(SettingsRoutes.QQ, "qq-" + me.uid);
        SettingAccountActivity activity = open();
        assertEquals("已绑", label(activity, R.id.tv_bind_qq));

        tap(activity, R.id.ll_bind_qq);
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.getContentView().getText().toString().contains("请先绑定手机号"));
        dialog.getConfirmButton().performClick();
        assertEquals(BindPhoneActivity.class.getName(), nextScreen(activity));
        assertTrue(SettingsRoutes.account(server.store(), me.uid).third.containsKey(SettingsRoutes.QQ));
    }

    @Test
    public void phoneAndPayPasswordRowsFollowTheBoundPhone() {
        server.signIn();
        SettingAccountActivity activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_pay).getVisibility());
        tap(activity, R.id.ll_bind_mobile);
        assertEquals(BindPhoneActivity.class.getName(), nextScreen(activity));

        tap(activity, R.id.ll_setting_pay);
        Custom2btnDialog dialog = (Custom2btnDialog) ShadowDialog.getLatestDialog();
        assertEquals("还没有绑定手机号，是否立即去绑定？", dialog.getContentView().getText().toString());
        dialog.getConfirmButton().performClick();
        assertEquals(BindPhoneActivity.class.getName(), nextScreen(activity));

        signInWithPhone("13800000002");
        SettingAccountActivity bound = open();
        assertEquals("138****0002", label(bound, R.id.tv_mobile));
        tap(bound, R.id.ll_bind_mobile);
        assertEquals(VerifyBindPhoneActivity.class.getName(), nextScreen(bound));
        tap(bound, R.id.ll_find_pay);
        assertEquals(SetPayPasswordActivity.class.getName(), nextScreen(bound));
        tap(bound, R.id.ll_company_auth_center);
        Intent company = shadowOf(bound).getNextStartedActivity();
        assertEquals(AuthApplyListActivity.class.getName(), company.getComponent().getClassName());
        assertEquals(3, company.getIntExtra("TYPE", 0));
    }
}
