package lib.app.core.activity.publish.edit.video.contract;

import android.opengl.GLSurfaceView;

import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;

/**
 * The short-video edit screen as its presenter drives it.
 */
public interface PublishEditVideoView {
    void hideLoading();

    /** Starts handing the preview's touches to the filter swipe. */
    void dispatchTouchEvent();

    GLSurfaceView getSurface();

    void detectFilterGesture();

    void showProgress(String message);

    void dismissProgress();

    void showCoverBottomSheet(String videoPath, long start, long end);

    void showFilterBottomSheet(PLBuiltinFilter[] filters, String selectedName);

    void showFilterDesc(String name);
}
