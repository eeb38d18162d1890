/*
 * Reads the thread id and back behaviour in init. loadThread then fetches the thread and fills the
 * title, an info line built from author, board, date and hits, the text, and one image view per
 * picture URL. A failed load shows the loading view's error, and a tap on it calls loadThread
 * again. Both the close button and system back go through onBackPressed, which either goes to the
 * main screen or finishes.
 */
package com.pelmevex.app21751.activity.Forum;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.forum.ForumThreadDetailEntity;
import com.squareup.okhttp.Request;

import image.ImageLoader;

import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * A thread: its title, author, board, text and pictures. Opened with "tid"; "isGoToMain" sends back to the main screen.
 */
public class SystemPostActivity extends BaseActivity {
    /**
     * Kept as the string extra and passed unchanged to the request.
     */
    private String tid;
    private boolean goToMain;
    private TextView titleView;
    private TextView infoView;
    private TextView contentView;
    private LinearLayout imagesView;

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_system_post);
        setSlidrCanBack();
        tid = getIntent().getStringExtra("tid");
        goToMain = getIntent().getBooleanExtra("isGoToMain", false);
        titleView = findViewById(R.id.tv_title);
        infoView = findViewById(R.id.tv_info);
        contentView = findViewById(R.id.tv_content);
        imagesView = findViewById(R.id.ll_images);
        findViewById(R.id.rl_finish).setOnClickListener(v -> onBackPressed());
        loadingView.setOnFailedClickListener(v -> loadThread());
        // Loading starts only after the views are found, since the callback writes into them.
        loadThread();
    }

    private void loadThread() {
        loadingView.showLoading();
        new ApiRequest<ForumThreadDetailEntity>().loadThread(tid, new JsonCallback<ForumThreadDetailEntity>() {
            @Override
            public void onSuccess(ForumThreadDetailEntity entity) {
                if (entity.getRet() != 0) {
                    loadingView.showFailed(entity.getRet(), entity.getText());
                    return;
                }
                loadingView.dismissLoadingView();
                ForumThreadDetailEntity.DataEntity thread = entity.getData();
                titleView.setText(thread.subject);
                infoView.setText(getString(R.string.forum_post_info, thread.author, thread.forum_name, thread.dateline, thread.hits));
                contentView.setText(thread.content);
                // Each URL gets its own full-width view whose height follows the picture's aspect,
                // so the pictures stack in order under the text.
                for (String url : thread.images) {
                    ImageView image = new ImageView(SystemPostActivity.this);
                    image.setAdjustViewBounds(true);
                    imagesView.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    ImageLoader.loadImage(image, url);
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                loadingView.showFailed(statusCode);
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (goToMain) {
            // When isGoToMain was passed as true, back leads to the main screen instead of to
            // whatever lay behind this one.
            goToMainActivity();
        } else {
            finish();
        }
    }
}
