package upload;

import java.util.ArrayList;
import java.util.List;

/**
 * The publishing tasks of this run of the app, oldest first.
 */
public class UploadTaskManager {
    private static final UploadTaskManager INSTANCE = new UploadTaskManager();

    public final List<UploadTask> uploadTasks = new ArrayList<>();

    public static UploadTaskManager getInstance() {
        return INSTANCE;
    }

    /** Queues the task and starts uploading its files. */
    public void add(UploadTask task) {
        uploadTasks.add(task);
        task.start();
    }

    public UploadTask find(long id) {
        for (UploadTask task : uploadTasks) {
            if (task.getId() == id) {
                return task;
            }
        }
        return null;
    }
}
