/*
 * Runs one background publish by starting a FileUploadTask for each file not yet in state 2.
 * Finished files are counted to decide when the whole task is done. start, onFileUploaded and
 * onFileFailed move taskState from UPLOADING to UPLOADED or FAILED and post a bus event at each
 * step. Subclasses only supply the files. Progress is a file count: the total is the number of
 * files, and the current value is how many are in state 2.
 */
package upload;

import com.pelmevex.app21751.MyApplication;
import com.qianfanyun.base.entity.photo.FileEntity;

import java.util.ArrayList;
import java.util.List;

import event.UploadFailEvent;
import event.UploadFinishEvent;
import event.UploadProgressEvent;
import event.UploadStateEvent;

/**
 * Publishing something in the background: its files are uploaded one request each; the state is
 * 0 waiting, 1 uploading, 2 uploaded, 3 failed or 4 cancelled, and each change is told on the bus.
 */
public abstract class UploadTask {
    public static final int WAITING = 0, UPLOADING = 1, UPLOADED = 2, FAILED = 3, CANCELLED = 4;
    private static long lastId;

    /**
     * Ids come from a static counter shared by every task, so the first task made in the process
     * gets 1, the next 2, and so on.
     */
    private final long id = ++lastId;
    private int taskState = WAITING;
    private final List<FileUploadTask> fileUploadTasks = new ArrayList<>();

    /** The files to upload. */
    public abstract List<FileEntity> getFiles();

    public long getId() {
        return id;
    }

    public int getTaskState() {
        return taskState;
    }

    public List<FileUploadTask> getFileUploadTasks() {
        return fileUploadTasks;
    }

    /** One per file. */
    public double getTotalProgress() {
        return getFiles().size();
    }

    public double getCurrentProgress() {
        double done = 0;
        for (FileEntity file : getFiles()) {
            done += file.getUploadState() == 2 ? 1 : 0;
        }
        return done;
    }

    void start() {
        taskState = UPLOADING;
        fileUploadTasks.clear();
        for (FileEntity file : getFiles()) {
            if (file.getUploadState() != 2) {
                FileUploadTask upload = new FileUploadTask(this, file);
                fileUploadTasks.add(upload);
                upload.start();
            }
        }
        MyApplication.getBus().post(new UploadStateEvent(this));
        // When every file is already uploaded, no file callback will ever arrive, so the task
        // completes here. For example, three files all in state 2 give current 3 against total 3,
        // and the task becomes UPLOADED at once.
        if (fileUploadTasks.isEmpty()) {
            onFileUploaded();
        }
    }

    void onFileUploaded() {
        // Callbacks that arrive after a failure or a cancel find another state and post nothing,
        // so a task that has ended is not reopened.
        if (taskState != UPLOADING) {
            return;
        }
        MyApplication.getBus().post(new UploadProgressEvent(this));
        if (getCurrentProgress() >= getTotalProgress()) {
            taskState = UPLOADED;
            MyApplication.getBus().post(new UploadFinishEvent(this));
        }
    }

    void onFileFailed() {
        if (taskState == UPLOADING) {
            taskState = FAILED;
            MyApplication.getBus().post(new UploadFailEvent(this));
        }
    }

    public void cancel() {
        taskState = CANCELLED;
        MyApplication.getBus().post(new UploadStateEvent(this));
    }
}
