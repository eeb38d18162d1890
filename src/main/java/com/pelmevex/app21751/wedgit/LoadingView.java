/*
 * Shows one of four states over a screen's content and is hidden otherwise. Every public show
 * method ends in the private show(). It records the state, sets the background, shows the spinner
 * only for loading and the image and text only when they are not null, then brings the view to the
 * front. The recorded state drives both the query methods and the single click listener, which
 * forwards taps to the failed or empty listener only in those states.
 */
package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.R;

/**
 * The state view laid over a screen's content: loading, failed (tap to retry), empty, or a message.
 */
public class LoadingView extends FrameLayout {

    public static final int STATE_NONE = 0, STATE_LOADING = 1, STATE_FAILED = 2, STATE_EMPTY = 3, STATE_MESSAGE = 4;

    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView textView;
    private int state = STATE_NONE;
    private OnClickListener onFailedClickListener, onEmptyClickListener;

    public LoadingView(Context context) {
        this(context, null);
    }

    public LoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_loading_view, this, true);
        progressBar = findViewById(R.id.loading_progress);
        imageView = findViewById(R.id.loading_image);
        textView = findViewById(R.id.loading_text);
        // Being clickable, the overlay takes taps itself in every state, so they don't reach the
        // content beneath.
        setClickable(true);
        setOnClickListener(v -> {
            if (state == STATE_FAILED && onFailedClickListener != null) {
                onFailedClickListener.onClick(v);
            } else if (state == STATE_EMPTY && onEmptyClickListener != null) {
                onEmptyClickListener.onClick(v);
            }
        });
        setVisibility(GONE);
    }

    private void show(int newState, boolean withBackground, Drawable image, CharSequence text) {
        state = newState;
        // A colour of 0 is fully transparent, so without a background the content shows through.
        setBackgroundColor(withBackground ? ContextCompat.getColor(getContext(), R.color.loading_view_background) : 0);
        progressBar.setVisibility(newState == STATE_LOADING ? VISIBLE : GONE);
        imageView.setVisibility(image == null ? GONE : VISIBLE);
        imageView.setImageDrawable(image);
        textView.setVisibility(text == null ? GONE : VISIBLE);
        textView.setText(text);
        setVisibility(VISIBLE);
        // Raises this view above its siblings, so it covers content added after it.
        bringToFront();
    }

    public void showLoading() {
        showLoading(true);
    }

    public void showLoading(boolean withBackground) {
        show(STATE_LOADING, withBackground, null, getContext().getString(R.string.loading));
    }

    /**
     * Spinner only: no text, image or background, for a reload over content that is already shown.
     */
    public void showRefreshLoading() {
        show(STATE_LOADING, false, null, null);
    }

    public void showFailed(int code) {
        showFailed(true, code);
    }

    public void showFailed(boolean withBackground) {
        showFailed(withBackground, 0);
    }

    public void showFailed(boolean withBackground, int code) {
        show(STATE_FAILED, withBackground, ContextCompat.getDrawable(getContext(), R.mipmap.icon_load_failed),
                getContext().getString(R.string.load_failed, code));
    }

    public void showFailed(int code, String message) {
        show(STATE_FAILED, true, ContextCompat.getDrawable(getContext(), R.mipmap.icon_load_failed),
                message == null ? getContext().getString(R.string.load_failed, code) : message);
    }

    public void showEmpty() {
        showEmpty(true);
    }

    public void showEmpty(boolean withBackground) {
        showEmpty(withBackground, getContext().getString(R.string.no_content));
    }

    /**
     * Same as showEmpty(boolean, String), with the arguments in the other order.
     */
    public void showEmpty(String text, boolean withBackground) {
        showEmpty(withBackground, text);
    }

    /** The empty state, this view made the given height (pixels) so it covers only that much from the top. */
    public void showEmpty(String text, int height) {
        // The height stays set after this call, so later states keep it. With no layout params
        // yet, only the state changes.
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params != null) {
            params.height = height;
            setLayoutParams(params);
        }
        showEmpty(text, true);
    }

    /**
     * The default empty state uses the icon_empty image, and showEmpty(boolean) supplies the
     * no_content text.
     */
    public void showEmpty(boolean withBackground, String text) {
        showEmpty(ContextCompat.getDrawable(getContext(), R.mipmap.icon_empty), text, withBackground);
    }

    public void showEmpty(int imageRes, String text) {
        showEmpty(imageRes, text, true);
    }

    public void showEmpty(int imageRes, String text, boolean withBackground) {
        showEmpty(ContextCompat.getDrawable(getContext(), imageRes), text, withBackground);
    }

    public void showEmpty(Drawable image, String text, boolean withBackground) {
        show(STATE_EMPTY, withBackground, image, text);
    }

    public void showMessage(boolean withBackground, String message) {
        show(STATE_MESSAGE, withBackground, null, message);
    }

    public void dismissLoadingView() {
        // isShowing and the other queries read this state, not the view's visibility.
        state = STATE_NONE;
        setVisibility(GONE);
    }

    public boolean isShowing() {
        return state != STATE_NONE;
    }

    public boolean isLoading() {
        return state == STATE_LOADING;
    }

    public boolean isFailedShowing() {
        return state == STATE_FAILED;
    }

    public boolean isEmpty() {
        return state == STATE_EMPTY;
    }

    public void setOnFailedClickListener(OnClickListener listener) {
        onFailedClickListener = listener;
    }

    public void setOnEmptyClickListener(OnClickListener listener) {
        onEmptyClickListener = listener;
    }
}
