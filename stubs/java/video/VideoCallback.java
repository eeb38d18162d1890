package video;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the short-video callbacks of the content SDK behind VideoManager (the SDK can't be had
 * here): what a video page tells its host.
 */
public interface VideoCallback {
    void onRefreshFinished();

    void onVideoPlay(Map<String, Object> map);

    void onClose();

    void onVideoPause(Map<String, Object> map);

    void onVideoContinue(Map<String, Object> map);

    void onVideoCompletion(Map<String, Object> map);

    void onVideoOver(Map<String, Object> map);

    void onClickAuthor(Map<String, Object> map);

    void onClickAvatar(Map<String, Object> map);

    void onError(int errCode);

    void onScreenTypeChange(int screenType, Map<String, Object> map);

    void onClickComment(Map<String, Object> map);

    void onPlayStateChange(boolean isPlay, Map<String, Object> map);

    void onDanmakuShowChange(boolean isDanmakuShow);

    void onRequestSuccess(List<Map<String, Object>> list);

    void onRequestStart(@Nullable Map<String, Object> map);

    void onClickShare(Map<String, Object> map);

    void onRequestFail(int code, String msg, @Nullable Map<String, Object> map);

    void onReportResult(Map<String, Object> map);

    void onClickLike(Map<String, Object> map);

    void onShowListChange(boolean isShowList, Map<String, Object> map);
}
