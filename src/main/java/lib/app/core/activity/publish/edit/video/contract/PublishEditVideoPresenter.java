package lib.app.core.activity.publish.edit.video.contract;

import android.app.Activity;

/**
 * What the short-video edit screen asks of its presenter.
 */
public interface PublishEditVideoPresenter {
    void start();

    void cancel();

    void showFilterSelect();

    void showCoverSelect();

    void nextStep(Activity activity);

    /** A swipe on the preview moved to this filter (its place in the filter list, any number). */
    void changeFilter(int position);

    /** The chosen filter, by name. */
    void saveFilter(String filterName);

    /** The cover range, in milliseconds of the video. */
    void setCoverStart(int start);

    void setCoverEnd(int end);

    void onCoverDismissed();

    void onPause();

    void onResume();
}
