/*
 * Handles a click on a PaiPublishTask row by opening UploadFileDetailActivity for that task. The
 * activity is started with the adapter's context.
 */
package com.pelmevex.app21751.activity.My.fragment;

import android.view.View;

import com.pelmevex.app21751.activity.My.UploadFileDetailActivity;
import com.pelmevex.app21751.entity.pai.PaiPublishTask;

class PaiTaskDetailClickListener implements View.OnClickListener {
    private final UploadingTaskAdapter adapter;
    private final PaiPublishTask task;
    PaiTaskDetailClickListener(UploadingTaskAdapter adapter, PaiPublishTask task) {
        this.adapter = adapter;
        this.task = task;
    }

    @Override
    public void onClick(View view) {
        UploadFileDetailActivity.naveToActivity(adapter.getAdapterContext(), task);
    }
}
