package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A dimming layer laid over a page while a panel above it is open; a tap on it closes the panel.
 */
public class AlphaMaskLayout extends FrameLayout {

    public AlphaMaskLayout(Context context) {
        super(context);
    }

    public AlphaMaskLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
