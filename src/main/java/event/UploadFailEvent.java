package event;

import upload.UploadTask;

/**
 * A file of an upload task could not be uploaded.
 */
public class UploadFailEvent {
    private final UploadTask task;

    public UploadFailEvent(UploadTask task) {
        this.task = task;
    }

    public UploadTask getTask() {
        return task;
    }
}
