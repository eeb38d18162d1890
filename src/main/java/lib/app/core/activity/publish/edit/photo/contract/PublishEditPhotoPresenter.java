package lib.app.core.activity.publish.edit.photo.contract;

import android.app.Activity;

/**
 * What the photo preview before publishing asks of its presenter.
 */
public interface PublishEditPhotoPresenter {
    /** The photo is dropped. */
    void cancel();

    /** The photo goes on to publishing. */
    void nextStep(Activity activity);
}
