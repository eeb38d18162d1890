/*
 * Adds a clear mark at the end of a text field. updateClearMark puts the mark in the right-hand
 * compound-drawable slot only while there is text and keeps the other three slots as they are. A
 * text watcher calls it after every edit, and onTouchEvent treats a release over that slot as a
 * tap on the mark.
 */
package com.pelmevex.app21751.wedgit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.pelmevex.app21751.R;

/**
 * A text field with a clear mark at its end while it holds text; tapping the mark empties it.
 */
public class ClearableEditText extends AppCompatEditText {

    private final Drawable clearMark;

    public ClearableEditText(Context context) {
        this(context, null);
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.editTextStyle);
        clearMark = ContextCompat.getDrawable(context, R.mipmap.icon_clear_text);
        // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // draws with the drawable's own bounds.
        clearMark.setBounds(0, 0, clearMark.getIntrinsicWidth(), clearMark.getIntrinsicHeight());
        updateClearMark();
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearMark();
            }
        });
    }

    private void updateClearMark() {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], length() > 0 ? clearMark : null, drawables[3]);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the release is caught; the press goes to the field as usual. Example: a 300 px wide
        // field with 20 px right padding and a 40 px mark clears on any release at x >= 240.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() >= getWidth() - getPaddingRight() - clearMark.getIntrinsicWidth()) {
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }
}
