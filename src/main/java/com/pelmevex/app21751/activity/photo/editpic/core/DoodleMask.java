package com.pelmevex.app21751.activity.photo.editpic.core;

import android.graphics.Path;

/**
 * One stroke drawn on the picture: a doodle in a colour, or a mosaic in a style. Points are in the
 * picture's own pixels.
 */
public class DoodleMask {
    public final Path path = new Path();
    public final IMGMode mode;
    public final int color;
    public final MskStyleMode style;

    public DoodleMask(IMGMode mode, int color, MskStyleMode style) {
        this.mode = mode;
        this.color = color;
        this.style = style;
    }

    /** Told when undoing a mosaic stroke (mask back) or a doodle stroke (cancel) becomes possible or not. */
    public interface MaskStateListener {
        void onMskBackState(boolean enabled);

        void onCancelState(boolean enabled);
    }
}
