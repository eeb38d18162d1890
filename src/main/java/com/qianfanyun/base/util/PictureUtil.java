package com.qianfanyun.base.util;

import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Checks a picture file before it is used.
 */
public class PictureUtil {

    public interface OnPictureListener {
        void onError(String errorMessage);

        void onSuccess(String path);
    }

    /** Tells the listener the path of a readable picture, or why it isn't one. */
    public static void processPicture(String path, OnPictureListener listener) {
        if (path == null || !new File(path).isFile()) {
            listener.onError("no picture");
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            listener.onError("not a picture");
            return;
        }
        listener.onSuccess(path);
    }
}
