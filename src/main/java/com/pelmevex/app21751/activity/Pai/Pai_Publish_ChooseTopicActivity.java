/*
 * Loads the topic list and adds one tappable "#name#" row per topic to a LinearLayout. A tap hands
 * that topic to the callback stored by navToActivity and closes the screen. The callback lives in
 * a static field and is cleared after its first call.
 */
package com.pelmevex.app21751.activity.Pai;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.pelmevex.app21751.entity.BaseResponseEntity;
import com.qianfanyun.base.entity.pai.InfoFlowTopicEntity;
import com.squareup.okhttp.Request;

import java.util.List;

import callback.DataCallback;
import lib.base.core.callback.JsonCallback;
import lib.common.base.api.ApiRequest;

/**
 * The topic to tag a post with; the tapped topic goes back to the caller.
 */
public class Pai_Publish_ChooseTopicActivity extends BaseActivity {
    /**
     * Static so the caller's callback survives the intent hop; a second navToActivity replaces any
     * pending one.
     */
    private static DataCallback<InfoFlowTopicEntity> callback;

    public static void navToActivity(Activity activity, DataCallback<InfoFlowTopicEntity> dataCallback) {
        callback = dataCallback;
        activity.startActivity(new Intent(activity, Pai_Publish_ChooseTopicActivity.class));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_topic);
        setSlidrCanBack();
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        final LinearLayout list = findViewById(R.id.ll_topics);
        loadingView.showLoading();
        new ApiRequest<BaseResponseEntity<List<InfoFlowTopicEntity>>>().loadTopics(new JsonCallback<BaseResponseEntity<List<InfoFlowTopicEntity>>>() {
            @Override
            public void onSuccess(BaseResponseEntity<List<InfoFlowTopicEntity>> entity) {
                // A nonzero ret shows the failed state with both the server's ret and its text.
                if (entity.getRet() != 0) {
                    loadingView.showFailed(entity.getRet(), entity.getText());
                    return;
                }
                loadingView.dismissLoadingView();
                // Rows are built in code with 24 pixels of padding on every side. An empty list
                // dismisses the loader and leaves the layout blank.
                for (final InfoFlowTopicEntity topic : entity.getData()) {
                    TextView row = new TextView(mContext);
                    row.setText("#" + topic.getName() + "#");
                    row.setPadding(24, 24, 24, 24);
                    // Each listener captures its own final topic, so a tap returns the row that
                    // was tapped.
                    row.setOnClickListener(v -> {
                        if (callback != null) {
                            callback.getData(topic);
                            // Clearing after the first call keeps a later launch from reaching
                            // this caller.
                            callback = null;
                        }
                        finish();
                    });
                    list.addView(row);
                }
            }

            @Override
            public void onError(Request request, Exception e, int statusCode) {
                // Network and HTTP failures show the failed state with the status code.
                loadingView.showFailed(statusCode);
            }
        });
    }
}
