package com.pelmevex.app21751.profile;

import com.pelmevex.app21751.testing.TapGates;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.activity.My.EditPersonInfoActivity;
import com.pelmevex.app21751.activity.My.PersonDetailActivity;
import com.pelmevex.app21751.activity.My.PersonInfoGuideActivity;
import com.pelmevex.app21751.activity.My.SignatureActivity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.Before;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

@RunWith(RobolectricTestRunner.class)
public class ProfileInfoScreensTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    @Before
    public void openClickGate() throws Exception {
        TapGates.reopen();
    }

    @Test
    public void detailShowsTheSignedInUserAndCloses() {
        Store.User me = server.signIn();
        ActivityController<PersonDetailActivity> c = Robolectric.buildActivity(PersonDetailActivity.class).setup();
        PersonDetailActivity activity = c.get();
        assertEquals(me.username, activity.tv_username.getText().toString());
        activity.signature_view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SignatureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.rl_finish).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideShowsThisSitesTextAndCloses() {
        PersonInfoGuideActivity activity = Robolectric.buildActivity(PersonInfoGuideActivity.class).setup().get();
        assertEquals(activity.getString(R.string.person_info_guide),
                ((TextView) activity.findViewById(R.id.tv_content)).getText().toString());
        activity.findViewById(R.id.rl_finish).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void editInfoShowsTheSignedInUser() {
        Store.User me = server.signIn();
        EditPersonInfoActivity activity = Robolectric.buildActivity(EditPersonInfoActivity.class,
                new Intent().putExtra("type", 2)).setup().get();
        assertEquals(me.username, ((TextView) activity.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(2, activity.type);
    }
}
