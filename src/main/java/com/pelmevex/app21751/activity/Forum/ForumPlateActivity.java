/*
 * Activity that hosts a ForumPlateFragment in fl_container and passes each new intent it receives
 * on to that fragment.
 */
package com.pelmevex.app21751.activity.Forum;

import android.content.Intent;
import android.os.Bundle;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.fragment.forum.ForumPlateFragment;

public class ForumPlateActivity extends BaseActivity {

    public ForumPlateFragment plateFragment;


    @Override
    public void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_forum_plate);
        plateFragment = ForumPlateFragment.newInstance("", false);
        loadRootFragment(R.id.fl_container, plateFragment);
    }

    @Override
    public void setAppTheme() {

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one. handleIntent relies
        // on plateFragment having been set by init.
        setIntent(intent);
        plateFragment.handleIntent(intent);
    }
}
