package lib.app.core.activity.publish.edit.photo.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import lib.app.core.activity.publish.edit.photo.contract.PublishEditPhotoPresenter;
import lib.app.core.activity.publish.edit.photo.contract.PublishEditPhotoView;

/**
 * Shows the photo taken for publishing; the next step hands its path back to the publishing flow
 * (result OK with "edit_photo_path"), cancelling answers RESULT_CANCELED.
 */
public class PublishEditPhotoPresenterImpl implements PublishEditPhotoPresenter {
    private final Context context;
    private final String photoPath;

    public PublishEditPhotoPresenterImpl(Context context, PublishEditPhotoView view, String photoPath) {
        this.context = context;
        this.photoPath = photoPath;
        view.setPresenter(this);
        view.showPhoto(photoPath);
        view.hideLoading();
    }

    @Override
    public void cancel() {
        if (context instanceof Activity) {
            ((Activity) context).setResult(Activity.RESULT_CANCELED);
        }
    }

    @Override
    public void nextStep(Activity activity) {
        activity.setResult(Activity.RESULT_OK, new Intent().putExtra("edit_photo_path", photoPath));
        activity.finish();
    }
}
