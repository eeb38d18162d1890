package event;

import upload.UploadTask;

/**
 * Every file of an upload task is uploaded.
 */
public class UploadFinishEvent {
    private final UploadTask task;

    public UploadFinishEvent(UploadTask task) {
        this.task = task;
    }

    public UploadTask getTask() {
        return task;
    }
}
