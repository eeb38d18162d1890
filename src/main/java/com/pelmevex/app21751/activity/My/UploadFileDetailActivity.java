/*
 * Shows the files of one upload task, one line per file with its name and upload state. The task
 * is looked up by the id in the intent extra, and the screen closes at once if no task matches.
 */
package com.pelmevex.app21751.activity.My;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.pelmevex.app21751.R;
import com.pelmevex.app21751.base.BaseActivity;
import com.qianfanyun.base.entity.photo.FileEntity;

import upload.UploadTask;
import upload.UploadTaskManager;

/**
 * The files of one publishing task and how each upload goes (extra "task_id").
 */
public class UploadFileDetailActivity extends BaseActivity {
    /**
     * Indexed by a file's upload state, so that state must be 0 to 3: 0 waiting, 1 uploading, 2
     * uploaded, 3 failed.
     */
    private static final String[] STATES = {"等待上传", "上传中", "已上传", "上传失败"};
    public TextView filesView;

    public static void naveToActivity(Context context, UploadTask task) {
        context.startActivity(new Intent(context, UploadFileDetailActivity.class).putExtra("task_id", task.getId()));
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        setContentView(R.layout.activity_upload_file_detail);
        findViewById(R.id.rl_finish).setOnClickListener(v -> finish());
        filesView = findViewById(R.id.tv_files);
        // With no extra the id defaults to 0, which is looked up like any other id.
        UploadTask task = UploadTaskManager.getInstance().find(getIntent().getLongExtra("task_id", 0));
        if (task == null) {
            finish();
            return;
        }
        StringBuilder files = new StringBuilder();
        for (FileEntity file : task.getFiles()) {
            // Lines are joined by newlines with none before the first, and only the last path
            // segment is shown, e.g. a path ending in /a.jpg with state 2 gives "a.jpg  已上传".
            files.append(files.length() == 0 ? "" : "\n").append(new java.io.File(file.getPath()).getName())
                    .append("  ").append(STATES[file.getUploadState()]);
        }
        filesView.setText(files);
    }
}
