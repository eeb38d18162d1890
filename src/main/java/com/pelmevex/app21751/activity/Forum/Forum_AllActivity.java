/*
 * Hosts HomeAllForumFragment in fl_container and decides where Back goes. goToMain starts from the
 * "isGoToMain" extra. A VIEW-action intent overrides it: true when this activity is the task root,
 * false otherwise. Back then opens the main activity instead of just finishing.
 */
package com.pelmevex.app21751.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.fragment.home.HomeAllForumFragment;

public class Forum_AllActivity extends BaseActivity {
    public boolean goToMain = false;

    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_all_forum);
        setSlidrCanBack();
        Intent intent = getIntent();
        if (intent != null) {
            goToMain = intent.getBooleanExtra("isGoToMain", false);
            // When the activity is opened from a link as the only activity in its task, finishing
            // would leave no screen behind, so Back goes to the main activity.
            if (Intent.ACTION_VIEW.equals(intent.getAction())) {
                if (isTaskRoot()) {
                    goToMain = true;
                } else {
                    goToMain = false;
                }
            }
        }
        loadRootFragment(R.id.fl_container, new HomeAllForumFragment());
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onBackPressed() {
        if (goToMain) {
            goToMainActivity();
        }else{
            finish();
        }
    }

}
