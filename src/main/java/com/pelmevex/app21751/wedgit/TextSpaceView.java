package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view with extra space between its letters.
 */
public class TextSpaceView extends AppCompatTextView {

    public TextSpaceView(Context context) {
        super(context);
    }

    public TextSpaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The space between letters, in points of the text size (4 = 0.4 em). */
    public void setSpacing(float spacing) {
        setLetterSpacing(spacing / 10f);
    }
}
