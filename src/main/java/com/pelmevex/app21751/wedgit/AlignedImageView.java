/*
 * Scales a picture to the view's width and lines it up with the top or bottom edge through the
 * image matrix. applyMatrix does the work; it runs when the align side changes and, through
 * setFrame, on every frame change, so a resize keeps the alignment.
 */
package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that, under the MATRIX scale type, scales its picture to its width and pins it to the
 * side {@link #setAlignType} names, cropping the other side.
 */
public class AlignedImageView extends AppCompatImageView {

    public enum AlignType {
        TOP, BOTTOM
    }

    private AlignType alignType = AlignType.TOP;

    public AlignedImageView(Context context) {
        super(context);
    }

    public AlignedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAlignType(AlignType alignType) {
        this.alignType = alignType;
        applyMatrix();
    }

    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        applyMatrix();
        return changed;
    }

    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (getScaleType() != ScaleType.MATRIX || drawable == null || drawable.getIntrinsicWidth() <= 0 || getWidth() == 0) {
            return;
        }
        float scale = (float) getWidth() / drawable.getIntrinsicWidth();
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        if (alignType == AlignType.BOTTOM) {
            // Example: a 200x200 picture in a 400x300 view scales by 2 to 400x400. BOTTOM shifts
            // it by 300 - 400 = -100, so its lower edge meets the view's and the top 100 pixels
            // are cut off. TOP leaves it at 0 and cuts off the bottom instead.
            matrix.postTranslate(0, getHeight() - drawable.getIntrinsicHeight() * scale);
        }
        setImageMatrix(matrix);
    }
}
