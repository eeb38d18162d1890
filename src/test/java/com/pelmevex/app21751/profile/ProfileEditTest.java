package com.pelmevex.app21751.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.pelmevex.app21751.MyApplication;
import com.pelmevex.app21751.activity.My.DeclarationActivity;
import com.pelmevex.app21751.testing.TestServer;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.profile.ProfileInfo;

@RunWith(RobolectricTestRunner.class)
public class ProfileEditTest {
    @ClassRule
    public static final TestServer server = new TestServer();

    public static class Events {
        public final List<Object> seen = new ArrayList<>();

        public void onEvent(ProfileInfo event) {
            seen.add(event);
        }
    }

    @Test
    public void declarationCountsAndPostsTheTextWhenLeft() {
        Events events = new Events();
        MyApplication.getBus().register(events);
        DeclarationActivity activity = Robolectric.buildActivity(DeclarationActivity.class,
                new Intent().putExtra("DECLARATION", "你好")).setup().get();
        assertEquals("(2/60)", activity.tv_count.getText().toString());
        activity.et_declaration.setText("想找个一起爬山的朋友");
        assertEquals("(10/60)", activity.tv_count.getText().toString());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        ProfileInfo info = (ProfileInfo) events.seen.get(0);
        assertEquals(10, info.getStatus());
        assertEquals("想找个一起爬山的朋友", info.getSignature());
        MyApplication.getBus().unregister(events);
    }
}
