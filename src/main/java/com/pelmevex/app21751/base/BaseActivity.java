package com.pelmevex.app21751.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IdRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.Fragment;

import com.pelmevex.app21751.MainTabActivity;
import com.pelmevex.app21751.wedgit.LoadingView;
import com.qianfanyun.base.wedgit.slideback.SwipePanel;

/**
 * Base of the app's screens: the creation hook {@link #init(Bundle)}, then {@link #setAppTheme()};
 * a {@link LoadingView} laid over the content, swipe-back, the toolbar and the way back to the main screen.
 */
public abstract class BaseActivity extends AppCompatActivity {

    public Context mContext;
    public LoadingView loadingView;
    private SwipePanel swipePanel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        init(savedInstanceState);
        setAppTheme();
    }

    protected abstract void init(Bundle savedInstanceState);

    protected void setAppTheme() {
    }

    /** Makes the loading view, before the content view is set. */
    public void initExtraViews() {
        if (loadingView == null) {
            loadingView = new LoadingView(this);
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        attachExtraViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        attachExtraViews();
    }

    private void attachExtraViews() {
        initExtraViews();
        FrameLayout content = findViewById(android.R.id.content);
        if (loadingView.getParent() != null) {
            ((ViewGroup) loadingView.getParent()).removeView(loadingView);
        }
        content.addView(loadingView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (swipePanel != null) {
            swipePanel.attach(this);
        }
    }

    /** Swiping from the left edge closes the screen. */
    public void setSlidrCanBack() {
        setSlidrCanBack((panel, direction) -> {
            panel.close(true);
            finish();
        });
    }

    public void setSlidrCanBack(SwipePanel.OnSwipeListener listener) {
        swipePanel = new SwipePanel(this);
        swipePanel.setOnSwipeListener(listener);
        if (loadingView != null && loadingView.getParent() != null) {
            swipePanel.attach(this);
        }
    }

    /** Swipe-back that returns to the main screen when this screen was opened on its own. */
    public void setSlidrCanBackIsGoMain(boolean goToMain) {
        setSlidrCanBack((panel, direction) -> {
            panel.close(true);
            if (goToMain) {
                goToMainActivity();
            } else {
                finish();
            }
        });
    }

    public void initToolbar(Toolbar toolbar, String title) {
        initToolbar(toolbar, title, false);
    }

    public void initToolbar(Toolbar toolbar, String title, boolean goToMain) {
        setSupportActionBar(toolbar);
        toolbar.setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> {
            if (goToMain) {
                goToMainActivity();
            } else {
                finish();
            }
        });
    }

    /** A new title for a toolbar set up by {@link #initToolbar}. */
    public void setToolbarTitle(Toolbar toolbar, String title) {
        toolbar.setTitle(title);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    public void loadRootFragment(@IdRes int containerId, Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment).commitAllowingStateLoss();
    }

    /** Back to the main screen, closing this one. */
    public void goToMainActivity() {
        Intent intent = new Intent(this, MainTabActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }

    public void setStatusBarIconDark(boolean dark) {
        new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(dark);
    }

    /** Gives a screen's own title view the app's title look. */
    public void setUniversalTitle(TextView titleView) {
        titleView.getPaint().setFakeBoldText(true);
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

}
