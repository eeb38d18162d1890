/*
 * A RelativeLayout subclass with only the two-argument constructor used for XML inflation; it adds
 * no behaviour of its own.
 */
package com.pelmevex.app21751.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The title bar of a topic.
 */
public class DoubleTapRelativeLayout extends RelativeLayout {
    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
