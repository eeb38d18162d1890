package event;

import upload.UploadTask;

/**
 * A file of an upload task finished uploading.
 */
public class UploadProgressEvent {
    private final UploadTask task;

    public UploadProgressEvent(UploadTask task) {
        this.task = task;
    }

    public UploadTask getTask() {
        return task;
    }
}
