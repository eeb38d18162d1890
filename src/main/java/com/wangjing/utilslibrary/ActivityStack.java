/*
 * Tracks live activities in creation order through application lifecycle callbacks. Each created
 * activity is appended and each destroyed one removed, so the last element is the newest still
 * alive. The lookups all read this one static list, which stays empty until init has registered
 * the callbacks. Nothing synchronizes the list, so it should be read on the main thread, where
 * lifecycle callbacks run.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's open screens, oldest first; {@link #init} registers it with the application.
 */
public class ActivityStack {
    private static final List<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        // Clearing discards earlier entries, but a second init would also register a second
        // callback, and later activities would then be added twice.
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                activities.add(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                // Removes by equality, which for activities is identity; an activity that is not
                // listed is simply ignored.
                activities.remove(activity);
            }
        });
    }

    /** The screen on top, or null when none is open. */
    public static Activity getTopActivity() {
        // "Top" here means newest created that is still alive, which is not necessarily the
        // resumed or visible screen.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /** The screen on top as a context, or the application when none is open. */
    public static Context getContext() {
        Activity top = getTopActivity();
        return top != null ? top : com.pelmevex.app21751.MyApplication.mContext;
    }

    public static int getStackSize() {
        return activities.size();
    }

    public static void finishActivity(Class<? extends Activity> type) {
        // Iterates over a copy, so the list can change during the loop without a
        // ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(activities)) {
            // isInstance also matches subclasses of the given type, so these are finished as well.
            if (type.isInstance(activity)) {
                activity.finish();
            }
        }
    }
}
