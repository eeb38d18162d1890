/*
 * Hosts a ForumCustomFragment in R.id.fl_container and passes it a bundle with the tab title under
 * "top_tab_name" and fromActivity set to true. The title comes from the "forumname" query
 * parameter when the activity is opened by a VIEW link, and a fixed default otherwise.
 */
package com.pelmevex.app21751.activity.Forum;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.fragment.forum.ForumCustomFragment;

/**
 * The type Forum custom activity.
 */
public class ForumCustomActivity extends BaseActivity {



    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_custom);
        // Enables swipe-to-go-back for this screen, as ForumDetailActivity also does.
        setSlidrCanBack();

        // Default title. It is replaced only when the activity is opened by an ACTION_VIEW intent
        // whose data URI carries a forumname.
        String forumName = "社区";

        if (getIntent() != null) {
            String action = getIntent().getAction();
            if (Intent.ACTION_VIEW.equals(action)) {
                Uri uri = getIntent().getData();
                if (uri != null && uri.getQueryParameter("forumname") != null) {
                    forumName = uri.getQueryParameter("forumname");
                }
            }
        }

        // The fragment reads these two keys. fromActivity=true tells it that it is hosted on its
        // own screen, not as a tab.
        Bundle bundle = new Bundle();
        bundle.putString("top_tab_name", forumName);
        bundle.putBoolean("fromActivity", true);
        loadRootFragment(R.id.fl_container, ForumCustomFragment.newInstance(bundle));

    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
