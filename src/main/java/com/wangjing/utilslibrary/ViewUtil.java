package com.wangjing.utilslibrary;

import android.graphics.drawable.GradientDrawable;
import android.view.View;

public class ViewUtil {

    /** A solid background of the colour with rounded corners of the radius (px). */
    public static void setRoundBackground(View view, int color, int radius) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(radius);
        view.setBackground(background);
    }
}
