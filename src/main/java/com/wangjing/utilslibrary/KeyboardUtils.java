/*
 * Soft-keyboard helpers. They open the keyboard for a view and hide it for an activity. They also
 * detect height changes: on every global layout, they compare the root view's height with the
 * bottom of the visible window frame.
 */
package com.wangjing.utilslibrary;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowInsets;
import android.view.inputmethod.InputMethodManager;

public class KeyboardUtils {

    /** Told the soft keyboard's height (0 when it closes) each time it changes. */
    public interface OnSoftInputChangedListener {
        void onSoftInputChanged(int height);
    }

    /** Focuses the view and opens the soft keyboard for it. */
    public static void showKeyboard(View view) {
        // Focus comes first, because showSoftInput acts on the view that holds input focus.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available for hiding.
        View view = focus != null ? focus : activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** Watches the screen's visible height; the part the keyboard covers is reported as its height. */
    public static void registerSoftInputChangedListener(Activity activity, final OnSoftInputChangedListener listener) {
        final View content = activity.findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starting at -1 makes the first layout always report, even a height of 0.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                Rect visible = new Rect();
                content.getWindowVisibleDisplayFrame(visible);
                int navBar = 0;
                // getRootWindowInsets exists only from API 23; on older versions the navigation
                // bar is not subtracted.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    WindowInsets insets = content.getRootView().getRootWindowInsets();
                    if (insets != null) {
                        // The stable bottom inset covers the navigation bar, so it is not counted
                        // as keyboard.
                        navBar = insets.getStableInsetBottom();
                    }
                }
                // Example: root height 2340, visible bottom 1400 and navigation bar 126 give 814;
                // a negative result is clamped to 0.
                int height = Math.max(0, content.getRootView().getHeight() - visible.bottom - navBar);
                // Only changes are reported, so the repeated layouts that happen with the same
                // height call no listener.
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onSoftInputChanged(height);
                }
            }
        });
    }
}
