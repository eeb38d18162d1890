package com.pelmevex.app21751.wedgit.listVideo.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The round loading progress over a video cell.
 */
public class CircleProgressView extends ProgressBar {
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
