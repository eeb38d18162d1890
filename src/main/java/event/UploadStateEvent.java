package event;

import upload.UploadTask;

/**
 * An upload task started or was cancelled.
 */
public class UploadStateEvent {
    private final UploadTask task;

    public UploadStateEvent(UploadTask task) {
        this.task = task;
    }

    public UploadTask getTask() {
        return task;
    }
}
