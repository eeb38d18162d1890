package com.pelmevex.app21751.wedgit;

import android.content.Context;
import android.os.Build;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose lines, but the last, are spread to the full width.
 */
public class FullLineTextView extends AppCompatTextView {

    public FullLineTextView(Context context) {
        this(context, null);
    }

    public FullLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setJustificationMode(Layout.JUSTIFICATION_MODE_INTER_WORD);
        }
    }

    public void setMText(CharSequence text) {
        setText(text);
    }
}
