/*
 * Drives the short-video edit screen through PLShortVideoEditor. start() builds the editor on the
 * view's surface, loads the built-in filters and begins playback, so it must run before any other
 * method that uses the editor or the filters. Filter swipes and the filter sheet both end in
 * saveFilter, which updates the preview and the name reported later. The cover sheet pauses
 * playback until it is dismissed. nextStep saves the video to a new cache file and, on success,
 * returns the path, filter name and cover range to the calling activity.
 */
package lib.app.core.activity.publish.edit.video.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.qiniu.pili.droid.shortvideo.PLBuiltinFilter;
import com.qiniu.pili.droid.shortvideo.PLShortVideoEditor;
import com.qiniu.pili.droid.shortvideo.PLVideoEditSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.io.File;

import lib.app.core.activity.publish.edit.video.contract.PublishEditVideoPresenter;
import lib.app.core.activity.publish.edit.video.contract.PublishEditVideoView;

/**
 * Edits a recorded video with the short-video editor: previews it on the screen's surface, applies
 * the chosen filter, keeps the cover range, and the next step saves the edited video and hands it
 * back to the publishing flow (result OK with "video_path", "filter", "cover_start", "cover_end").
 */
public class PublishEditVideoPresenterImpl implements PublishEditVideoPresenter {
    private final Context context;
    private final PublishEditVideoView view;
    private final String originVideoPath;
    private PLShortVideoEditor editor;
    private PLBuiltinFilter[] filters;
    /**
     * "0_none" means no filter; saveFilter hands the editor null for it.
     */
    private String filterName = "0_none";
    private int coverStart;
    /** The cover is the first three seconds until another range is chosen. */
    private int coverEnd = 3000;

    public PublishEditVideoPresenterImpl(Context context, PublishEditVideoView view, String originVideoPath) {
        this.context = context;
        this.view = view;
        this.originVideoPath = originVideoPath;
    }

    @Override
    public void start() {
        PLVideoEditSetting setting = new PLVideoEditSetting();
        setting.setSourceFilepath(originVideoPath);
        // The timestamp gives each start its own output file in the app cache.
        setting.setDestFilepath(new File(context.getCacheDir(), "edited_" + System.currentTimeMillis() + ".mp4").getPath());
        editor = new PLShortVideoEditor(view.getSurface(), setting);
        // The filter list is read once here, then reused by swipes and by the filter sheet.
        filters = editor.getBuiltinFilterList();
        editor.startPlayback();
        view.dispatchTouchEvent();
        view.detectFilterGesture();
        view.hideLoading();
    }

    public String getFilterName() {
        return filterName;
    }

    public int getCoverStart() {
        return coverStart;
    }

    public int getCoverEnd() {
        return coverEnd;
    }

    @Override
    public void cancel() {
        // Only stops playback: no result is set and the activity stays open.
        editor.stopPlayback();
    }

    @Override
    public void showFilterSelect() {
        view.showFilterBottomSheet(filters, filterName);
    }

    @Override
    public void showCoverSelect() {
        // Playback stays paused until onCoverDismissed resumes it.
        editor.pausePlayback();
        view.showCoverBottomSheet(originVideoPath, coverStart, coverEnd);
    }

    @Override
    public void changeFilter(int position) {
        // Java's % can be negative, so adding the length wraps both ways: with 10 filters, -1
        // gives 9 and 12 gives 2.
        int index = ((position % filters.length) + filters.length) % filters.length;
        saveFilter(filters[index].getName());
        view.showFilterDesc(filterName);
    }

    @Override
    public void saveFilter(String name) {
        filterName = name;
        editor.setBuiltinFilter("0_none".equals(name) ? null : name);
    }

    @Override
    public void setCoverStart(int start) {
        coverStart = start;
    }

    @Override
    public void setCoverEnd(int end) {
        coverEnd = end;
    }

    @Override
    public void onCoverDismissed() {
        editor.resumePlayback();
    }

    @Override
    public void nextStep(final Activity activity) {
        view.showProgress("视频处理中...");
        editor.save(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String path) {
                view.dismissProgress();
                // The cover values are whatever the setters last stored, which is 0 and 3000 ms if
                // the cover sheet never changed them.
                activity.setResult(Activity.RESULT_OK, new Intent().putExtra("video_path", path).putExtra("filter", filterName)
                        .putExtra("cover_start", coverStart).putExtra("cover_end", coverEnd));
                activity.finish();
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                // A failure or a cancel only hides the progress, and the user stays on the edit
                // screen.
                view.dismissProgress();
            }

            @Override
            public void onSaveVideoCanceled() {
                view.dismissProgress();
            }

            @Override
            public void onProgressUpdate(float percentage) {
            }
        });
    }

    @Override
    public void onPause() {
        editor.pausePlayback();
    }

    @Override
    public void onResume() {
        editor.resumePlayback();
    }
}
