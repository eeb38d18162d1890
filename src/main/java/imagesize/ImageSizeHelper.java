package imagesize;

/**
 * Picture sizes on screen.
 */
public class ImageSizeHelper {
    public static final ImageSizeHelper instance = new ImageSizeHelper();

    /** The scale that fits a picture of this width to the target width; fallback when the width is unknown. */
    public double getScale(int targetWidth, int imageWidth, int fallback) {
        if (imageWidth <= 0) {
            return fallback;
        }
        return 1.0 * targetWidth / imageWidth;
    }
}
