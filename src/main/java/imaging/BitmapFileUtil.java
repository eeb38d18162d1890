package imaging;

import android.graphics.Bitmap;

import java.io.File;
import java.io.IOException;

import lib.base.core.util.BitmapFileUtils;

/**
 * Writes pictures to files.
 */
public class BitmapFileUtil {

    /** Saves the bitmap as a JPEG (making its folder); the file's path, or null when it could not be written. */
    public static String saveToFile(Bitmap bitmap, File file, int quality, boolean recycle) {
        try {
            File dir = file.getParentFile();
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            BitmapFileUtils.saveBitmap(bitmap, file, quality);
            return file.getPath();
        } catch (IOException e) {
            return null;
        } finally {
            if (recycle) {
                bitmap.recycle();
            }
        }
    }
}
