/*
 * Uploads one file of an UploadTask in a single request and reports the result back to that task.
 * start marks the file uploading (1) and enqueues the call. A success stores the returned address,
 * marks the file uploaded (2) and calls onFileUploaded. Any other return code or transport failure
 * marks it failed (3) and calls onFileFailed.
 */
package upload;

import com.qianfanyun.base.entity.BaseEntity;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.io.File;

import callback.HttpCallback;
import network.ApiClient;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Uploads one file of a task to the server.
 */
public class FileUploadTask {
    private final UploadTask task;
    private final FileEntity file;
    private Call<BaseEntity<String>> call;
    private boolean cancelled;

    FileUploadTask(UploadTask task, FileEntity file) {
        this.task = task;
        this.file = file;
    }

    void start() {
        File source = new File(file.getPath());
        file.setUploadState(1);
        call = ApiClient.getInstance().create(UploadService.class).upload(source.getName(),
                RequestBody.create(MediaType.parse("application/octet-stream"), source));
        call.enqueue(new HttpCallback<BaseEntity<String>>() {
            @Override
            public void onSuc(BaseEntity<String> answer) {
                // A response that arrives after cancel is dropped, so the file keeps the waiting
                // state that cancel gave it and the task hears nothing.
                if (cancelled) {
                    return;
                }
                file.setUrl(answer.getData());
                file.setUploadState(2);
                task.onFileUploaded();
            }

            @Override
            public void onOtherRet(BaseEntity<String> answer, int ret) {
                failed();
            }

            @Override
            public void onFail(Call<BaseEntity<String>> call, Throwable t, int httpStatus) {
                failed();
            }
        });
    }

    private void failed() {
        if (!cancelled) {
            file.setUploadState(3);
            task.onFileFailed();
        }
    }

    public void cancel() {
        cancelled = true;
        if (call != null) {
            call.cancel();
        }
        // A file that already finished keeps state 2, which UploadTask.start skips. Any other
        // state goes back to 0, so a later start uploads it again.
        if (file.getUploadState() != 2) {
            file.setUploadState(0);
        }
    }
}
