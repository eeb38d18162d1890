package com.pelmevex.app21751.wedgit.doubleclick;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/** The title bar container of the list screens. */
public class DoubleTapRelativeLayout extends RelativeLayout {

    public DoubleTapRelativeLayout(Context context) {
        super(context);
    }

    public DoubleTapRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
