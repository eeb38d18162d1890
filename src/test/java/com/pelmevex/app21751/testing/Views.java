package com.pelmevex.app21751.testing;

import android.view.View;

/** Lays a view out at the test screen's width (1080) and the given height, so that a list binds the rows in it. */
public final class Views {
    private Views() {
    }

    public static void layout(View view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, height);
    }
}
