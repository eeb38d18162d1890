/*
 * Drives the young mode screens: setting, confirming and resetting the password, and entering or
 * checking guardian details. The tests also check what each step stores in MMKV and the app state.
 * A password screen acts as soon as its PasswordInputView holds a full password, so typing alone
 * moves the flow on. Each step's next intent is then read from Robolectric and used to build the
 * following screen. Guardian screens act on their confirm button, and only an accepted entry
 * starts a screen or stores anything.
 */
package com.pelmevex.app21751.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.Setting.young.ConfirmYoungModePasswordActivity;
import com.pelmevex.app21751.activity.Setting.young.GuardianInfoActivity;
import com.pelmevex.app21751.activity.Setting.young.ResetConfirmYoungModePasswordActivity;
import com.pelmevex.app21751.activity.Setting.young.ResetYoungModePasswordActivity;
import com.pelmevex.app21751.activity.Setting.young.SetYoungModePasswordActivity;
import com.pelmevex.app21751.activity.Setting.young.VerifyGuardianInfoActivity;
import com.pelmevex.app21751.activity.basefunction.BaseFunctionActivity;
import com.pelmevex.app21751.wedgit.PasswordInputView;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import config.AppState;

@RunWith(RobolectricTestRunner.class)
public class YoungModeTest {

    /**
     * getNextStartedActivity removes and returns the oldest intent the activity has started, or
     * null if there is none. A null therefore means that this typing started nothing.
     */
    private static Intent typePassword(Activity activity, String password) {
        ((PasswordInputView) activity.findViewById(R.id.input_view)).setText(password);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void passwordTypedTwiceTurnsYoungModeOnAndSurvivesARestart() {
        Activity set = Robolectric.buildActivity(SetYoungModePasswordActivity.class).setup().get();
        // The first entry starts the confirm screen and finishes this one. Test 352 shows that the
        // confirm screen receives the typed password as the "password" extra.
        Intent confirmIntent = typePassword(set, "2580");
        assertTrue(set.isFinishing());
        assertEquals(ConfirmYoungModePasswordActivity.class.getName(), confirmIntent.getComponent().getClassName());

        Activity confirm = Robolectric.buildActivity(ConfirmYoungModePasswordActivity.class, confirmIntent).setup().get();
        Intent next = typePassword(confirm, "2580");
        assertEquals(BaseFunctionActivity.class.getName(), next.getComponent().getClassName());
        // Masking with both flags checks that each is set while ignoring any other flags on the
        // intent.
        int clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(clearTask, next.getFlags() & clearTask);
        assertTrue(AppState.useBaseFunctionMode);

        // MMKV is initialized again, as on a fresh start, before the stored values are read.
        MMKV.initialize(MyApplication.mContext.createDeviceProtectedStorageContext());
        MMKV.initialize(MyApplication.mContext);
        // The matching entry stores the password and turns on both the young mode flag and the
        // base function flag.
        assertEquals("2580", MMKV.defaultMMKV().getString("young_mode_password", null));
        assertTrue(MMKV.defaultMMKV().decodeBool("is_open_young_mode", false));
        assertTrue(MMKV.defaultMMKV().decodeBool("useBaseFunctionMode", false));
    }

    @Test
    public void mismatchedConfirmationIsRefusedAndStoresNothing() {
        // The confirm screen is built directly with an expected password, skipping the first step.
        Intent intent = new Intent(MyApplication.mContext, ConfirmYoungModePasswordActivity.class).putExtra("password", "2580");
        Activity confirm = Robolectric.buildActivity(ConfirmYoungModePasswordActivity.class, intent).setup().get();

        // A mismatch starts nothing and keeps the screen open. It shows the wrong-password hint,
        // empties the input so the user can try again, and stores nothing.
        assertNull(typePassword(confirm, "2581"));
        assertFalse(confirm.isFinishing());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_wrong).getVisibility());
        assertEquals("", ((PasswordInputView) confirm.findViewById(R.id.input_view)).getText().toString());
        assertNull(MMKV.defaultMMKV().getString("young_mode_password", null));
        assertFalse(MMKV.defaultMMKV().decodeBool("is_open_young_mode", false));
    }

    @Test
    public void resetReplacesOnlyThePassword() {
        // A stored password of "1111" shows that a mismatched reset leaves it in place.
        MMKV.defaultMMKV().putString("young_mode_password", "1111");
        Activity reset = Robolectric.buildActivity(ResetYoungModePasswordActivity.class).setup().get();
        Intent confirmIntent = typePassword(reset, "4321");
        Activity confirm = Robolectric.buildActivity(ResetConfirmYoungModePasswordActivity.class, confirmIntent).setup().get();

        typePassword(confirm, "4322");
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_wrong).getVisibility());
        assertEquals("1111", MMKV.defaultMMKV().getString("young_mode_password", null));

        // A matching reset replaces the password and finishes without starting another screen. The
        // young mode flag stays off.
        assertNull(typePassword(confirm, "4321"));
        assertTrue(confirm.isFinishing());
        assertEquals("4321", MMKV.defaultMMKV().getString("young_mode_password", null));
        assertFalse(MMKV.defaultMMKV().decodeBool("is_open_young_mode", false));
    }

    /**
     * Fills in the name and ID number, taps confirm, and returns the screen this started, or null
     * if it started none.
     */
    private static Intent confirmGuardian(Activity activity, String name, String idCard) {
        ((EditText) activity.findViewById(R.id.et_name)).setText(name);
        ((EditText) activity.findViewById(R.id.et_id_card)).setText(idCard);
        activity.findViewById(R.id.btn_confirm).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void guardianDetailsTurnYoungModeOnOnlyWithAValidIdNumber() {
        Activity guardian = Robolectric.buildActivity(GuardianInfoActivity.class).setup().get();
        // The app refuses this ID number, which differs from the accepted one only in its last
        // character. It shows the ID hint and stores neither the flag nor the name.
        assertNull(confirmGuardian(guardian, "李四", "110105194912310021"));
        assertEquals(View.VISIBLE, guardian.findViewById(R.id.tv_id_card_hint).getVisibility());
        assertFalse(MMKV.defaultMMKV().decodeBool("is_open_young_mode", false));
        assertNull(MMKV.defaultMMKV().getString("guardian_name", null));

        // An accepted ID number stores young mode as on, plus the guardian's name and number. It
        // then restarts at BaseFunctionActivity in a cleared task.
        Intent next = confirmGuardian(guardian, "李四", "11010519491231002X");
        assertEquals(BaseFunctionActivity.class.getName(), next.getComponent().getClassName());
        int clearTask = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        assertEquals(clearTask, next.getFlags() & clearTask);
        assertTrue(MMKV.defaultMMKV().decodeBool("is_open_young_mode", false));
        assertEquals("李四", MMKV.defaultMMKV().getString("guardian_name", null));
        assertEquals("11010519491231002X", MMKV.defaultMMKV().getString("guardian_idcard", null));
    }

    @Test
    public void passwordResetNeedsTheStoredGuardianDetails() {
        Activity verify = Robolectric.buildActivity(VerifyGuardianInfoActivity.class).setup().get();
        // With no guardian details stored, even a well-formed entry is refused with the ID hint.
        assertNull(confirmGuardian(verify, "李四", "11010519491231002X"));
        assertEquals(View.VISIBLE, verify.findViewById(R.id.tv_id_card_hint).getVisibility());

        MMKV.defaultMMKV().putString("guardian_name", "李四");
        MMKV.defaultMMKV().putString("guardian_idcard", "11010519491231002X");
        // The check is case-sensitive, so a lowercase "x" does not match the stored "X".
        assertNull(confirmGuardian(verify, "李四", "11010519491231002x"));
        assertFalse(verify.isFinishing());

        // Details that match the stored ones exactly move on to the password reset screen and
        // finish this one.
        Intent reset = confirmGuardian(verify, "李四", "11010519491231002X");
        assertEquals(ResetYoungModePasswordActivity.class.getName(), reset.getComponent().getClassName());
        assertTrue(verify.isFinishing());
    }
}
