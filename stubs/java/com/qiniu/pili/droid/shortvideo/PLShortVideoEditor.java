package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the Qiniu short-video SDK's editor (not served; it renders with the device's GL and
 * codecs): it renders nothing. It keeps the playback state and the chosen filter, offers the built-in
 * filters, and saving writes the source video unchanged to the destination, answering on the main
 * thread (failure -1 when the source can't be read).
 */
public class PLShortVideoEditor {
    public static final int ERROR_IO = -1;

    private static final PLBuiltinFilter[] FILTERS = {
            new PLBuiltinFilter("0_none", ""),
            new PLBuiltinFilter("1_fresh", "filters/fresh/thumb.png"),
            new PLBuiltinFilter("2_warm", "filters/warm/thumb.png"),
            new PLBuiltinFilter("3_cool", "filters/cool/thumb.png"),
    };

    private final GLSurfaceView surface;
    private final PLVideoEditSetting setting;
    private final Handler main = new Handler(Looper.getMainLooper());
    private String builtinFilter;
    private boolean playing;

    public PLShortVideoEditor(GLSurfaceView surface, PLVideoEditSetting setting) {
        this.surface = surface;
        this.setting = setting;
    }

    public PLBuiltinFilter[] getBuiltinFilterList() {
        return FILTERS.clone();
    }

    /** null for none. */
    public void setBuiltinFilter(String name) {
        builtinFilter = name;
    }

    public void startPlayback() {
        playing = true;
    }

    public void stopPlayback() {
        playing = false;
    }

    public void pausePlayback() {
        playing = false;
    }

    public void resumePlayback() {
        playing = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void save(final PLVideoSaveListener listener) {
        File source = new File(setting.getSourceFilepath() == null ? "" : setting.getSourceFilepath());
        File dest = new File(setting.getDestFilepath());
        try {
            Files.copy(source.toPath(), dest.toPath(), StandardCopyOption.REPLACE_EXISTING);
            main.post(() -> {
                listener.onProgressUpdate(1f);
                listener.onSaveVideoSuccess(dest.getPath());
            });
        } catch (IOException e) {
            main.post(() -> listener.onSaveVideoFailed(ERROR_IO));
        }
    }
}
