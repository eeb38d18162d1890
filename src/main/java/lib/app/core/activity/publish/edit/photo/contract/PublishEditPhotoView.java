package lib.app.core.activity.publish.edit.photo.contract;

/**
 * The photo preview screen as its presenter drives it.
 */
public interface PublishEditPhotoView {
    void hideLoading();

    void setPresenter(PublishEditPhotoPresenter presenter);

    void showPhoto(String photoPath);
}
