package com.samluys.filtertab;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Stand-in for FilterTabView of the FilterTabView library (not served by the registries this project
 * reaches): the filter bar's place in a layout, a plain horizontal row.
 */
public class FilterTabView extends LinearLayout {

    public FilterTabView(Context context) {
        super(context);
    }

    public FilterTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
