package lib.base.core.config;

import android.content.res.Resources;
import android.os.Environment;

import java.io.File;

/** Where pictures are written and the sizes they are loaded at. */
public class ImageConfig {

    /** Size a picture is decoded at when shown full screen. */
    public static final int PHOTO_WIDTH = 720;
    public static final int PHOTO_HEIGHT = 1280;

    public static int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;

    /** The app's picture folder, ending in a separator. */
    public static String photoDirectory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            .getAbsolutePath() + File.separator;

    /** A cropped picture that replaces the previous crop. */
    public static String cropPath = photoDirectory + "crop.jpg";

    /** A cropped picture handed to the code scanner. */
    public static String zxingCropPath = photoDirectory + "zxing_crop.jpg";

    /** The last cropped photo kept under its own name. */
    public static String photoCropPath = cropPath;
}
