/*
 * Sets the bg_login mipmap as the given GifImageView's drawable, replacing whatever it showed
 * before.
 */
package lib.app.base.util;

import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.R;

import pl.droidsonroids.gif.GifImageView;

/**
 * The sign-in screens' background picture.
 */
public class GifBackgroundUtil {

    public static void setBackground(GifImageView view) {
        view.setImageDrawable(ContextCompat.getDrawable(view.getContext(), R.mipmap.bg_login));
    }
}
