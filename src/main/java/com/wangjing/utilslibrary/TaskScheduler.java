/*
 * One shared handler on the main looper. postDelayed queues a task there, and removeCallbacks
 * drops the pending posts of that same Runnable instance.
 */
package com.wangjing.utilslibrary;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs tasks later on the main thread.
 */
public class TaskScheduler {
    private static final TaskScheduler INSTANCE = new TaskScheduler();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static TaskScheduler getInstance() {
        return INSTANCE;
    }

    public void postDelayed(Runnable task, long delayMillis) {
        handler.postDelayed(task, delayMillis);
    }

    public void removeCallbacks(Runnable task) {
        // A null task is ignored.
        if (task != null) {
            handler.removeCallbacks(task);
        }
    }
}
