/*
 * Robolectric tests for the profile screens, run against a stub server that is shared by the whole
 * class. Each test signs in, builds a screen and taps its rows. Robolectric records the intents
 * those taps start, and the tests read them to check which screen a row opens. After saves, the
 * tests check the values that reach the server store and the local UserSession.
 */
package com.pelmevex.app21751.profile;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.BindPhoneActivity;
import com.pelmevex.app21751.activity.My.DeclarationActivity;
import com.pelmevex.app21751.activity.My.EditDatingNameActivity;
import com.pelmevex.app21751.activity.My.EditPersonInfoActivity;
import com.pelmevex.app21751.activity.My.PersonDetailActivity;
import com.pelmevex.app21751.activity.My.PersonInfoGuideActivity;
import com.pelmevex.app21751.activity.My.SignatureActivity;
import com.pelmevex.app21751.activity.My.VerifyBindPhoneActivity;
import com.pelmevex.app21751.activity.My.wallet.ManageShippingAddressActivity;
import com.pelmevex.app21751.activity.photo.PhotoActivity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import lib.common.account.session.UserSession;
import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileInfoScreensTest {
    /**
     * One stub server serves every test in the class; signIn and store() reach its shared user
     * data.
     */
    @ClassRule
    public static final TestServer server = new TestServer();

    @Before
    public void openClickGate() throws Exception {
        TapGates.reopen();
    }

    /**
     * Returns the class name of the screen the click started, or null when the click started
     * nothing. The tap gate is reopened before each click so that several taps in one test are
     * each handled. getNextStartedActivity takes the intent off Robolectric's queue, so a later
     * call only sees what later clicks start.
     */
    private static String opened(android.app.Activity activity, int row) {
        TapGates.reopen();
        activity.findViewById(row).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void detailRowsOpenTheirScreensAndClose() {
        Store.User me = server.signIn();
        ActivityController<PersonDetailActivity> c = Robolectric.buildActivity(PersonDetailActivity.class).setup();
        PersonDetailActivity activity = c.get();
        // The header shows the signed-in user's name from the session.
        assertEquals(me.username, activity.tv_username.getText().toString());
        assertEquals(SignatureActivity.class.getName(), opened(activity, R.id.signature_view));
        // With no phone in the session, the phone row opens the bind screen. Once a phone is set,
        // the same row opens the verify screen instead, so the row reads the phone when it is
        // tapped, not when the screen is built.
        assertEquals(BindPhoneActivity.class.getName(), opened(activity, R.id.phone_view));
        UserSession.getInstance().getUserData().setPhone("13800001111");
        assertEquals(VerifyBindPhoneActivity.class.getName(), opened(activity, R.id.phone_view));
        assertEquals(ManageShippingAddressActivity.class.getName(), opened(activity, R.id.rl_address));
        assertEquals(PhotoActivity.class.getName(), opened(activity, R.id.avatar_view));
        // These rows start no other screen, so opened must return null for each of them.
        for (int row : new int[]{R.id.nickname_view, R.id.gender_view, R.id.birthday_view, R.id.rl_username}) {
            assertEquals(null, opened(activity, row));
        }
        TapGates.reopen();
        activity.findViewById(R.id.rl_finish).performClick();
        // Runs any work the close tap queued on the main looper before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideShowsThisSitesTextAndCloses() {
        // This screen needs no signed-in user.
        PersonInfoGuideActivity activity = Robolectric.buildActivity(PersonInfoGuideActivity.class).setup().get();
        assertEquals(activity.getString(R.string.person_info_guide),
                ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        activity.findViewById(R.id.rl_finish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editInfoTakesTheNewNicknameAndSavesTheNewDeclaration() {
        Store.User me = server.signIn();
        // The old declaration is put in the session before the screen opens, so the declaration
        // editor later shows it prefilled.
        UserSession.getInstance().getUserData().setSign("旧宣言");
        EditPersonInfoActivity activity = Robolectric.buildActivity(EditPersonInfoActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        // The name is filled in once the profile has loaded, so the test waits for it rather than
        // reading it at once.
        TestServer.waitFor(() -> activity.binding.tvName.getText().toString().equals(me.username));
        assertEquals(2, activity.type);

        activity.binding.rlNick.performClick();
        Intent nick = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditDatingNameActivity.class.getName(), nick.getComponent().getClassName());
        // The name editor is built from the intent the nickname row sent, so it shows the current
        // name.
        EditDatingNameActivity name = Robolectric.buildActivity(EditDatingNameActivity.class, nick).setup().get();
        assertEquals(me.username, ((TextView) name.findViewById(R.id.et_name)).getText().toString());
        ((TextView) name.findViewById(R.id.et_name)).setText("山里的风");
        name.findViewById(R.id.tv_save).performClick();
        TestServer.waitFor(name::isFinishing);
        // Saving writes the nickname to the server's meet_nicknames map, keyed by uid, and also
        // updates the name on the edit screen that opened the editor.
        assertEquals("山里的风", server.store().<Integer, String>map("meet_nicknames").get(me.uid));
        assertEquals("山里的风", activity.binding.tvName.getText().toString());
        // A fresh edit screen, built with no extras, reloads the new nickname from the server and
        // passes it on as the name extra.
        EditPersonInfoActivity again = Robolectric.buildActivity(EditPersonInfoActivity.class).setup().get();
        TestServer.waitFor(() -> again.binding.tvName.getText().toString().equals("山里的风"));
        again.binding.rlNick.performClick();
        assertEquals("山里的风", shadowOf(again).getNextStartedActivity().getStringExtra("name"));

        activity.binding.rlDeclaration.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(DeclarationActivity.class.getName(), edit.getComponent().getClassName());
        DeclarationActivity declaration = Robolectric.buildActivity(DeclarationActivity.class, edit).setup().get();
        assertEquals("旧宣言", declaration.et_declaration.getText().toString());
        declaration.et_declaration.setText("想找个一起爬山的朋友");
        // Pressing back hands the typed text to the edit screen without saving it; only the save
        // tap that follows sends it to the server and the session.
        declaration.onBackPressed();
        assertEquals("想找个一起爬山的朋友", activity.binding.tvDescriptionContent.getText().toString());
        activity.binding.llSave.performClick();
        TestServer.waitFor(activity::isFinishing);
        assertEquals("想找个一起爬山的朋友", me.sign);
        assertEquals("想找个一起爬山的朋友", UserSession.getInstance().getUserData().getSign());
    }
}
