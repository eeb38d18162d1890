/*
 * Each playAnimation call restarts one 600 ms property animation that grows the view from 0.6 to
 * 1.2 scale while fading it from opaque to clear, then makes it invisible.
 */
package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The heart that pops up where a video was double-tapped, then fades.
 */
public class VideoLikeView extends AppCompatImageView {

    public VideoLikeView(Context context) {
        super(context);
    }

    public VideoLikeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void playAnimation() {
        // Stops a run still in progress, so a quick second call restarts from the initial scale
        // and alpha.
        animate().cancel();
        setVisibility(View.VISIBLE);
        setAlpha(1f);
        setScaleX(0.6f);
        setScaleY(0.6f);
        animate().scaleX(1.2f).scaleY(1.2f).alpha(0f).setDuration(600)
                .withEndAction(() -> setVisibility(View.INVISIBLE)).start();
    }
}
