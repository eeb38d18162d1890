package com.qianfanyun.qfui.rlayout;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.RelativeLayout;

/** A relative layout of the rounded-shape widget family. */
public class RRelativeLayout extends RelativeLayout {

    public RRelativeLayout(Context context) {
        super(context);
    }

    public RRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
